/*
 * Builds a Sokoban screen with a SokoPanel game area in the centre and a row of buttons below it,
 * all created lazily by getters that initialize() calls once. The buttons and the arrow-key
 * listener act on panelJuego.juego, whose level-loading, undo and move methods do the game work.
 * The field nivel is a level picked with << and >> and shown in jLNivel, and it only takes effect
 * when Cargar loads it. Most button handlers hand focus back to panelJuego so the arrow keys keep
 * reaching its key listener.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JSokoban extends PanelInterno{

	private JPanel jContentPane = null;
	private JPanel panelBotones = null;
	JButton jBReiniciar = null;
	private JButton jBAyuda = null;
	private JButton jBDeshacer = null;
	private JButton jBMenos = null;
	JLabel jLNivel = null;
	private JButton jBMas = null;
	private JButton jBCargar = null;
	private JButton jBSalir = null;
	SokoPanel panelJuego = null;
	/**
	 * Level picked in the button bar, kept between 1 and 20 by the << and >> handlers; it can
	 * differ from the level being played until Cargar runs.
	 */
	int nivel = 1;
	/**
	 * Set right after initialize() returns; the Salir listener uses it because inside an anonymous
	 * listener this refers to the listener object.
	 */
	PanelInterno este ;
	private Mensajes msg;
	
	/**
	 * This is the default constructor
	 */
	public JSokoban() {
		initialize();
		este = this;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(640, 500);
		this.setLayout(new BorderLayout());
		// The button bar is built first, but its listeners read panelJuego only when clicked, so
		// panelJuego being null here is harmless; the requestFocus below needs getPanelJuego to
		// have run.
		this.add(getPanelBotones(), BorderLayout.SOUTH);		
		this.add(getPanelJuego(), BorderLayout.CENTER);	
		panelJuego.requestFocus();
	}

	/**
	 * This method initializes panelBotones	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPanelBotones() {
		if (panelBotones == null) {
			jLNivel = new JLabel();
			// Starts at "1" to match the initial value of nivel.
			jLNivel.setText("1");
			jLNivel.setPreferredSize(new Dimension(30, 24));
			jLNivel.setHorizontalTextPosition(JLabel.LEADING);
			jLNivel.setHorizontalAlignment(JLabel.CENTER);
			jLNivel.setForeground(Color.blue);
			jLNivel.setFont(new Font("Dialog", Font.BOLD, 18));
			panelBotones = new JPanel();
			panelBotones.setLayout(new FlowLayout());
			panelBotones.add(getJBReiniciar(), null);
			panelBotones.add(getJBAyuda(), null);
			panelBotones.add(getJBDeshacer(), null);
			panelBotones.add(getJBMenos(), null);
			panelBotones.add(jLNivel, null);
			panelBotones.add(getJBMas(), null);
			panelBotones.add(getJBCargar(), null);
			panelBotones.add(getJBSalir(), null);
		}
		return panelBotones;
	}

	/**
	 * This method initializes jBReiniciar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJBReiniciar() {
		if (jBReiniciar == null) {
			jBReiniciar = new JButton();
			jBReiniciar.setText("Iniciar");
			jBReiniciar.setPreferredSize(new Dimension(90, 26));
			jBReiniciar.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// Reloads the level the game currently holds in juego.Nivel, not the one
					// picked with << and >>; the first click starts play and relabels the button.
					panelJuego.juego.cargarNivel(panelJuego.juego.Nivel);
					jBReiniciar.setText("Reiniciar");
					panelJuego.requestFocus();
				}
			});
		}
		return jBReiniciar;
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
			jBAyuda.setPreferredSize(new Dimension(90, 26));
			jBAyuda.addActionListener(new java.awt.event.ActionListener() {    
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					String mens = "El objetivo del juego es llevar los bloques \n";
					mens += "a los lugares marcados por una X\n";
					mens += "Preciona Iniciar y utiliza las Flechas\n";	
					Mensajes.Mensaje(Mensajes.TIPO_INFORMACION,mens,"Ayuda");
					panelJuego.requestFocus();
				}
			});
		}
		return jBAyuda;
	}

	/**
	 * This method initializes jBDeshacer	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJBDeshacer() {
		if (jBDeshacer == null) {
			jBDeshacer = new JButton();
			jBDeshacer.setText("Deshacer");
			jBDeshacer.setPreferredSize(new Dimension(90, 26));
			jBDeshacer.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// Undo runs only when the game reports a move that can be taken back, so an
					// early click only refocuses the panel.
					if(panelJuego.juego.puedeDeshacer)
						panelJuego.juego.deshacerMovida();
					panelJuego.requestFocus();
				}
			});
		}
		return jBDeshacer;
	}

	/**
	 * This method initializes jBMenos	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJBMenos() {
		if (jBMenos == null) {
			jBMenos = new JButton();
			jBMenos.setText("<<");
			jBMenos.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// Lower bound 1: at level 1 a click leaves nivel and the label unchanged.
					if(nivel>1){
						nivel--;
						jLNivel.setText(nivel+"");
					}
					panelJuego.requestFocus();
				}
			});
		}
		return jBMenos;
	}

	/**
	 * This method initializes jBMas	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJBMas() {
		if (jBMas == null) {
			jBMas = new JButton();
			jBMas.setText(">>");
			jBMas.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					SokoJuego juego = panelJuego.juego;
					// Upper bound 20: at nivel 20 the label stays "20" and only focus moves.
					if(nivel<20){
						nivel++;
						jLNivel.setText(nivel+"");
					}
					panelJuego.requestFocus();
				}
			});
		}
		return jBMas;
	}

	/**
	 * This method initializes jBCargar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJBCargar() {
		if (jBCargar == null) {
			jBCargar = new JButton();
			jBCargar.setText("Cargar");
			jBCargar.setPreferredSize(new Dimension(90, 26));
			jBCargar.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// Loads only when the picked level differs from the one in play; picking 3
					// while on level 3 does nothing, not even refocusing. The panel gets setNivel
					// before the game loads the level.
					if(nivel!= panelJuego.juego.Nivel){
						panelJuego.setNivel(nivel);
						panelJuego.juego.cargarNivel(nivel);
						panelJuego.requestFocus();
					}
				}
			});
		}
		return jBCargar;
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
			jBSalir.setPreferredSize(new Dimension(90, 26));
			jBSalir.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// Closing is requested by passing a CERRAR window event to eventoGenerado;
					// nothing is disposed here.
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

			panelJuego = new SokoPanel();
			panelJuego.setLayout(new GridBagLayout());
			panelJuego.addKeyListener(new java.awt.event.KeyAdapter() { 
				public void keyPressed(java.awt.event.KeyEvent e) {    
					// Each arrow key calls the matching verifica method of the game; any other key
					// is ignored.
					switch(e.getKeyCode()){
						case KeyEvent.VK_UP:
							panelJuego.juego.verificaUP();
							break;
						case KeyEvent.VK_DOWN:
							panelJuego.juego.verificaDW();
							break;
						case KeyEvent.VK_LEFT:
							panelJuego.juego.verificaIZ();
							break;
						case KeyEvent.VK_RIGHT:
							panelJuego.juego.verificaDR();
							break;
					}
				}
			});
		}
		return panelJuego;
	}
	

}
