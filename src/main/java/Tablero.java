/*
 * Runs a Sokoban board: a 7×8 grid of int cell codes holds walls, floor, homes, boxes and the
 * player, and a matching grid of 40-pixel labels shows an image for each code. Key releases turn
 * into moves, and each direction method both checks a move and applies it to mapa and to the
 * labels. cuentaCasas counts boxes sitting on homes, and when it equals casas the next key release
 * advances n and loads the next level through setMapa. After the fourth level a dialog appears and
 * play restarts at level 1.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Tablero extends JPanel implements KeyListener{
	private Nivel miNivel = new Nivel();
	private static final int ARRIBA = 0;
	private static final int DERECHA =1;
	private static final int ABAJO =2;
	private static final int IZQUIERDA =3;
	// valores de las celdas del mapa
	private static final int NADA=-1;
	private static final int PARED=0;
	private static final int CASA=1;
	private static final int BOLA=2;
	private static final int BICHO=3;
	private static final int CASABOLA=4;
	/**
	 * Marks the player standing on a home cell: quitarBicho turns it back into CASA when the
	 * player leaves, and miImagen draws it like BICHO.
	 */
	private static final int BOLARBICHO=5;
	/**
	 * Holds one label per mapa cell with the same [row][column] indexing, so it must be refreshed
	 * whenever a cell code changes.
	 */
	public JLabel [][] imagenes;
	private int [][] mapa = new int[7][8];
	private Container miContenedor;
	private JLabel misJugadas;
	private JLabel instrucciones;
	/**
	 * cuentaCasas counts boxes on homes, and the level is won when it equals casas, the total read
	 * from Nivel.
	 */
	int cuentaCasas,casas;
	/**
	 * jugadas is the number shown after the next successful move; n is the current level, from 1
	 * to 4 during play.
	 */
	private int jugadas,n;

	public Tablero() {
		// Loads level 1 before imagenes exists, which is why case 1 in setMapa does not call
		// dibujar.
		setMapa(1);
		miContenedor = this;
		miContenedor.setLayout(null);
		miContenedor.setBackground(new Color(255,255,255));
		setSize(500,350);
		misJugadas = new JLabel("Jugadas: 0");
		misJugadas.setBounds(10,300,200,20);
		miContenedor.add(misJugadas);
		instrucciones = new JLabel("R = Reiniciar");
		instrucciones.setBounds(340,8,100,20);
		miContenedor.add(instrucciones);
		// The same field is reused for the second help label; the first label stays on the panel.
		instrucciones = new JLabel("Z=deshacer jugada");
		instrucciones.setBounds(340,28,150,20);
		miContenedor.add(instrucciones);
		imagenes = new JLabel[7][8];
		for (int i=0; i<7; i++)
			for (int j=0; j<8;j++) {
				ImageIcon elIcono = new ImageIcon("imagen.gif");
				imagenes[i][j] = new JLabel(new ImageIcon(miImagen(i,j)),JLabel.CENTER);
				// Cell (i, j) sits at x = j*40+10, y = i*40+10, so row 2, column 3 lands at (130,
				// 90).
				imagenes[i][j].setBounds(j*40+10,i*40+10,40,40);
			miContenedor.add(imagenes[i][j]);
		}
		addKeyListener(this);
		
		show();
	}
	/**
	 * Picks the level data for num and resets both counters. Levels 2 and 4 read Nivel's getNivel4
	 * and getNivel2, so the play order is 1, 4, 3, 2 in Nivel's numbering. Values outside 1 to 5
	 * match no case and leave the board as it is.
	 */
	public void setMapa(int num){
		n=num;
		// Starts at 1 because setMensaje(jugadas++) shows the value before incrementing it, so the
		// first move displays 1.
		jugadas=1;
		switch(n) {
			case 1:
				mapa = miNivel.getNivel1();
				casas = miNivel.getCasas1();
				cuentaCasas =0;
			break;
			case 2: 
				mapa = miNivel.getNivel4();
				casas = miNivel.getCasas4();
				cuentaCasas =0;
				dibujar();
			break;
			case 3:
				mapa = miNivel.getNivel3();
				casas = miNivel.getCasas3();
				// Counting starts at 1 here instead of 0, so one fewer box placement is needed
				// before cuentaCasas reaches casas.
				cuentaCasas=1;
				dibujar();
			break;
			case 4:
				mapa = miNivel.getNivel2();
				casas = miNivel.getCasas2();
				cuentaCasas=1;
				dibujar();
			break;
			case 5:
				// Past the last level the game starts over at level 1.
				JOptionPane.showMessageDialog(null, "JUEGO FINALIZADO");
				// The nested call sets n back to 1, so the next win continues at level 2.
				setMapa(1);
				dibujar();
			break;
		}
		
	}
	/**
	 * Rebuilds every label's icon from mapa. This is needed after a whole map is swapped in, while
	 * moves update only the cells they touch.
	 */
	public void dibujar() {
		for (int i=0;i<7;i++)
			for (int j=0;j<8;j++)
				imagenes[i][j].setIcon(new ImageIcon(miImagen(i,j)));
	}
	/**
	 * Maps a cell code to an image path, where x is the row and y the column; any code not listed
	 * yields an empty string.
	 */
	private String miImagen(int x,int y) {
		String imagen="";
		
		if (mapa[x][y]==NADA) 
			imagen = "imagenes/nada.jpg";
		else if (mapa[x][y]==PARED)
			imagen="imagenes/pared.jpg";
		else if (mapa[x][y]==CASA)
			 imagen = "imagenes/casa.gif";
		else if (mapa[x][y]==BOLA)
			imagen = "imagenes/bola.gif";
		else if (mapa[x][y]==BICHO || mapa[x][y]==BOLARBICHO)
			imagen = "imagenes/bicho.gif";
		else if (mapa[x][y]==CASABOLA)
			imagen = "imagenes/casabola.gif";
		return (imagen);
	}
	
	/**
	 * The break leaves only the inner loop, so the scan goes on through later rows. With a single
	 * player this returns that player's row, and -1 if no player cell is found.
	 */
	private int buscarBichoY() {
	//retorna la fila del bicho en la matriz mapa[][]
		int bichoY=-1;
		for (int i=0;i<7;i++) {
			for (int j=0;j<8;j++)
				if ((mapa[i][j]==BICHO)||(mapa[i][j]==BOLARBICHO)) {
					bichoY=i;
					break;				
				}
		}
		return(bichoY);
	
	}
	/**
	 * As in buscarBichoY, the break ends only the row being scanned, so the value kept is the
	 * first match's column in the last row holding a player, or -1 if there is none.
	 */
	private int buscarBichoX() {
	//retorna la columna del bicho en la matriz mapa[][]
		int bichoX=-1;
		for (int i=0;i<7;i++) {
			for (int j=0;j<8;j++)
				if ((mapa[i][j]==BICHO)||(mapa[i][j]==BOLARBICHO)) {
					bichoX=j;		
					break;
				}
		}
		return(bichoX);
	}
	/**
	 * Despite returning a boolean, this carries out the move: each vale* method changes mapa and
	 * the labels when it returns true. X holds the row and Y the column, matching
	 * mapa[row][column].
	 */
	private boolean valeJugada(int posicion) {
		boolean siVale=false;
		int X = buscarBichoY();
		int Y = buscarBichoX();
		switch(posicion) {
			case ARRIBA: 
				if (valeArriba(X,Y)) {
					siVale=true;
				}
			break;
			case DERECHA: 
				if (valeDerecha(X,Y)) { 
					siVale=true;
				}	
			break;
			case ABAJO: 
				if (valeAbajo(X,Y)) { 
					siVale=true;
				}
			break;
			case IZQUIERDA: 
				if (valeIzquierda(X,Y)) {
					siVale=true;
				}
			break;
		}
		return(siVale);
	}
	private void setMensaje(int i) {
		misJugadas.setText("Jugadas: "+ i);
	}
	private void moverArriba() {
		// jugadas++ passes the old value: with jugadas at 1, the first successful move shows 1 and
		// leaves 2 for the next one.
		if ( valeJugada(0)) setMensaje(jugadas++);
	}
	private void moverDerecha() {
		if (valeJugada(1)) setMensaje(jugadas++);
	}
	private void moverAbajo() {
		if (valeJugada(2)) setMensaje(jugadas++);
	}
	private void moverIzquierda() {
		if (valeJugada(3)) setMensaje(jugadas++);
	}
	/**
	 * Moves up from row X, column Y by looking one and two rows above. Floor or an empty home
	 * takes the player. A box moves only onto floor or a home, never into a wall or another box;
	 * landing on a home adds to cuentaCasas, leaving one subtracts, and pushing from home to home
	 * leaves the count unchanged. Every other case returns false with nothing changed.
	 */
	public boolean valeArriba(int X,int Y) {
	

		if (mapa[X-1][Y]==NADA) {
			quitarBicho(X,Y);
			mapa[X-1][Y]=BICHO;
			imagenes[X-1][Y].setIcon(new ImageIcon(miImagen(X-1,Y)));
			return(true);
		}
		else if (mapa[X-1][Y]==BOLA ) {
			if (mapa[X-2][Y]==CASA) { //siguiente una casa y encima bola
				mapa[X-2][Y]=CASABOLA;
				imagenes[X-2][Y].setIcon(new ImageIcon(miImagen(X-2,Y)));
				cuentaCasas++;
				mapa[X-1][Y]=BICHO ;
				imagenes[X-1][Y].setIcon(new ImageIcon(miImagen(X-1,Y)));
				quitarBicho(X,Y);
				
				return(true);
			}
			else if (mapa[X-2][Y]==BOLA) {
				return(false); 
			}
			else if (mapa[X-2][Y]==PARED) return(false);
			else if (mapa[X-2][Y]==NADA) {
				mapa[X-2][Y]=BOLA;
				imagenes[X-2][Y].setIcon(new ImageIcon(miImagen(X-2,Y)));
				mapa[X-1][Y]=BICHO;
				imagenes[X-1][Y].setIcon(new ImageIcon(miImagen(X-1,Y)));
				quitarBicho(X,Y);

				
				return(true);
			}
		} else if ((mapa[X-1][Y]==CASABOLA))  {
			if (mapa[X-2][Y]==NADA) {  // siguiente una no casa y encima bola
				cuentaCasas--;
				mapa[X-2][Y]=BOLA;
				imagenes[X-2][Y].setIcon(new ImageIcon(miImagen(X-2,Y)));
				mapa[X-1][Y]=BOLARBICHO ;
				imagenes[X-1][Y].setIcon(new ImageIcon(miImagen(X-1,Y)));
				
				quitarBicho(X,Y);
				return(true);
			} else if (mapa[X-2][Y]==CASA) {		//siguiente casa y encima bola
				mapa[X-2][Y]=CASABOLA;
				imagenes[X-2][Y].setIcon(new ImageIcon(miImagen(X-2,Y)));
				mapa[X-1][Y]=BOLARBICHO;
				imagenes[X-1][Y].setIcon(new ImageIcon(miImagen(X-1,Y)));
				quitarBicho(X,Y);
				return(true);
			}
		}else if (mapa[X-1][Y]==CASA) {
			quitarBicho(X,Y);
			mapa[X-1][Y]=BOLARBICHO;
			imagenes[X-1][Y].setIcon(new ImageIcon(miImagen(X-1,Y)));
			return(true);
		} 

		return(false);
	}
	/**
	 * Same rules as valeArriba, checking one and two columns to the right; the literals -1, 4 and
	 * 1 here stand for NADA, CASABOLA and CASA.
	 */
	public boolean valeDerecha(int X,int Y) {
	

		if (mapa[X][Y+1]==NADA) {
			quitarBicho(X,Y);
			mapa[X][Y+1]=BICHO;
			imagenes[X][Y+1].setIcon(new ImageIcon(miImagen(X,Y+1)));
			return(true);
		}
		else if (mapa[X][Y+1]==BOLA ) {
			if (mapa[X][Y+2]==CASA) { //siguiente una casa y encima bola
				cuentaCasas++;
				mapa[X][Y+2]=CASABOLA;
				imagenes[X][Y+2].setIcon(new ImageIcon(miImagen(X,Y+2)));
				mapa[X][Y+1]=BICHO ;
				imagenes[X][Y+1].setIcon(new ImageIcon(miImagen(X,Y+1)));
				quitarBicho(X,Y);
				return(true);
			}
			else if (mapa[X][Y+2]==BOLA) {
				return(false); 
			}
			else if (mapa[X][Y+2]==PARED) return(false);
			else if (mapa[X][Y+2]==-1) {
				mapa[X][Y+2]=BOLA;
				imagenes[X][Y+2].setIcon(new ImageIcon(miImagen(X,Y+2)));
				mapa[X][Y+1]=BICHO;
				imagenes[X][Y+1].setIcon(new ImageIcon(miImagen(X,Y+1)));
				quitarBicho(X,Y);
				
				return(true);
			}
		} else if ((mapa[X][Y+1]==4))  {
			if (mapa[X][Y+2]==-1) {  // siguiente una no casa y encima bola
				cuentaCasas--;
				mapa[X][Y+2]=BOLA;
				imagenes[X][Y+2].setIcon(new ImageIcon(miImagen(X,Y+2)));
				mapa[X][Y+1]=BOLARBICHO;
				imagenes[X][Y+1].setIcon(new ImageIcon(miImagen(X,Y+1)));
				quitarBicho(X,Y);
				return(true);
			} else if (mapa[X][Y+2]==1) {		//siguiente casa y encima bola
				mapa[X][Y+2]=CASABOLA;
				imagenes[X][Y+2].setIcon(new ImageIcon(miImagen(X,Y+2)));
				mapa[X][Y+1]=BOLARBICHO;
				imagenes[X][Y+1].setIcon(new ImageIcon(miImagen(X,Y+1)));
				quitarBicho(X,Y);
				return(true);
			}
		}else if (mapa[X][Y+1]==1) {
			quitarBicho(X,Y);
			mapa[X][Y+1]=BOLARBICHO;
			imagenes[X][Y+1].setIcon(new ImageIcon(miImagen(X,Y+1)));
			return(true);
		} 

		return(false);
	}
	/**
	 * Same rules as valeArriba, checking one and two rows down, with the same literal codes as
	 * valeDerecha.
	 */
	public boolean valeAbajo(int X,int Y) {
		if (mapa[X+1][Y]==NADA) {
			quitarBicho(X,Y);
			mapa[X+1][Y]=BICHO;
			imagenes[X+1][Y].setIcon(new ImageIcon(miImagen(X+1,Y)));
			return(true);
		}
		else if (mapa[X+1][Y]==BOLA ) {
			if (mapa[X+2][Y]==CASA) { //siguiente una casa y encima bola
				cuentaCasas++;
				mapa[X+2][Y]=CASABOLA;
				imagenes[X+2][Y].setIcon(new ImageIcon(miImagen(X+2,Y)));
				mapa[X+1][Y]=BICHO;
				imagenes[X+1][Y].setIcon(new ImageIcon(miImagen(X+1,Y)));
				quitarBicho(X,Y);
				return(true);
			}
			else if (mapa[X+2][Y]==BOLA) {
				return(false); 
			}
			else if (mapa[X+2][Y]==PARED) return(false);
			else if (mapa[X+2][Y]==-1) {
				mapa[X+2][Y]=BOLA;
				imagenes[X+2][Y].setIcon(new ImageIcon(miImagen(X+2,Y)));
				mapa[X+1][Y]=BICHO;
				imagenes[X+1][Y].setIcon(new ImageIcon(miImagen(X+1,Y)));
				quitarBicho(X,Y);
				
				return(true);
			}
		} else if ((mapa[X+1][Y]==4))  {
			if (mapa[X+2][Y]==-1) {  // siguiente una no casa y encima bola
				cuentaCasas--;
				mapa[X+2][Y]=BOLA;
				imagenes[X+2][Y].setIcon(new ImageIcon(miImagen(X+2,Y)));
				mapa[X+1][Y]=BOLARBICHO;
				imagenes[X+1][Y].setIcon(new ImageIcon(miImagen(X+1,Y)));
				quitarBicho(X,Y);
				return(true);
			} else if (mapa[X+2][Y]==1) {		//siguiente casa y encima bola
				mapa[X+2][Y]=CASABOLA;
				imagenes[X+2][Y].setIcon(new ImageIcon(miImagen(X+2,Y)));
				mapa[X+1][Y]=BOLARBICHO;
				imagenes[X+1][Y].setIcon(new ImageIcon(miImagen(X+1,Y)));
				quitarBicho(X,Y);
				return(true);
			}
		}else if (mapa[X+1][Y]==1) {
			quitarBicho(X,Y);
			mapa[X+1][Y]=BOLARBICHO;
			imagenes[X+1][Y].setIcon(new ImageIcon(miImagen(X+1,Y)));
			return(true);
		} 

		return(false);
	}
	/**
	 * Same rules as valeArriba, checking one and two columns to the left.
	 */
	public boolean valeIzquierda(int X,int Y) {
	

		if (mapa[X][Y-1]==-1) {
			quitarBicho(X,Y);
			mapa[X][Y-1]=BICHO;
			imagenes[X][Y-1].setIcon(new ImageIcon(miImagen(X,Y-1)));
			return(true);
		}
		else if (mapa[X][Y-1]==BOLA ) {
			if (mapa[X][Y-2]==CASA) { //siguiente una casa y encima bola
				cuentaCasas++;
				mapa[X][Y-2]=CASABOLA;
				imagenes[X][Y-2].setIcon(new ImageIcon(miImagen(X,Y-2)));
				mapa[X][Y-1]=BICHO ;
				imagenes[X][Y-1].setIcon(new ImageIcon(miImagen(X,Y-1)));
				quitarBicho(X,Y);
				return(true);
			}
			else if (mapa[X][Y-2]==BOLA) {
				return(false); 
			}
			else if (mapa[X][Y-2]==PARED) return(false);
			else if (mapa[X][Y-2]==-1) {
				mapa[X][Y-2]=BOLA;
				imagenes[X][Y-2].setIcon(new ImageIcon(miImagen(X,Y-2)));
				mapa[X][Y-1]=BICHO;
				imagenes[X][Y-1].setIcon(new ImageIcon(miImagen(X,Y-1)));
				quitarBicho(X,Y);
				
				return(true);
			}
		} else if ((mapa[X][Y-1]==4))  {
			if (mapa[X][Y-2]==-1) {  // siguiente una no casa y encima bola
				cuentaCasas--;
				mapa[X][Y-2]=BOLA;
				imagenes[X][Y-2].setIcon(new ImageIcon(miImagen(X,Y-2)));
				mapa[X][Y-1]=BOLARBICHO;
				imagenes[X][Y-1].setIcon(new ImageIcon(miImagen(X,Y-1)));
				quitarBicho(X,Y);
				return(true);
			} else if (mapa[X][Y-2]==1) {		//siguiente casa y encima bola
				mapa[X][Y-2]=CASABOLA;
				imagenes[X][Y-2].setIcon(new ImageIcon(miImagen(X,Y-2)));
				mapa[X][Y-1]=BOLARBICHO;
				imagenes[X][Y-1].setIcon(new ImageIcon(miImagen(X,Y-1)));
				quitarBicho(X,Y);
				return(true);
			}
		}else if (mapa[X][Y-1]==1) {
			quitarBicho(X,Y);
			mapa[X][Y-1]=BOLARBICHO;
			imagenes[X][Y-1].setIcon(new ImageIcon(miImagen(X,Y-1)));
			return(true);
		} 

		return(false);
	}
	/**
	 * Clears the player's old cell: a player on a home leaves CASA behind, and any other cell
	 * becomes NADA.
	 */
	public void quitarBicho(int X,int Y) {

		if (mapa[X][Y]==BOLARBICHO) {
			mapa[X][Y]=CASA;
			imagenes[X][Y].setIcon(new ImageIcon(miImagen(X,Y)));
		} else {
			mapa[X][Y]=NADA;
			imagenes[X][Y].setIcon(new ImageIcon(miImagen(X,Y)));
		}
		
	}
	/**
	 * Only key releases drive the game; presses and typed keys do nothing.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		
	}
	@Override
	public void keyTyped(KeyEvent e) {
	
		
	}
	@Override
	public void keyReleased(KeyEvent e) {
		// The win is tested before the key is read, so the move that completes a level is drawn
		// first. The level change happens on the next key release, whatever key it is.
		if (! yaGano()) {
			int tecla = e.getKeyCode();
			switch (tecla) {
				case KeyEvent.VK_UP:  moverArriba();
				break;
				case KeyEvent.VK_DOWN:moverAbajo();
				break;
				case KeyEvent.VK_LEFT: moverIzquierda();
				break;
				case KeyEvent.VK_RIGHT:  moverDerecha();
				break;
				// R reloads the current level, redraws it and shows 0 moves; setMapa also resets
				// jugadas to 1 for the next move.
				case KeyEvent.VK_R : setMapa(n); dibujar(); setMensaje(0);
				break;
			}
		} else termine();
	}
	/**
	 * setMapa(n) redraws for levels 2 to 4 and handles the wrap back to level 1 after the fourth
	 * level.
	 */
	private void termine() {
		
		n++;
		setMensaje(0);
		JOptionPane.showMessageDialog(null, "EXCELENTE\nPASASTE AL SIGUIENTE NIVEL");
		setMapa(n);
	}
	/**
	 * With casas = 3 and two boxes on homes, cuentaCasas is 2, so this returns false and play
	 * continues.
	 */
	private boolean yaGano() { //devuelve true si ya ganó
		if ( cuentaCasas==casas) return(true);
		return(false);
	}
}
