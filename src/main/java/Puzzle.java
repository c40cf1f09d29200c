/*
 * Lays out a PuzzleBoard in the centre and a row of four buttons at the bottom, each created
 * lazily by its getter from initialize. The buttons shuffle, reset or toggle drag mode on the
 * board and then repaint; mouse presses, releases, clicks and drags on the board are forwarded to
 * the board's own handlers, followed by a repaint. Salir closes nothing itself: it raises a CERRAR
 * event that travels through eventoGenerado to the registered listeners.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class Puzzle extends PanelInterno {

	private JPanel panelBotones = null;
	private JButton jBRevolver = null;
	private JButton jBOrdenar = null;
	private JButton jBArrastre = null;
	private JButton jBSalir = null;
	private PuzzleBoard panelJuego = null;
	/**
	 * Holds this so the anonymous listeners, where this means the listener, can reach the outer
	 * panel; it is assigned after initialize, which works because it is only read when an event
	 * fires.
	 */
	private PanelInterno este;
        /**
         * Mirrors the board's drag mode; it starts off and only the Arrastrar button flips it.
         */
        private boolean drag = false;
        private ImageIcon dlogo;
	
	public Puzzle() {
		super();
		initialize();
		este = this;
	}

	private void initialize() {
		this.setLayout(new BorderLayout());
		this.setSize(new Dimension(570, 500));
                dlogo = new ImageIcon("imagenes/bien.gif");
		// The button panel is built before the board exists, yet its listeners use panelJuego only
		// when clicked, by which time the next line has created it.
		this.add(getPanelBotones(), BorderLayout.SOUTH);
		this.add(getPanelJuego(), BorderLayout.CENTER);
	}

	private JPanel getPanelBotones() {
		if (panelBotones == null) {
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 3;
			gridBagConstraints1.gridy = 0;
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 0;
			panelBotones = new JPanel();
			panelBotones.setLayout(new GridBagLayout());
			// Revolver and Ordenar take the default relative placement ahead of Arrastrar and
			// Salir, which are pinned to columns 2 and 3 of row 0.
			panelBotones.add(getJBRevolver(), new GridBagConstraints());
			panelBotones.add(getJBOrdenar(), new GridBagConstraints());
			panelBotones.add(getJBArrastre(), gridBagConstraints);
			panelBotones.add(getJBSalir(), gridBagConstraints1);
		}
		return panelBotones;
	}

	private JButton getJBRevolver() {
		if (jBRevolver == null) {
			jBRevolver = new JButton();
			jBRevolver.setText("Revolver");
			jBRevolver.setPreferredSize(new Dimension(90, 26));
			jBRevolver.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					panelJuego.shuffleBoard();
					este.repaint();
				}
			});
		}
		return jBRevolver;
	}

	private JButton getJBOrdenar() {
		if (jBOrdenar == null) {
			jBOrdenar = new JButton();
			jBOrdenar.setText("Ordenar");
			jBOrdenar.setPreferredSize(new Dimension(90, 26));
			jBOrdenar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					panelJuego.initBoard();
					este.repaint();
				}
			});
		}
		return jBOrdenar;
	}

	private JButton getJBArrastre() {
		if (jBArrastre == null) {
			jBArrastre = new JButton();
			jBArrastre.setText("Arrastrar");
			jBArrastre.setPreferredSize(new Dimension(90, 26));
			jBArrastre.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Whichever way it flips, the icon shows dlogo exactly while drag is on, and
					// the new value is then pushed to the board so both stay in step.
					if(drag){
                                                drag = false;
                                                jBArrastre.setIcon(null);
                                        }else{
                                                drag = true;
                                                jBArrastre.setIcon(dlogo);
                                        }
                                        panelJuego.setDrag(drag);
                                        este.repaint();
				}
			});
		}
		return jBArrastre;
	}

	private JButton getJBSalir() {
		if (jBSalir == null) {
			jBSalir = new JButton();
			jBSalir.setText("Salir");
			jBSalir.setPreferredSize(new Dimension(90, 26));
			jBSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					este.eventoGenerado(EventoVentana.generar(EventoVentana.CERRAR));
				}
			});
		}
		return jBSalir;
	}

	private JPanel getPanelJuego() {
		if (panelJuego == null) {
			panelJuego = new PuzzleBoard();
			panelJuego.setLayout(new GridBagLayout());

			// The board's handlers are called by hand here; entering, exiting and plain mouse
			// moves are not forwarded.
			panelJuego.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					panelJuego.mousePressed(e);
					este.repaint();
				}

				public void mouseReleased(MouseEvent e) {
					panelJuego.mouseReleased(e);
					este.repaint();
				}

				public void mouseClicked(MouseEvent e) {
					panelJuego.mouseClicked(e);
					este.repaint();
				}
			});

			panelJuego.addMouseMotionListener(new MouseMotionAdapter() {
				public void mouseDragged(MouseEvent e) {
					panelJuego.mouseDragged(e);
					este.repaint();
				}
			});

		}
		return panelJuego;
	}
}
