/*
 * Builds a small Tetris screen with a TetrisPanel in the centre and three buttons below it. Jugar
 * makes the game panel visible and gives it focus, Ayuda shows the controls in an info dialog, and
 * Salir sends a CERRAR window event through eventoGenerado. Components are created lazily by
 * getters that initialize() calls once.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class JTetris extends PanelInterno{

	private JPanel panelBotones = null;
	private JButton jBJugar = null;
	private JButton jBSalir = null;
	private TetrisPanel panelJuego = null;
	private boolean jugar = false;
	/**
	 * Set right after initialize() returns; the Salir listener uses it because inside the listener
	 * this refers to the listener object.
	 */
	private PanelInterno este ;
	private JButton jBAyuda = null;
	private Mensajes msg;
	
	/**
	 * This is the default constructor
	 */
	public JTetris() {
		initialize();
		este = this;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setLayout(new BorderLayout());
		this.setSize(new Dimension(200, 460));
		this.add(getPanelBotones(), java.awt.BorderLayout.SOUTH);
		this.add(getPanelJuego(), java.awt.BorderLayout.CENTER);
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
			jBJugar.setPreferredSize(new Dimension(55, 26));
			// Size 8 text fits the 55-px buttons: three buttons take 165 px, plus FlowLayout's
			// default 5-px gaps on four sides, 185 px within the 200-px-wide panel.
			jBJugar.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 8));
			jBJugar.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// Disables itself, so play is started once per JTetris instance; nothing here
					// enables it again.
					jBJugar.setEnabled(false);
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
			jBSalir.setPreferredSize(new Dimension(55, 26));
			jBSalir.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 8));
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
			panelJuego = new TetrisPanel();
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
			jBAyuda.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 8));
			jBAyuda.setPreferredSize(new Dimension(55, 26));
			jBAyuda.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					String mens = "Las Flechas mueven la figura  \n";
					mens += "La Barra de Espacio la gira\n";
					mens += "Preciona Jugar y Suerte\n";	
					Mensajes.Mensaje(Mensajes.TIPO_INFORMACION,mens,"Ayuda");
					// Focus goes back to the game panel so its keys keep reaching it after the
					// dialog.
					panelJuego.requestFocus();
				}
			});
		}
		return jBAyuda;
	}

}
