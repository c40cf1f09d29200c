import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

// CLASE PRINCIPAL
public class Rompecabezas extends PanelInterno {

	/**
	 * Board indexed [column][row]: columns 0-3 form the 4x4 grid and column 4 is the extra cell
	 * right of the grid, used only in row 3. A null entry is the blank.
	 */
	private piece[][] puzzle;
	/**
	 * The solved layout. The key moves change puzzle in place, so save is never handed out
	 * itself: reset takes a copy of it and a shuffle only reads it.
	 */
	private piece[][] save;
	private ImageIcon[] tiles;
	private ImageIcon game_end;
	private ImageIcon clue1, clue2;
	/**
	 * Set to 0 when a key move has been done, so the outer loop stops after one slide.
	 */
	private int break_f;
	private int end = 1;
	private int choice = 1;
	/**
	 * 1 once the board has been shuffled and not yet solved or reset; key moves still work when it
	 * is 0.
	 */
	private int start_flag = 0;
	private boolean isRuning = false;

	private JButton shuffle, start, reset, help, about, status,salir;
	private JLabel label1;
	private JComboBox combobox;
	private String string[];
	private String record = "";
	private String player_name;
	private JPanel panel;
	private Box box;
	private UIManager.LookAndFeelInfo[] looks;
	private ImageIcon logo, logo1, logo2, logo3;
	private Timer timer;
	private long st_time, end_time,rec_time;
	private Save_Records records[];
        private PanelInterno este;
        private Mensajes msg;
        private String mens="";

	public Rompecabezas() {
		super();

		/* Inicializar */
		initialize();
                este=this;
	}

