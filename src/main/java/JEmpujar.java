/*
 * Wraps an Empujar game panel with buttons to play, show help and close. Each component is built
 * once by a lazy getter that initialize calls, and later calls return the same instance. Jugar and
 * Ayuda hand keyboard focus to the game panel, which the help text says is played with the arrow
 * keys. Salir sends a close event through este.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class JEmpujar extends PanelInterno {

	private JPanel panelBotones = null;
	private JButton jBJugar = null;
	private JButton jBSalir = null;
	Empujar panelJuego = null; 
	PanelInterno este;
	private JButton jBAyuda = null;
	private Mensajes msg;
	
	/**
	 * This is the default constructor
	 */
	public JEmpujar() {
		super();
		initialize();
		// Set after initialize, but este is only read inside the Salir listener, which runs after
		// construction.
		este = this;
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setLayout(new BorderLayout());
		this.setSize(new Dimension(500, 450));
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
			// Shows the game and gives it keyboard focus so the arrow keys reach it.
			jBJugar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					panelJuego.setVisible(true);
					panelJuego.requestFocus();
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
			panelJuego = new Empujar();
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
			// After the modal help message closes, focus is returned to the game panel so arrow
			// keys keep working.
			jBAyuda.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					String mens = "El objetivo del juego es llevar las piedras \n";
					mens+="a las casas de campaña\n";
					mens+="Preciona Jugar y utiliza las Flechas\n";
					Mensajes.Mensaje(Mensajes.TIPO_INFORMACION, mens, "Ayuda");
					panelJuego.requestFocus();
				}
			});
		}
		return jBAyuda;
	}

}
