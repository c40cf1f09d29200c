/*
 * Wraps a PongPanel game with buttons to play, show help and close. Components are built once by
 * lazy getters, which initialize calls to place the button row south and the game panel in the
 * center. Pressing Jugar sizes the game area to 480×360, shows it and calls start on it. Salir
 * sends a close event through este.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class JPong extends PanelInterno {

	private JPanel panelBotones = null;
	private JButton jBJugar = null;
	private JButton jBSalir = null;
	PongPanel panelJuego = null; 
	PanelInterno este;
	private JButton jBAyuda = null;
	public Mensajes msg;
	
	/**
	 * This is the default constructor
	 */
	public JPong() {
		super();
		initialize();
		// Set after initialize, but only read by the Salir listener, which runs after
		// construction.
		este = this;
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setLayout(new BorderLayout());
		this.setSize(488, 440);
		this.add(getPanelBotones(), BorderLayout.SOUTH);
		this.add(getPanelJuego(), BorderLayout.CENTER);
	}

	/**
	 * This method initializes panelBotones
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPanelBotones() {
		if (panelBotones == null) {
			panelBotones = new JPanel();
			panelBotones.setLayout(new FlowLayout());
			panelBotones.add(getJBJugar(), null);
			panelBotones.add(getJBAyuda(), null);
			panelBotones.add(getJBSalir(), null);
		}
		return panelBotones;
	}

	/**
	 * This method initializes jBJugar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJBJugar() {
		if (jBJugar == null) {
			jBJugar = new JButton();
			jBJugar.setText("Jugar");
			jBJugar.setPreferredSize(new Dimension(80, 26));
			// Fixes the game area at 480×360 before making it visible and calling start on it.
			jBJugar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					panelJuego.setBounds(0, 0, 480, 360);
					panelJuego.setVisible(true);
					panelJuego.start();
				}
			});
		}
		return jBJugar;
	}

	/**
	 * This method initializes jBSalir	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJBSalir() {
		if (jBSalir == null) {
			jBSalir = new JButton();
			jBSalir.setText("Salir");
			jBSalir.setPreferredSize(new Dimension(80, 26));
			jBSalir.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					este.eventoGenerado(EventoVentana.generar(EventoVentana.CERRAR));
				}
			});
		}
		return jBSalir;
	}

	/**
	 * This method initializes panelJuego	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPanelJuego() {
		if (panelJuego == null) {
			panelJuego = new PongPanel();
			// The game panel gets a GridBagLayout for any child components.
			panelJuego.setLayout(new GridBagLayout());
		}
		return panelJuego;
	}
	/**
	 * This method initializes jBAyuda	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJBAyuda() {
		if (jBAyuda == null) {
			jBAyuda = new JButton();
			jBAyuda.setText("Ayuda");
			jBAyuda.setPreferredSize(new Dimension(80, 26));
			jBAyuda.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					String mens = "¿Realmente necesitas ayuda?\n";
					mens+="\nSon siete niveles\n";
					mens+="Necesitas siete puntos para ganar el partido";
					mens+="\nUtiliza el ratón para mover tu raqueta\n";
					mens+="¡Suerte!";
					Mensajes.Mensaje(Mensajes.TIPO_INFORMACION, mens, "Ayuda");
				}
			});
		}
		return jBAyuda;
	}

}