	/* INICIALIZACIÓN */
	private void initialize() {

		setLayout(new BorderLayout());
		setSize(560, 470);
		shuffle = new JButton("Revolver");
		reset = new JButton("          Reiniciar        ");
		help = new JButton("            Ayuda          ");
		about = new JButton("          Registros        ");
		salir = new JButton("          S A L I R        ");
		label1 = new JLabel();
		start = new JButton();
		status = new JButton("Yo Contare");

		// combobox of photos
		string = new String[2];
		string[0] = "Estatua de la Livertad";
		string[1] = "Einstine";
		combobox = new JComboBox(string);

		// tool tips..
		shuffle.setToolTipText("Presione para revolver");
		start.setToolTipText("Presione para iniciar");
		combobox.setToolTipText("Seleccione imagen");
		reset.setToolTipText("Presione para reinicar el juego");
		clue1 = new ImageIcon("imagenes/rompecabezas/liberty.jpg");
		clue2 = new ImageIcon("imagenes/rompecabezas/einstein.jpg");
		logo = new ImageIcon(
				"imagenes/rompecabezas/timer.jpg");
		logo1 = new ImageIcon(
				"imagenes/rompecabezas/shuffle.jpg");
		logo2 = new ImageIcon("imagenes/rompecabezas/winnie.jpg");
		logo3 = new ImageIcon("imagenes/rompecabezas/looser.jpg");
		status.setIcon(logo);
		start.setIcon(clue1);

		box = Box.createVerticalBox();
		box.add(start);
		box.add(Box.createVerticalStrut(5));
		box.add(reset);
		box.add(Box.createVerticalStrut(5));
		box.add(help);
		box.add(Box.createVerticalStrut(5));
		box.add(about);
                box.add(Box.createVerticalStrut(5));
                box.add(salir);

		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(Box.createGlue());
		panel.add(status);
		panel.add(Box.createGlue());
		panel.add(combobox);

		// listening for the combobox's events..
		combobox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					// Combo index 0 selects the puzzleN images and index 1 selects the pzN images;
					// choice is 1-based.
					choice = 1 + combobox.getSelectedIndex();
					if (choice == 1) {
						for (int i = 0; i < 16; i++)
							tiles[i] = new ImageIcon("imagenes/rompecabezas/puzzle" + (i + 1) + ".jpg");
						start.setIcon(clue1);

					} else if (choice == 2) {
						for (int i = 0; i < 16; i++)
							tiles[i] = new ImageIcon("imagenes/rompecabezas/pz" + (i + 1) + ".jpg");
						start.setIcon(clue2);
					}

					// perform repaint at the end of itemStateChanged()
					repaint();
				}
			}
		});

		ActionHandler handler = new ActionHandler();

		start.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (start_flag == 1) {
					shuffle.setEnabled(false);
					isRuning = true;

					st_time = System.currentTimeMillis();
					// The handler refreshes the elapsed time on the status button once a second;
					// a second click restarts the count with a single timer.
					if (timer != null)
						timer.stop();
					timer = new Timer(1000, handler);
					timer.start();
					try (ObjectInputStream in = new ObjectInputStream(
								new FileInputStream(new File("records.dat")))) {
						// Reads up to ten records from records.dat, which the constructor reads
						// and the win path writes too. Any failure is ignored, so entries that
						// were already read remain.
						for (int i = 0; i < 10; i++)
							records[i] = (Save_Records) in.readObject();
					} catch (Exception ex) {
					}
				}
				else{mens="Tiene que revolver primero";
				Mensajes.Mensaje(Mensajes.TIPO_INFORMACION, mens, "Información");
				}
			}
		});

		shuffle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				start_flag = 1;
				// Fixed permutation of the solved board, so every shuffle gives the same layout,
				// whatever keys moved before. The blank stays in column 4, row 3.
				puzzle = save;
				piece temp[][] = new piece[5][4];
				temp[0][0] = puzzle[2][0];
				temp[1][0] = puzzle[3][0];
				temp[2][0] = puzzle[3][1];
				temp[3][0] = puzzle[3][2];
				temp[0][1] = puzzle[1][0];
				temp[1][1] = puzzle[0][0];
				temp[2][1] = puzzle[2][1];
				temp[3][1] = puzzle[2][2];
				temp[0][2] = puzzle[0][1];
				temp[1][2] = puzzle[1][2];
				temp[2][2] = puzzle[1][3];
				temp[3][2] = puzzle[2][3];
				temp[0][3] = puzzle[1][1];
				temp[1][3] = puzzle[0][2];
				temp[2][3] = puzzle[0][3];
				temp[3][3] = puzzle[3][3];
				puzzle = temp;
				repaint();
			}
		});

		// recuperar los archivos guardados
		records = new Save_Records[10];
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(
					new File("records.dat")))) {
			for (int i = 0; i < 10; i++)
				records[i] = (Save_Records) in.readObject();
		} catch (Exception ex) {
		}
		// entries missing from the file get the default record
		for (int i = 0; i < 10; i++)
			if (records[i] == null)
				records[i] = new Save_Records();

		reset.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (start_flag == 1) {
					if (isRuning) {
						// The clock pauses while the confirmation dialog is open. Answering no
						// restarts it.
						timer.stop();
						status.setIcon(logo3);
						status.setText("Looser");

						mens="¿Seguro?";
                                                int r=Mensajes.Mensaje(Mensajes.TIPO_SI_NO, mens, "Confirmación");
                                                    if(r==Mensajes.BOTON_SI)
                                                    {
                                                    	status.setIcon(logo);
                                                    	status.setText("Yo contare");
                                                    	start_flag = 0;
                                                    	isRuning = false;
                                                    	// Outside a running game, reset restores the board
                                                    	// only after a shuffle (start_flag 1).
                                                    	puzzle = copia(save);
                                                    	shuffle.setEnabled(true);
                                                    	repaint();
                                                    } 
                                                else 
                                                {
                                                	status.setIcon(logo);
                                                	timer.restart();
                                                }

					} else {
						puzzle = copia(save);
						repaint();
					}
				}
			}
		});

		help.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mens="Primero revuelva usando el botón Revolver.\n"
					+"Despues presione la imagen en la esquina superior derecha para iniciar.\n" 
					+"Use las flechas del teclado para mover las piezas\n" 
					+"Arriba,Abajo,Izquierda y Derecha";
                                Mensajes.Mensaje(Mensajes.TIPO_INFORMACION, mens, "Información");

			}
		});

		about.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showRecords();
			}
		});
                salir.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                            este.eventoGenerado(EventoVentana.generar(EventoVentana.CERRAR));
			}
		});
		

		/* init the 2 global arrays...
		 * save represents puzzle in order..
		 */
		int count = 1;
		// Five columns so the extra cell at [4][3] can hold the blank at start.
		puzzle = new piece[5][4];
		save = new piece[5][4];
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++) {
				// Codes run 1-16 row by row, e.g. row 1 column 2 gets code 7. in_place(j, i) is
				// expected to match this layout.
				puzzle[j][i] = new piece(count++, j, i);
			}
		for (int j = 0; j < 4; j++) {
			puzzle[4][j] = null;
		}

		// save keeps its own copy, out of reach of the key moves.
		save = copia(puzzle);

		tiles = new ImageIcon[16];

		if (choice == 1) {
			for (int i = 0; i < 16; i++)
				tiles[i] = new ImageIcon("imagenes/rompecabezas/puzzle" + (i + 1) + ".jpg");
		}

		start.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent ke) {

				// Declare variables..
				int i, j, n, f;

				break_f = 1;
				f = 0;

				if (ke.getKeyCode() == KeyEvent.VK_LEFT) {

					// LEFT finds the first blank scanning row by row and pulls the piece on its
					// right into it. Column 3 is skipped except in row 3, which can pull from
					// column 4.
					for (i = 0; i < 4; i++) {
						for (j = 0; j < 4; j++)
							if ((i < 3 && j == 3) || puzzle[j][i] != null) {
								// if not blank..continue
							} else {
								puzzle[j][i] = puzzle[j + 1][i];
								puzzle[j + 1][i] = null;

								// repaint ( position x, position y, with, height);
								repaint(0, j * 80 + 50, i * 80 + 70, 80 + 80,
										80);
								break_f = 0;
								break;
							}

						if (break_f == 0)
							break;
					} // END FOR
				} // END IF
				if (ke.getKeyCode() == KeyEvent.VK_RIGHT) {

					for (i = 0; i < 4; i++) {
						// RIGHT moves the piece on the blank's left into it. Column 4 is only
						// reachable in row 3.
						for (j = 1; j < 5; j++)
							if ((i < 3 && j == 4) || puzzle[j][i] != null) {
								// if not blank..continue
							} else {
								// moving procedure..
								puzzle[j][i] = puzzle[j - 1][i];
								puzzle[j - 1][i] = null;

								// repaint ( position x, position y, with, height);
								repaint(0, (j - 1) * 80 + 50, i * 80 + 70,
										80 + 80, 80);
								break_f = 0;
								break;
							}

						if (break_f == 0)
							break;
					} // END FOR

				} // END IF

				if (ke.getKeyCode() == KeyEvent.VK_UP) {

					// UP stops at row 2 because it pulls from the row below. Column 4 is never
					// scanned, so that cell never moves vertically.
					for (i = 0; i < 3; i++) {
						for (j = 0; j < 4; j++)
							if (puzzle[j][i] != null) {
								// if not blank..continue
							} else {
								// moving procedure..
								puzzle[j][i] = puzzle[j][i + 1];
								puzzle[j][i + 1] = null;

								// repaint ( position x, position y, with, height);
								repaint(0, j * 80 + 50, i * 80 + 70, 80,
										80 + 80);
								break_f = 0;
								break;
							}

						if (break_f == 0)
							break;
					} // END FOR
				} // END IF

				if (ke.getKeyCode() == KeyEvent.VK_DOWN) {

					// DOWN starts at row 1 because it pulls from the row above.
					for (i = 1; i < 4; i++) {
						for (j = 0; j < 4; j++)
							if (puzzle[j][i] != null) {
								// if not blank..continue
							} else {
								// moving procedure..
								puzzle[j][i] = puzzle[j][i - 1];
								puzzle[j][i - 1] = null;

								// repaint ( position x, position y, with, height);
								repaint(0, j * 80 + 50, (i - 1) * 80 + 70, 80,
										80 + 80);
								break_f = 0;
								break;
							}

						if (break_f == 0)
							break;
					} // END FOR

				} // END IF

				//
				// this part handles the ending validation
				// selalu periksa tiap pergerakkan char apakah sudah 'in place'..
				//

				if (puzzle[4][3] != null)
					return;
				else {
					n = 0;
					for (i = 0; i < 4; i++) {
						for (j = 0; j < 4; j++)
							if (!puzzle[j][i].in_place(j, i)) {
								// if a char not in place..set 1st flag..
								// exit loop..
								f = 1;
								n = 1;
								break;
							}
						if (n == 1)
							break;
					} // END FOR
					
                                        /* calculate the time spent for game..
					 *
					 */

					// Only a game whose clock was started with the image is won.
					if (f == 0 && isRuning) { // perfect !..
						end_time = System.currentTimeMillis();
						timer.stop();
						status.setIcon(logo2);

						String temp = timeFormat(end_time - st_time);
						mens="Bien! ,así se hace.\n"
							+"El tiempo transcurrido:\n"
							+temp+".";
						Mensajes.Mensaje(Mensajes.TIPO_INFORMACION, mens, "Felicidades "+player_name);

						// calculate the process of writing new record..
						rec_time = end_time - st_time;
						// The list is kept sorted by time ascending: the new time goes before the
						// first slower entry and the later entries shift down one, dropping the
						// last. Example: a time of 90000 with entries [60000, 120000, ...] lands
						// at index 1.
						for (int m = 0; m < 10; m++)
							if (records[m].getMilli() > rec_time) {
								// r aliases records, so the shift updates the in-memory list as
								// well as what gets written.
								Save_Records r[] = records;
								for (int x = 9; x > m; x--)
									r[x] = r[x - 1];
								r[m] = new Save_Records(player_name, rec_time);

								try (ObjectOutputStream out = new ObjectOutputStream(
											new FileOutputStream(new File(
													"records.dat")))) {
									// Writes exactly ten objects in order, matching the ten reads
									// at load time. If the write fails, only the in-memory list is
									// updated.
									for (int k = 0; k < 10; k++) {
										out.writeObject(r[k]);
										out.flush();
									}
								} catch (Exception ex) {
								}
 								mens="Nuevo record \n Fuiste agregado a la lista de mejores tiempos\n"
 									 +"El tiempo transcurrido:\n"
									 +temp+".";
								Mensajes.Mensaje(Mensajes.TIPO_INFORMACION, mens, "Felicidades "+player_name);

								break;
							}

						status.setIcon(logo);
						status.setText("Yo contare");
						shuffle.setEnabled(true);
						start_flag = 0;
						isRuning = false;
						repaint();
					} // END IF
				} // END if ( puzzle[4][3] ==
			} // END METHOD keyPressed
		}); // END ShuffleListener

		// May return null if the dialog is cancelled. That null is then used in the message titles
		// and stored in any new record.
		player_name = JOptionPane.showInputDialog("Su Nombre :");

		add(shuffle, BorderLayout.NORTH);
		add(panel, BorderLayout.SOUTH);
		add(box, BorderLayout.EAST);
	}

	// Change the look and feel at will...
	private void changelookandfeel() {
		try {
			UIManager.setLookAndFeel(looks[1].getClassName());
			SwingUtilities.updateComponentTreeUI(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// copia del tablero: las columnas son nuevas, las piezas las mismas
	private piece[][] copia(piece[][] tablero) {
		piece[][] c = new piece[5][];
		for (int j = 0; j < 5; j++)
			c[j] = tablero[j].clone();
		return c;
	}

	// time formating..
	private String timeFormat(long milli) {
		// Recursive formatting that drops values under one second. Example: 3723500 gives "1 horas
		// 2 minutos 3 segundos ".
		String time = "";
		if (milli >= 3600000)
			time += (milli / 3600000) + " horas "
					+ timeFormat((milli % 3600000));
		else if (milli >= 60000)
			time += (milli / 60000) + " minutos "
					+ timeFormat((milli % 60000));
		else if (milli >= 1000)
			time += (milli / 1000) + " segundos ";
		else
			time = "";
		return time;
	}
        
        
	// EVENT HANDLER
	private class ActionHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			status.setText(""+timeFormat((System.currentTimeMillis()- st_time)));
		
}
	}

	/* PAINT COMPONENT.. */
	public void paint(Graphics g) {
		super.paint(g);
		// Draw the basic gridwork...

		// fill the basic rectangle
		g.setColor(new Color(100, 150, 220));
		g.drawRect(48, 68, 323, 323);
		g.drawRect(370, 308, 82, 83);
		g.setColor(Color.gray);
		g.fillRect(50, 70, 320, 320);
		g.fillRect(370, 310, 80, 80);

		// Tiles are 80 px, drawn at x = column*80+50 and y = row*80+70, so the extra cell at
		// [4][3] lands at (370, 310), the second filled square.
		for (int i = 0; i < 4; i++) { // 4x5 loop
			for (int j = 0; j < 5; j++)
				if (puzzle[j][i] != null) {
					// Code n draws image tiles[n-1].
					if (puzzle[j][i].get_code() == 1)
						tiles[0].paintIcon(this, g, j * 80 + 50, i * 80 + 70);

					if (puzzle[j][i].get_code() == 2)
						tiles[1].paintIcon(this, g, j * 80 + 50, i * 80 + 70);

					if (puzzle[j][i].get_code() == 3)
						tiles[2].paintIcon(this, g, j * 80 + 50, i * 80 + 70);

					if (puzzle[j][i].get_code() == 4)
						tiles[3].paintIcon(this, g, j * 80 + 50, i * 80 + 70);

					if (puzzle[j][i].get_code() == 5)
						tiles[4].paintIcon(this, g, j * 80 + 50, i * 80 + 70);

					if (puzzle[j][i].get_code() == 6)
						tiles[5].paintIcon(this, g, j * 80 + 50, i * 80 + 70);

					if (puzzle[j][i].get_code() == 7)
						tiles[6].paintIcon(this, g, j * 80 + 50, i * 80 + 70);

					if (puzzle[j][i].get_code() == 8)
						tiles[7].paintIcon(this, g, j * 80 + 50, i * 80 + 70);

					if (puzzle[j][i].get_code() == 9)
						tiles[8].paintIcon(this, g, j * 80 + 50, i * 80 + 70);

					if (puzzle[j][i].get_code() == 10)
						tiles[9].paintIcon(this, g, j * 80 + 50, i * 80 + 70);

					if (puzzle[j][i].get_code() == 11)
						tiles[10].paintIcon(this, g, j * 80 + 50, i * 80 + 70);

					if (puzzle[j][i].get_code() == 12)
						tiles[11].paintIcon(this, g, j * 80 + 50, i * 80 + 70);

					if (puzzle[j][i].get_code() == 13)
						tiles[12].paintIcon(this, g, j * 80 + 50, i * 80 + 70);

					if (puzzle[j][i].get_code() == 14)
						tiles[13].paintIcon(this, g, j * 80 + 50, i * 80 + 70);

					if (puzzle[j][i].get_code() == 15)
						tiles[14].paintIcon(this, g, j * 80 + 50, i * 80 + 70);

					if (puzzle[j][i].get_code() == 16)
						tiles[15].paintIcon(this, g, j * 80 + 50, i * 80 + 70);
				}

			// The grid lines are inside the row loop, so they are redrawn four times.
			g.setColor(Color.black);

			// draw cols
			g.drawLine(210, 70, 210, 390);
			g.drawLine(290, 70, 290, 390);
			g.drawLine(130, 70, 130, 390);

			// draw rows
			g.drawLine(50, 150, 370, 150);
			g.drawLine(50, 230, 370, 230);
			g.drawLine(50, 310, 370, 310);

		}
	}

	// display a list of Record texts
	private void showRecords() {
		String string = "    Mejores 10 records   ";
		for (int i = 0; i < 10; i++) {
			string += "\n" + ((i + 1) + ".     ")
					+ records[i].getName() + "   "
					+ timeFormat(records[i].getMilli()) + "    ";
		}
		string += "\n\n\nProgramado por\nJuan Pérez\nEjemplo Software\n"
				+ "Ciudad Ejemplo\n© ®"
				+ "\n\nPara más información\nEscribeme: contacto@ejemplo.example\n"
				+ "Visiten me en: http://www.ejemplo.example\n";
		Mensajes.Mensaje(Mensajes.TIPO_INFORMACION, string, "Records");
	}

} // END MAIN CLASS
