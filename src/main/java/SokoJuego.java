/*
 * Runs a Sokoban-style warehouse game on a 19 by 17 integer grid and paints it into the panel's
 * off-screen buffer. The constructor starts a loader thread. That thread fetches the ten tile and
 * worker images, draws a progress bar after each one, and then loads level 1. cargarNivel clears
 * the grid and lets one of twenty builder methods place floor, goals, boxes and the player; every
 * builder except nivel14 then calls paredes to surround the floor with walls. The four public move
 * methods change the grid, the counters and an undo stack of Ficha records, repaint, and load the
 * next level once porcolocar reaches zero; deshacerMovida plays one record backwards.
 */
import java.awt.Color;
import java.awt.Image;
import java.awt.MediaTracker;
import java.util.Stack;

import javax.swing.ImageIcon;

/**
 * Implements Runnable only so that run can be the body of the cargador thread. Every drawing
 * method writes into app.gbuffer and ends with app.repaint().
 */
public class SokoJuego implements Runnable{
	//valores que puede contener el tablero 
	private static final int NADA = 0;
	private static final int BLOQUE = 1;
	private static final int VACIO = 2;
	private static final int FINAL = 3;
	private static final int PARED = 4;
	/**
	 * Only pushes create BFINAL. Builders place boxes as BLOQUE, even on goal cells as in nivel14,
	 * so paredes and porcolocar never meet a BFINAL when a level loads.
	 */
	private static final int BFINAL = 5;
	//direccion
	private static final int IZ = 0;
	/**
	 * Direction codes are also indexes into obrero and obrero2, which run loads in the order iz,
	 * up, dr, dw. They are stored in Ficha.dir so deshacerMovida knows which way to step back.
	 */
	private static final int UP = 1;
	private static final int DR = 2;
	private static final int DW = 3;
	
	/**
	 * Size of the board's first index, which every drawing call maps to the horizontal axis as
	 * x*M.
	 */
	private static final int N = 19; 	// Filas 
	/**
	 * M has two roles. The board's second index runs over M-8 = 17 values and is drawn vertically.
	 * M is also the side of one cell in pixels in every drawing call, so the grid covers 19*25 by
	 * 17*25 pixels starting at offset 2.
	 */
	private static final int M = 25;	// Columnas
	
	/**
	 * Matches the 20 level numbers that cargarNivel can build.
	 */
	static final int MaxNiveles = 20;
	/**
	 * Indexed as tablero[x][y], with x in 0..18 and y in 0..16. It is allocated once in the
	 * constructor and reused by every level.
	 */
	private int [][] tablero;
	
	/**
	 * Player cell. The player is never written into tablero, so the cell under it keeps VACIO or
	 * FINAL and pintar draws the worker on top of it.
	 */
	int POSX;
	int POSY;
	/**
	 * Width in pixels of the loading bar. run adds 10 per image, so ten images fill the 100-pixel
	 * outline that pintarCarga draws.
	 */
	int porx;
	/**
	 * Current level. The move methods increment it before calling cargarNivel, which also writes
	 * it back.
	 */
	int Nivel = 1; //nivel
	
	/**
	 * movidos counts steps and empujados counts pushes. porcolocar counts boxes not yet on a goal:
	 * each builder sets it to its number of boxes, a push onto a goal lowers it, a push off a goal
	 * raises it, and 0 ends the level.
	 */
	int movidos, empujados, porcolocar; 
	/**
	 * Tracks whether undolist has entries. It is set by every recorded move and cleared by
	 * cargarNivel and by deshacerMovida when it empties the stack.
	 */
	boolean puedeDeshacer = false;//undo

	//stack:  acumula los objetos en orden de entrada y cuando sacamos un objeto se saca el ultimo que entro
	Stack undolist = new Stack();
	
	/**
	 * Tile images. They stay null until run assigns them, and until then bloque and ladrillo draw
	 * plain coloured squares instead.
	 */
	Image bloque, ladrillo;
	/**
	 * Worker images per direction used on floor cells; obrero2 holds the same four directions and
	 * is used while the worker stands on a goal.
	 */
	Image [] obrero;
	Image [] obrero2;
	/**
	 * Owning panel. Its gbuffer, font1 and repaint are used for all drawing.
	 */
	SokoPanel app;
	/**
	 * Facing of the worker and index into obrero and obrero2. Each move method sets it even when
	 * the move is blocked.
	 */
	int direccion; //direccion
	/**
	 * Fill for VACIO cells; color2 below fills FINAL cells.
	 */
	Color color1 = new Color(251,247,187);
	Color color2 = new Color(109,180,180);	// background de almacen
	/**
	 * Thread whose body is run; it loads the images and then the first level.
	 */
	Thread cargador;
	
	/**
	 * One undo record. x,y is the player's cell after the move, id is the value to write back at
	 * x,y, and idnext is the value to write back one cell further along dir. For a push, id is
	 * BLOQUE or BFINAL and idnext is the old value of the cell the box moved into. For a plain
	 * step, both values are read after moving, so undo writes them back unchanged.
	 */
	class Ficha{	
		int x;int y;int id; int idnext;int dir;
		//posiciones  y el valor de la ficha
		
		public Ficha(int X, int Y,int ID,int IDNEXT,int DIR){ //posiciones  y el valor de la ficha
			x= X; y =Y;
			id = ID; idnext = IDNEXT;
			dir = DIR;//direccion de movimiento
		}
	}
	//*************************************************************
	public  SokoJuego(SokoPanel sp){
		// The board is allocated before the thread starts because run ends with cargarNivel, which
		// writes into it.
		app = sp;
		tablero = new int[N][M-8];
		
		// run draws to app.gbuffer straight away, so the panel's buffer and font1 must exist
		// before this constructor is called. The constructor returns while the images are still
		// loading.
		cargador = new Thread(this);
		cargador.start();
	}
	/**
	 * Fills one floor cell. Cell (x,y) starts at pixel x*M+2 and is M pixels wide; for example, x
	 * = 3 covers horizontal pixels 77 to 101.
	 */
	private void vacio( int x, int y) {
		app.gbuffer.setColor(color1);
		app.gbuffer.fillRect(x*M+2,y*M+2,M,M);
	}
	
	/**
	 * Goal cell drawn as a color2 fill with a small cross. The cross arms run from x*M+12 to
	 * x*M+17, which is offset 10 to 15 inside the 25-pixel cell that starts at x*M+2.
	 */
	private void cFinal( int x, int y) {
		app.gbuffer.setColor(color2);
		// dibuja el cuadro FINAL de la ubicacion
		app.gbuffer.fillRect(x*M+2,y*M+2,M,M);
		app.gbuffer.setColor(Color.black);
		app.gbuffer.drawLine(x*M+12,y*M+12,x*M+17,y*M+17);
		app.gbuffer.drawLine(x*M+17,y*M+12,x*M+12,y*M+17);
	}
	
	/**
	 * Draws a box for both BLOQUE and BFINAL, so a box on a goal looks the same as a box on floor.
	 * While the image field is null it draws a dark blue square instead.
	 */
	private void bloque(int x, int y) {
		if(bloque != null) {
			app.gbuffer.drawImage(bloque, x*M+2, y*M+2, M, M, app);
		}
		else{
			app.gbuffer.setColor(Color.blue.darker());
			app.gbuffer.fillRect(x*M+2,y*M+2,M,M);
		}
	}
	
	/**
	 * Wall tile, with a dark red square when no image is set.
	 */
	private void ladrillo(int x, int y) {
		if(ladrillo != null) {
			app.gbuffer.drawImage(ladrillo, x*M+2, y*M+2, M, M, app);
		}
		else{
			app.gbuffer.setColor(Color.red.darker());
			app.gbuffer.fillRect(x*M+2,y*M+2,M,M);
		}
	}

	/**
	 * Loads the images one at a time in a fixed order: bloque, ladrillo, four obrero, then four
	 * obrero2. Each is added to the same MediaTracker under ID 0, so waitForID(0) blocks until
	 * every image added so far has finished; an interrupt is swallowed and loading continues.
	 * Level Nivel is loaded last, so pintar finds the worker images already assigned.
	 */
	public void run(){
		
		MediaTracker mt = new MediaTracker (app);
		bloque = (new ImageIcon("Imagenes/Sokoban/bloque.JPG")).getImage();
		if(bloque!=null){
			mt.addImage(bloque,0);
			try{
				mt.waitForID(0);
			}
			catch(InterruptedException e){}
			// After each image the bar grows by 10 pixels, reaching 10, 20 and finally 100 after
			// the tenth image.
			porx+=10;pintarCarga();	
		}
		
		ladrillo =	(new ImageIcon("Imagenes/Sokoban/ladrillo.JPG")).getImage();
		if(ladrillo!=null){
			mt.addImage(ladrillo,0);
			try{
				mt.waitForID(0);
			}
			catch(InterruptedException e){}
			porx+=10;pintarCarga();	
		}
		
		// Index order matches the direction constants: 0 iz is IZ, 1 up is UP, 2 dr is DR and 3 dw
		// is DW.
		obrero = new Image[4];
		obrero[0] = (new ImageIcon("Imagenes/Sokoban/iz.JPG")).getImage();
			if(obrero[0]!=null){
				mt.addImage(obrero[0],0);
				try{
					mt.waitForID(0);
				}
				catch(InterruptedException e){}
				porx+=10;pintarCarga();	
			}
		obrero[1] = (new ImageIcon("Imagenes/Sokoban/up.JPG")).getImage();
			if(obrero[1]!=null){
				mt.addImage(obrero[1],0);
				try{
					mt.waitForID(0);
				}
				catch(InterruptedException e){}
				porx+=10;pintarCarga();	
			}
		obrero[2] = (new ImageIcon("Imagenes/Sokoban/dr.JPG")).getImage();
			if(obrero[2]!=null){
				mt.addImage(obrero[2],0);
				try{
					mt.waitForID(0);
				}
				catch(InterruptedException e){}
				porx+=10;pintarCarga();	
			}
		obrero[3] = (new ImageIcon("Imagenes/Sokoban/dw.JPG")).getImage();
			if(obrero[3]!=null){
				mt.addImage(obrero[3],0);
				try{
					mt.waitForID(0);
				}
				catch(InterruptedException e){}
				porx+=10;pintarCarga();	
			}

		// Second worker set, used while the player stands on a FINAL cell, in the same index
		// order.
		obrero2 = new Image[4];
		obrero2[0] = (new ImageIcon("Imagenes/Sokoban/iz2.JPG")).getImage();
			if(obrero2[0]!=null){
				mt.addImage(obrero2[0],0);
				try{
					mt.waitForID(0);
				}
				catch(InterruptedException e){}
				porx+=10;pintarCarga();	
			}
		obrero2[1] = (new ImageIcon("Imagenes/Sokoban/up2.JPG")).getImage();
			if(obrero2[1]!=null){
				mt.addImage(obrero2[1],0);
				try{
					mt.waitForID(0);
				}
				catch(InterruptedException e){}
				porx+=10;pintarCarga();	
			}
		obrero2[2] = (new ImageIcon("Imagenes/Sokoban/dr2.JPG")).getImage();
			if(obrero2[2]!=null){
				mt.addImage(obrero2[2],0);
				try{
					mt.waitForID(0);
				}
				catch(InterruptedException e){}
				porx+=10;pintarCarga();	
			}
		obrero2[3] = (new ImageIcon("Imagenes/Sokoban/dw2.JPG")).getImage();
			if(obrero2[3]!=null){
				mt.addImage(obrero2[3],0);
				try{
					mt.waitForID(0);
				}
				catch(InterruptedException e){}
				porx+=10;pintarCarga();	
			}
		
		// Loads Nivel, which is 1 at construction. This runs on the loader thread, not on the
		// thread that built the object.
		cargarNivel(Nivel);	
	}

	/**
	 * Clears the whole panel to black and draws the loading screen: a grey 100 by 12 outline at
	 * (124,139) and a red fill inside it at (125,140) whose width is porx. The bar is therefore
	 * full at porx = 100.
	 */
	private void pintarCarga() {
		app.gbuffer.setColor(Color.black);
		app.gbuffer.fillRect(0,0,SokoPanel.ancho,SokoPanel.alto);
		app.gbuffer.setColor(Color.gray);
		app.gbuffer.drawRect(124,139,100,12);
		
		app.gbuffer.setColor(Color.red);
		app.gbuffer.setFont(app.font1);
		app.gbuffer.drawString("Cargando Imagenes...",100,120);
		app.gbuffer.fillRect(125,140,porx,10);
		
		app.repaint();
	}
	
	/**
	 * Redraws the whole frame in this order: background, the two frames, the two counters, every
	 * grid cell, and finally the worker. Drawing the worker last keeps its cell's tile from hiding
	 * it.
	 */
	private void pintar() {
		//Fondo negro y pinta todo 
		app.gbuffer.setColor(Color.black);
		app.gbuffer.fillRect(0,0,SokoPanel.ancho,SokoPanel.alto);
		
		app.gbuffer.setColor(Color.orange.darker());
		// The board frame is 475 by 427 pixels from (1,1); the cells reach x = 2 + 19*25 = 477 and
		// y = 2 + 17*25 = 427.
		app.gbuffer.draw3DRect(1,1,475,427,true);
		// Side panel from x 478 to 638, which holds the counters and the box at (490,25).
		app.gbuffer.draw3DRect(478,1,160,427,true);
				
		// Steps and pushes are shown as bare numbers at x 550, in the orange set above and in
		// whatever font gbuffer currently holds.
		app.gbuffer.drawString(""+movidos,550,200);
		app.gbuffer.drawString(""+empujados,550,250);

		//recuadro para la uba
		app.gbuffer.draw3DRect(490,25,144,62,true);
		
		// NADA cells match no branch and stay black. BFINAL shares the box tile with BLOQUE.
		for(int i=0;i<N;i++){
			for(int j =0; j<M-8;j++){
				if(tablero[i][j]== VACIO){
					vacio(i,j);
				}
				else if(tablero[i][j]== FINAL){
					cFinal(i,j);
				}
				else if(tablero[i][j]==BLOQUE || tablero[i][j]==BFINAL ){
					bloque(i,j);
				}
				else if(tablero[i][j]==PARED ){
					ladrillo(i,j);
				}
			}
		}
		
		// Moves leave the player's cell as VACIO or FINAL. A FINAL cell selects the obrero2 image
		// for the current direction.
		if(tablero[POSX][POSY]==FINAL){
			//se mueve sobre el area de llegada
			app.gbuffer.drawImage(obrero2[direccion],POSX*M+2,POSY*M+2,M,M,app);
		}
		else{
			app.gbuffer.drawImage(obrero[direccion],POSX*M+2,POSY*M+2,M,M,app);
		}	
		
		app.repaint();
	}
	
	//	verifica si el area superior es PARED para pintar al percenaje en esa direccion
	public void verificaUP(){
		// Moves the player one cell toward smaller y. A box on floor or on a goal is pushed if the
		// cell beyond is floor or a goal, giving four cases, each with its own board writes,
		// counter changes and Ficha. A free cell is a plain step. Anything else leaves the board
		// unchanged, including a box with a wall or another box behind it. The neighbour is read
		// before any bounds test, so the player must not be at y = 0.
		if(tablero[POSX][POSY-1]!=PARED){//no es pared, el area superior no tiene pared
			
			// Box on floor: the box moves to POSY-2 and the player takes the cell it left.
			if(tablero[POSX][POSY-1]==BLOQUE){//empuja bloque
				// POSY-2 >= 0 keeps the cell beyond the box inside the grid. A PARED, BLOQUE or
				// BFINAL there matches neither branch, so the push is refused.
				if((POSY-2>=0) && tablero[POSX][POSY-2]==VACIO){//sube el bloque y lo mueve al area superior
					tablero[POSX][POSY-1]=VACIO;
					tablero[POSX][POSY-2]=BLOQUE;
					POSY--;//posicion de personaje es 1 menos
					empujados++;	movidos++;
					// Recorded after POSY--, so f.y is the old box cell. Undo puts BLOQUE back
					// there and VACIO at f.y-1, the box's new cell.
					undolist.push(new Ficha(POSX,POSY,BLOQUE,VACIO,UP));
					puedeDeshacer = true;
				}
				else if((POSY-2>=0) && tablero[POSX][POSY-2]==FINAL){//empuja un bloque sobre un FINAL que ya esta libre
					tablero[POSX][POSY-1]=VACIO;
					tablero[POSX][POSY-2]=BFINAL;
					POSY--;
					porcolocar--;
					empujados++;movidos++;
					undolist.push(new Ficha(POSX,POSY,BLOQUE,FINAL,UP));
					puedeDeshacer = true;
				}
			}
			else if(tablero[POSX][POSY-1]==BFINAL){
				if((POSY-2>=0) && tablero[POSX][POSY-2]==VACIO){
					tablero[POSX][POSY-1]=FINAL;
					tablero[POSX][POSY-2]=BLOQUE;
					POSY--;
					// Moving a box off a goal onto floor adds it back to the count of boxes still
					// to place.
					porcolocar++;
					empujados++;movidos++;
					undolist.push(new Ficha(POSX,POSY,BFINAL,VACIO,UP));
					puedeDeshacer = true;						
				}
				else if((POSY-2>=0) &&tablero[POSX][POSY-2]==FINAL){
					tablero[POSX][POSY-1]=FINAL;
					tablero[POSX][POSY-2]=BFINAL;
					POSY--;
					movidos++; empujados++;
					undolist.push(new Ficha(POSX,POSY,BFINAL,FINAL,UP));	
					puedeDeshacer = true;
				}
			}
		
			else if((POSY-1>=0)&&(tablero[POSX][POSY-1]==VACIO || tablero[POSX][POSY-1]==FINAL)){//no empuja bloques
				POSY--;
				movidos++;
				// Both values are read after moving, at the new cell and one cell further up, so
				// undo only rewrites what is already there.
				undolist.push(new Ficha(POSX,POSY,tablero[POSX][POSY],tablero[POSX][POSY-1],UP));
				puedeDeshacer = true;
			}
		}	
		// Facing is updated even when the move was blocked, so pressing into a wall still turns
		// the worker.
		direccion = UP;
		pintar();
		// porcolocar reaches 0 once every box stands on a goal. The finished board has already
		// been painted, and then the next level loads.
		if(porcolocar==0){
			Nivel++;
			cargarNivel(Nivel);
		}	
	}
	
	//	mueve al personaje hacia abajo
	public void verificaDW(){
		// Mirror of verificaUP toward larger y, with the same case table. Bounds are checked
		// against the 17 values of the second index, and the Ficha records carry DW so undo
		// restores f.y+1.
		if(tablero[POSX][POSY+1]!=PARED){
			if(tablero[POSX][POSY+1]==BLOQUE){
				// POSY+2 < M-8 = 17 keeps the target cell inside the grid; for example, at POSY =
				// 15 no box can be pushed down.
				if((POSY+2<M-8) && tablero[POSX][POSY+2]==VACIO){
					tablero[POSX][POSY+1]=VACIO;
					tablero[POSX][POSY+2]=BLOQUE;
					POSY++;
					movidos++;empujados++;
					undolist.push(new Ficha(POSX,POSY,BLOQUE,VACIO,DW));
					puedeDeshacer=true;
				}
				else if((POSY+2<M-8)&& tablero[POSX][POSY+2]==FINAL){
					tablero[POSX][POSY+1]=VACIO;
					tablero[POSX][POSY+2]=BFINAL;
					POSY++;
					// A box has reached a goal, so one fewer box remains.
					porcolocar--;
					movidos++;empujados++;
					undolist.push(new Ficha(POSX,POSY,BLOQUE,FINAL,DW));
					puedeDeshacer=true;						
				}
			}
			else if(tablero[POSX][POSY+1]==BFINAL){
				if((POSY+2<M-8) && tablero[POSX][POSY+2]==VACIO){
					tablero[POSX][POSY+1]=FINAL;
					tablero[POSX][POSY+2]=BLOQUE;
					POSY++;
					// A box has left a goal, so the count goes back up.
					porcolocar++;
					movidos++;empujados++;
					undolist.push(new Ficha(POSX,POSY,BFINAL,VACIO,DW));
					puedeDeshacer=true;
				}
				else if((POSY+2<M-8) && tablero[POSX][POSY+2]==FINAL){
					tablero[POSX][POSY+1]=FINAL;
					tablero[POSX][POSY+2]=BFINAL;
					POSY++;
					movidos++;empujados++;
					undolist.push(new Ficha(POSX,POSY,BFINAL,FINAL,DW));
					puedeDeshacer=true;						
				}
			}
			else if((POSY+1<M-8)&&(tablero[POSX][POSY+1]==VACIO || tablero[POSX][POSY+1]==FINAL)){
				POSY++;
				movidos++;
				// Plain step: the new cell and the next one below are read after moving, so undo
				// has nothing to change.
				undolist.push(new Ficha(POSX,POSY,tablero[POSX][POSY],tablero[POSX][POSY+1],DW));
				puedeDeshacer=true;
			}
		}	
		direccion = DW;
		pintar();
		// A move that fills the last goal loads level Nivel+1 right after this frame is painted.
		if(porcolocar==0){
			Nivel++;
			cargarNivel(Nivel);
		}	
	}
	
	//	mueve a personaje a la derecha
	public void verificaDR(){
		// Mirror of verificaUP along x toward larger x, bounded by the N = 19 values of the first
		// index. The DR records make undo write back at f.x+1.
		if(tablero[POSX+1][POSY]!=PARED){
			if(tablero[POSX+1][POSY]==BLOQUE){
				// POSX+2 < N; for example, at POSX = 17 a box at x = 18 cannot be pushed.
				if((POSX+2<N) && tablero[POSX+2][POSY]==VACIO){
					tablero[POSX+1][POSY]=VACIO;
					tablero[POSX+2][POSY]=BLOQUE;
					POSX++;
					movidos++;empujados++;
					undolist.push(new Ficha(POSX,POSY,BLOQUE,VACIO,DR));
					puedeDeshacer=true;
				}
				else if((POSX+2<N) && tablero[POSX+2][POSY]==FINAL){
					tablero[POSX+1][POSY]=VACIO;
					tablero[POSX+2][POSY]=BFINAL;
					POSX++;
					// Box onto a goal lowers the remaining count.
					porcolocar--;
					movidos++;empujados++;
					undolist.push(new Ficha(POSX,POSY,BLOQUE,FINAL,DR));
					puedeDeshacer=true;						
				}
			}
			else if(tablero[POSX+1][POSY]==BFINAL){
				if((POSX+2<N) && tablero[POSX+2][POSY]==VACIO){
					tablero[POSX+1][POSY]=FINAL;
					tablero[POSX+2][POSY]=BLOQUE;
					POSX++;
					// Box off a goal raises the remaining count.
					porcolocar++;
					movidos++;empujados++;
					undolist.push(new Ficha(POSX,POSY,BFINAL,VACIO,DR));
					puedeDeshacer=true;
				}
				else if((POSX+2<N) && tablero[POSX+2][POSY]==FINAL){
					tablero[POSX+1][POSY]=FINAL;
					tablero[POSX+2][POSY]=BFINAL;
					POSX++;
					movidos++;empujados++;
					undolist.push(new Ficha(POSX,POSY,BFINAL,FINAL,DR));
					puedeDeshacer=true;						
				}
			}
			else if((POSX+1<N)&&(tablero[POSX+1][POSY]==VACIO||tablero[POSX+1][POSY]==FINAL)){
				POSX++;
				movidos++;
				// Plain step: both recorded values come from the board after the step.
				undolist.push(new Ficha(POSX,POSY,tablero[POSX][POSY],tablero[POSX+1][POSY],DR));
				puedeDeshacer = true;
			}
		}	
		direccion = DR;
		pintar();
		if(porcolocar==0){
			Nivel++;
			cargarNivel(Nivel);
		}	
	}
	
	//	mueve a personaje a la izquierda
	public void verificaIZ(){
		// Mirror of verificaUP toward smaller x; the IZ records make undo write back at f.x-1.
		if(tablero[POSX-1][POSY]!=PARED){
			if(tablero[POSX-1][POSY]==BLOQUE){
				// POSX-2 >= 0 keeps the cell beyond the box inside the grid.
				if((POSX-2>=0)&&tablero[POSX-2][POSY]==VACIO){
					tablero[POSX-1][POSY]=VACIO;
					tablero[POSX-2][POSY]=BLOQUE;
					POSX--;
					movidos++;empujados++;
					undolist.push(new Ficha(POSX,POSY,BLOQUE,VACIO,IZ));
					puedeDeshacer = true;
				}
				else if((POSX-2>=0)&&tablero[POSX-2][POSY]==FINAL){
					tablero[POSX-1][POSY]=VACIO;
					tablero[POSX-2][POSY]=BFINAL;
					POSX--;
					porcolocar--;
					movidos++;empujados++;
					undolist.push(new Ficha(POSX,POSY,BLOQUE,FINAL,IZ));
					puedeDeshacer = true;
				}
			}
			else if((POSX-2>=0)&& tablero[POSX-1][POSY]==BFINAL){
				if((POSX-2>=0)&&tablero[POSX-2][POSY]==VACIO){
					tablero[POSX-1][POSY]=FINAL;
					tablero[POSX-2][POSY]=BLOQUE;
					POSX--;
					porcolocar++;
					movidos++;empujados++;
					undolist.push(new Ficha(POSX,POSY,BFINAL,VACIO,IZ));
					puedeDeshacer = true;
				}
				else if((POSX-2>=0)&& tablero[POSX-2][POSY]==FINAL){
					tablero[POSX-1][POSY]=FINAL;
					tablero[POSX-2][POSY]=BFINAL;
					POSX--;
					movidos++;empujados++;
					undolist.push(new Ficha(POSX,POSY,BFINAL,FINAL,IZ));
					puedeDeshacer = true;						
				}
			}
			else if((POSX-1>=0) && (tablero[POSX-1][POSY]==VACIO||tablero[POSX-1][POSY]==FINAL)){
				POSX--;
				movidos++;
				// Values read after the step, as in the other directions.
				undolist.push(new Ficha(POSX,POSY,tablero[POSX][POSY],tablero[POSX-1][POSY],IZ));
				puedeDeshacer=true;
			}
		}	
		direccion = IZ;
		pintar();
		if(porcolocar==0){
			Nivel++;
			cargarNivel(Nivel);
		}	
	}
	
	// deshacer movida
	public void deshacerMovida(){
	
		// Takes the newest record. Stack.pop throws EmptyStackException on an empty stack, so this
		// method must only be called while puedeDeshacer is true.
		Ficha f = (Ficha)undolist.pop();
		// f.x,f.y is where the player stands now. That cell gets id back, the cell ahead along
		// f.dir gets idnext back, and the player steps one cell opposite to f.dir. Example:
		// pushing a box up from (5,7) into (5,5) records (5,6,BLOQUE,VACIO,UP); undo sets (5,6) to
		// BLOQUE, (5,5) to VACIO and POSY back to 7.
		switch(f.dir){
			case IZ: tablero[f.x][f.y]= f.id;tablero[f.x-1][f.y]= f.idnext;POSX ++;break;
			case DR: tablero[f.x][f.y]= f.id;tablero[f.x+1][f.y]= f.idnext;POSX --;break;
			case UP: tablero[f.x][f.y]= f.id;tablero[f.x][f.y-1]= f.idnext;POSY ++;break;
			case DW: tablero[f.x][f.y]= f.id;tablero[f.x][f.y+1]= f.idnext;POSY --;break;
		}
		// The worker keeps facing the direction of the undone move.
		direccion  = f.dir;
		
		// Reverses the counters of a push using its (id, idnext) pair. A box that had moved onto a
		// goal (BLOQUE, FINAL) adds 1 back to porcolocar, and one that had left a goal (BFINAL,
		// VACIO) takes 1 away. Plain steps have id VACIO or FINAL and match none of these cases.
		if(f.id==BFINAL &&  f.idnext==FINAL    ) empujados--;
		else if(f.id==BFINAL && f.idnext==VACIO){empujados--; porcolocar--;}
		else if(f.id==BLOQUE && f.idnext==VACIO) empujados--;
		else if(f.id==BLOQUE && f.idnext==FINAL ){empujados--; porcolocar++;}
		
		// Every record, push or not, was one step.
		movidos--;
		// Keeps puedeDeshacer in step with the stack.
		if(undolist.empty())puedeDeshacer= false;
		pintar();	
	}
	
	/**
	 * Resets counters and undo history, so undo never reaches into a previous level. It then
	 * clears the board and lets the level builder fill it. porcolocar starts at 50 and only the
	 * builder sets the real count. Numbers outside 1..20 match no case, keep 50 and leave the
	 * board all NADA.
	 */
	public void cargarNivel(int nivel){
		movidos = 0; empujados = 0;porcolocar = 50; puedeDeshacer = false;
		undolist.removeAllElements();
		// Clearing first matters because builders only write the cells they use, so cells from the
		// previous level would otherwise remain.
		inicializarTablero();
		switch(nivel){
			case 1:nivel1();break;
			case 2:nivel2();break;
			case 3:nivel3();break;
			case 4:nivel4();break;
			case 5:nivel5();break;
			case 6:nivel6();break;
			case 7:nivel7();break;
			case 8:nivel8();break;
			case 9:nivel9();break;
			case 10:nivel10();break;
			case 11:nivel11();break;
			case 12:nivel12();break;
			case 13:nivel13();break;
			case 14:nivel14();break;
			case 15:nivel15();break;
			case 16:nivel16();break;
			case 17:nivel17();break;
			case 18:nivel18();break;
			case 19:nivel19();break;
			case 20:nivel20();break;
		}
		// Written after the builder so that Nivel matches the level shown, even when a caller
		// loads a level directly.
		Nivel =nivel;
		//pintar SokoPanel
		pintar();
	}

	/**
	 * Sets all 19 by 17 cells to NADA, which pintar leaves black and paredes may turn into wall.
	 */
	private void inicializarTablero() {
		for(int i=0;i<N;i++){
			for(int j =0; j<M-8;j++){
				tablero[i][j]= NADA;
			}
		}
	}
	//niveles
	private void nivel1() {
		// Builders share one pattern. They set the start facing, porcolocar and the player cell,
		// then floor, goals and boxes with x as the first index, usually written as tablero[j][i].
		// They end with paredes and the level number. A later write to the same cell wins.
		int i,j;
		direccion = UP;
		// 6 equals the six boxes below and the six goal cells at x 16..17, y 8..10 (2 by 3).
		porcolocar = 6;

		// The start cell (11,10) is floor: row y = 10 covers x 5..17 except 6, 7, 8, 10, 12 and
		// 13.
		POSX = 11; POSY = 10;
		
		for(i=3;i<6;i++)
				for(j=5;j<8;j++)
					tablero[j][i] = VACIO;
		
		for(j=3;j<9;j++) tablero[j][6] = VACIO;
		// The skip lists leave NADA holes inside the floor. Each hole touches floor, so paredes
		// turns it into a wall pillar.
		for(j=3;j<9;j++) if(j!=4 && j!=6 && j!=7) tablero[j][7] = VACIO;
		for(j=1;j<9;j++) if(j!=4 && j!=6 && j!=7) tablero[j][8] = VACIO;
		for(j=14;j<18;j++) tablero[j][8] = VACIO;
		for(j=1;j<18;j++) tablero[j][9] = VACIO;
		for(j=5;j<18;j++) if(j!=6 && j!=7 && j!=8 && j!=10 && j!=12 && j!=13) tablero[j][10] = VACIO;
		for(j=5;j<10;j++) tablero[j][11] = VACIO;

		//para dibujar el area de llegada
		for(i=8;i<11;i++){
			for(j=16;j<18;j++)
				tablero[j][i] = FINAL;
		}

		tablero[5][4]=BLOQUE;
		tablero[7][5]=BLOQUE;
		tablero[5][6]=BLOQUE;
		tablero[7][6]=BLOQUE;
		tablero[5][9]=BLOQUE;
		tablero[2][9]=BLOQUE;
		// Called after all floor, goal and box cells exist, because paredes walls in the NADA
		// cells next to them.
		paredes(1);
	}
	
	private void nivel2() {
		
		direccion = IZ;
		// Ten boxes for the ten goal cells at x 4..5, y 4..8 (2 by 5).
		porcolocar = 10;
		POSX = 10; POSY = 7;
		
		// Row y = 4 is floor at x 4..13 except 8; each braced if skips single cells in the same
		// way.
		for(int j =4;j<14;j++){if(j!=8)tablero[j][4] = VACIO;}
		for(int j =4;j<16;j++){if(j!=8)tablero[j][5] = VACIO;}
		for(int j =4;j<16;j++){if(j!=8 && j!=10 && j!=11 && j!=12 && j!=13)tablero[j][6] = VACIO;}
		for(int j =4;j<16;j++){if(j!=12 && j!=13)tablero[j][7] = VACIO;}
		for(int j =4;j<16;j++){if(j!=8 && j!=10 && j!=15)tablero[j][8] = VACIO;}
		for(int j =9;j<16;j++){if(j!=10 && j!=11)tablero[j][9] = VACIO;}
		for(int j =6;j<16;j++)tablero[j][10] = VACIO; 
		for(int j =6;j<16;j++){if(j!=10)tablero[j][11] = VACIO;}
		
		// The goal block is written after the floor, so it replaces floor at x 4..5 for y 4..8.
		for(int i=4;i<9;i++) 
			for(int j =4;j<6;j++)
				tablero[j][i] = FINAL;  
		
		tablero[10][5] =BLOQUE;
		tablero[9][6] =BLOQUE;
		tablero[13][5] =BLOQUE;
		tablero[13][8] =BLOQUE;
		tablero[12][9] =BLOQUE;
		tablero[14][9] =BLOQUE;
		tablero[12][10] =BLOQUE;
		tablero[14][10] =BLOQUE;
		tablero[10][10] =BLOQUE;
		tablero[7][10] =BLOQUE;	
		
		paredes(2);
	}
	
	private void nivel3() {
		direccion = IZ;
		// 11 goals: (2,9), (2,11) and the 3 by 3 block at x 3..5, y 9..11. 11 boxes: the five in
		// the x = 11 column and six single ones.
		porcolocar = 11;
		POSX = 15; POSY = 4;
		
		//hueco
		for(int j =10; j< 16; j++)
				tablero[j][4] = VACIO;//area
				
		for(int j =10; j< 15; j++){  
			if(j!=12)tablero[j][5] = VACIO;
		}
		for(int j =10; j< 15; j++){
			tablero[j][6] = VACIO;
		}
		for(int j =11; j< 15; j++)
			tablero[j][7] = VACIO;
				
		for(int j =10; j< 15; j++){
			if(j!=13)tablero[j][8] = VACIO;
		}
		for(int j =2; j< 17; j++){
			if(j!=8 && j!=9) tablero[j][9] = VACIO;
		}
		for(int j =3; j< 17; j++)
			tablero[j][10] = VACIO;
				
		for(int j =2; j< 8; j++){
			tablero[j][11] = VACIO;
		}
				
		// The floor loops above already opened (2,9) and (2,11); here they become goals.
		tablero[2][9] = FINAL;
		tablero[2][11] = FINAL;
		for(int i=9; i<12; i++){
			for(int j =3; j<6;j++)
				tablero[j][i] = FINAL;
		}

		// Column of boxes at x = 11, y 5..9, written over floor.
		for(int i=5;i<10;i++){
			tablero[11][i] = BLOQUE;
		}
		tablero[10][10]= BLOQUE;
		tablero[13][10]= BLOQUE;
		tablero[14][9]=BLOQUE;
		tablero[13][7]= BLOQUE;
		tablero[14][6]=BLOQUE;
		tablero[13][5]= BLOQUE;
		
		paredes(3);
	}
	
	private void nivel4() {
		direccion= IZ;
		// 20 = the goal block at x 14..17, y 2..6 (4 by 5), matching the twenty boxes placed
		// below.
		porcolocar = 20;
		POSX = 10; POSY=12;
		for(int i=2; i<7;i++)
			for(int j =14;j<18;j++){
				tablero[j][i] = FINAL;
			}
		// This loop indexes tablero[i][j], so it opens x 2..3, y 12..13, the opposite index order
		// to the loops around it.
		for(int i=2; i<4;i++)
			for(int j =12;j<14;j++){
				tablero[i][j] = VACIO;
			}
				
		//draw hueco
		for(int j=1; j<14;j++){
			if(j!=5)tablero[j][4] = VACIO;
		}
		for(int j=1; j<14;j++){
			if(j!=5 && j!=11)tablero[j][5] = VACIO;
		}
		for(int j=1; j<14;j++){
			if(j!=11)tablero[j][6] = VACIO;
		}
		for(int j=1; j<11;j++){
			if(j!=5)tablero[j][7] = VACIO;
		}
		for(int j=1; j<11;j++){
			if(j!=5)tablero[j][8] = VACIO;
		}
		tablero[2][9] = VACIO;

		for(int j=1; j<10;j++){
			if(j!=5)tablero[j][10] = VACIO;
		}
		for(int j=1; j<10;j++){
			tablero[j][11] = VACIO;
		}
		for(int j=1; j<11;j++){
			if(j!=5)tablero[j][12] = VACIO;
		} 
				
		for(int j=1; j<10;j++){
			if(j!=5)tablero[j][13] = VACIO;
		}
				
		// A 2 by 2 floor patch at x 12..13, y 2..3, just left of the goal block.
		tablero[12][2] = VACIO;
		tablero[13][2] = VACIO;
		tablero[12][3] = VACIO;
		tablero[13][3] = VACIO;
		
		tablero[8][4] = BLOQUE;
		tablero[10][4] =BLOQUE;
		tablero[9][5] = BLOQUE;
		tablero[9][6] = BLOQUE;
		tablero[10][7]= BLOQUE;
		tablero[8][7]= BLOQUE;
		tablero[6][5] = BLOQUE;
		tablero[6][7] = BLOQUE;
		
		// Column of four boxes at x = 3, y 5..8.
		for(int i =5;i<9;i++)
			tablero[3][i]= BLOQUE;
		
		tablero[2][5] = BLOQUE;
		tablero[4][5] = BLOQUE;
		tablero[2][7] = BLOQUE;
		tablero[3][12] = BLOQUE;
		tablero[4][12] = BLOQUE;
		tablero[6][12] = BLOQUE;
		tablero[7][12] = BLOQUE;
		tablero[6][11] = BLOQUE;
		
		paredes(4);
	}
	
	private void nivel5() {
		direccion= IZ;
		// 12 = the goal block at x 2..5, y 7..9 (4 by 3), matching twelve boxes.
		porcolocar=12;
		POSX = 15;POSY = 9;
		
		for(int i=7;i<10;i++){
			for(int j=2;j<6;j++)
				tablero[j][i] = FINAL;
		}
		for(int i=7;i<10;i++){
			for(int j=6;j<8;j++)
				tablero[j][i] = VACIO;
		}
		//hueco
		  for(int i=7;i<12;i++){
			for(int j=10;j<15;j++){
				tablero[j][i] = VACIO;
			}
		  }
		tablero[8][8] = VACIO;
		tablero[9][8] = VACIO;
		tablero[10][3] = VACIO;
		tablero[11][3] = VACIO;
		tablero[12][3] = VACIO;
		tablero[12][4] = VACIO;
		tablero[10][4] = VACIO;
		tablero[10][6] = VACIO;
		for(int j=10;j<16;j++)
			tablero[j][5]= VACIO;
		for(int i=4;i<7;i++){
			for(int j=15;j<17;j++)
				tablero[j][i] = VACIO;
		}
		tablero[14][6] = VACIO;
				
		// (15,9) is the start cell, opened separately from the floor block at x 10..14.
		tablero[15][9]=VACIO;
				
		tablero[12][12]= VACIO;		
		tablero[15][12]= VACIO;		
		tablero[15][11]= VACIO;		

		for(int j=12;j<16;j++)
			tablero[j][13] = VACIO;
		
		//bloques
		tablero[11][7] = BLOQUE;
		tablero[14][7] = BLOQUE;
				
		tablero[10][8] = BLOQUE;
		tablero[12][8] = BLOQUE;
		tablero[13][8] = BLOQUE;
		tablero[13][9] = BLOQUE;		
		tablero[10][9] = BLOQUE;
		tablero[12][10]= BLOQUE;
				
		tablero[11][11] = BLOQUE;
		tablero[13][11] = BLOQUE;
				
		// Box on (12,4), which was opened as floor a few statements earlier.
		tablero[12][4] = BLOQUE;
				
		tablero[15][5] = BLOQUE;
		
		//paredes
		paredes(5);	
	}
	
	private void nivel6() {
		POSX = 12; POSY = 4;
		direccion = DW;
		// 10 = the goal block at x 4..5, y 4..8, matching ten boxes.
		porcolocar = 10;
		
		//hueco
		for(int j=6; j<8;j++) tablero[j][4] = VACIO;	// Fila	
		// The single floor cell (12,4) is the start position.
		tablero[12][4] = VACIO;
		
		for(int j=6; j<14;j++){
			if(j!=8&&j!=9&&j!=10)tablero[j][5] = VACIO; 
		}
				
		for(int j=6; j<14;j++)tablero[j][6] = VACIO;
		for(int j=6; j<14;j++)
			if(j!=8 && j!=10) tablero[j][7] = VACIO;
		for(int j=9; j<14;j++)if(j!=10) tablero[j][8] = VACIO;
		for(int j=7; j<14;j++) if(j!=10) tablero[j][9] = VACIO;
		for(int j=7; j<14;j++)if(j!=10) tablero[j][10] = VACIO;
		for(int j=7; j<14;j++)tablero[j][11] = VACIO;
		for(int j=7; j<14;j++){
			if(j!=9 && j!=10)tablero[j][12] = VACIO;
		}
				
		//area completacion
		for(int i=4;i<9;i++){
			for(int j=4;j<6;j++)
				tablero[j][i] = FINAL;
		}
		tablero[11][6] = BLOQUE;
		tablero[12][6] = BLOQUE;
		tablero[12][7] = BLOQUE;
		tablero[12][8] = BLOQUE;
		tablero[11][9] = BLOQUE;
		tablero[12][10] = BLOQUE;
		tablero[11][11] = BLOQUE;
		tablero[9][10] = BLOQUE;
		tablero[8][11] =BLOQUE;
		tablero[8][9] = BLOQUE;
		
		paredes(6);
	}
	
	private void nivel7() {
		direccion = DW;
		// 11 goals, (12,8), (13,8) and the 3 by 3 block at x 11..13, y 9..11, matching eleven
		// boxes.
		porcolocar = 11;
		POSX = 8; POSY = 4;	
				
		for(int j =11; j<14;j++)tablero[j][3] = VACIO;
		for(int j =5; j<15;j++)
			if(j!=6&&j!=9&&j!=10)tablero[j][4] = VACIO;
		for(int j =4; j<15;j++)tablero[j][5] = VACIO;
		for(int j =4; j<15;j++)
			if(j!=9&&j!=10&&j!=11)tablero[j][6] = VACIO;
		
		// (6,6) is opened as floor here and later covered by a box, as is (12,7).
		tablero[6][6] = VACIO;
		tablero[12][7] = VACIO;
		for(int j =4;j<8;j++)tablero[j][8] = VACIO;
		tablero[11][9]=VACIO;
		for(int j =4;j<11;j++)tablero[j][9] = VACIO;
		for(int j =4;j<8;j++)tablero[j][10] = VACIO;
		for(int j =4;j<8;j++)tablero[j][11] = VACIO;
		tablero[4][12] = VACIO;	
		tablero[5][12] = VACIO;
		tablero[11][8] = VACIO;
		tablero[6][7]=VACIO;
		tablero[12][8] = FINAL;
		tablero[13][8] = FINAL;
		//almacen
		for(int i=9;i<12;i++)
			for(int j=11;j<14;j++)
				tablero[j][i] = FINAL;
		
		//piezas
		tablero[5][8] = BLOQUE;
		tablero[5][9] = BLOQUE;
		tablero[5][11] = BLOQUE;
		tablero[6][11] = BLOQUE;
		tablero[7][9] = BLOQUE;
		tablero[9][9] = BLOQUE;
		tablero[12][7] = BLOQUE;
		tablero[12][4] = BLOQUE;
		tablero[13][4] = BLOQUE;
		tablero[8][5] = BLOQUE;
		tablero[6][6] = BLOQUE;
		
		paredes(7);
	}

	private void nivel8() {
		direccion= DR;
		// 18 = the goal block at x 4..9, y 12..14 (6 by 3), matching eighteen boxes.
		porcolocar = 18;
		POSX = 2; POSY = 6;
		// The start cell (2,6) lies on row y = 6, which begins at x = 2.
		tablero[4][1]= VACIO;tablero[5][1]= VACIO;
		//hueco
		for(int j =4;j<16;j++)
			tablero[j][2] = VACIO;
		for(int j =4; j< 16; j++)
			if(j!=6 && j!=10) tablero[j][3] = VACIO;
		for(int j =4; j< 16; j++)
			if(j!=11) tablero[j][4] = VACIO;
		for(int j =4; j< 16; j++)
			if(j!=6 && j!=8 && j!=11 && j!=12 && j!=13 && j!=14) tablero[j][5] = VACIO;
		for(int j =2; j< 16; j++)
			if(j!=3 && j!=11 && j!=12) tablero[j][6] = VACIO;
		for(int j =2; j< 16; j++)
			if(j!=8 && j!=10 && j!=14) tablero[j][7] = VACIO;
		for(int j =2; j< 16; j++)tablero[j][8] = VACIO;
		tablero[6][9] = VACIO;
		tablero[7][9] = VACIO; 
		
		for(int i=10; i<12; i++)
			for(int j =4; j<10;j++)
				tablero[j][i] = VACIO;
		
		for(int i=12; i<15; i++)
			for(int j =4; j<10;j++)
				tablero[j][i] = FINAL;
		
		//bloques
		tablero[5][3] = BLOQUE;
		tablero[6][4] = BLOQUE;
		tablero[5][5] = BLOQUE;	
		tablero[4][6] = BLOQUE;		
		tablero[6][6] = BLOQUE;		
		tablero[6][7] = BLOQUE;		
		tablero[5][8] = BLOQUE;
		
		tablero[8][2] = BLOQUE;
		tablero[8][3] = BLOQUE;
		tablero[8][4] = BLOQUE;
		tablero[8][6] = BLOQUE;
		tablero[9][7] = BLOQUE;
		tablero[10][8] = BLOQUE;
		
		tablero[12][8] = BLOQUE;
		tablero[14][8] = BLOQUE;
		tablero[14][2] = BLOQUE;
		tablero[12][2] = BLOQUE;
		
		tablero[13][3] = BLOQUE;
		
		paredes(8);
	}
	
	private void nivel9() {
// 14 goals: the block at x 14..16, y 2..6 minus (15,4), that is 15 - 1, matching fourteen boxes.
direccion= DR;	porcolocar = 14;POSX = 2; POSY = 11;
				
		//hueco delantera
		for(int i=2;i<7;i++)	for(int j=12;j<14;j++)	tablero[j][i] = VACIO;	
		for(int j=8;j<12;j++)	tablero[j][4] = VACIO;	
				
		tablero[8][5] = VACIO;
		tablero[9][5] = VACIO;
				
		tablero[9][6] = VACIO;
		tablero[9][7] = VACIO;
				
		//hueco arriba
		for(int j=7;j<12;j++)
			tablero[j][8] = VACIO;	
				
		for(int i=9;i<14;i++){
			for(int j=7;j<13;j++)
				tablero[j][i] = VACIO;
		}	
		for(int i=10;i<12;i++){
			for(int j=3;j<6;j++)
				tablero[j][i] = VACIO;
		}	
		tablero[2][11] = VACIO;
		tablero[6][11] = VACIO;
		tablero[13][11] = VACIO;
				
		for(int i=10;i<12;i++){
			for(int j=14;j<17;j++)
				tablero[j][i] = VACIO;
		}
				
		// (15,4) stays floor because the goal loop below skips exactly that cell.
		tablero[15][4] = VACIO;
		//almacen
		for(int i=2;i<7;i++){
			for(int j=14;j<17;j++)
				if(!(i==4 && j==15))tablero[j][i] = FINAL;
		}
		
		//bloques
		tablero[4][11] = BLOQUE;
		tablero[7][11] = BLOQUE;	
		tablero[7][10] = BLOQUE;	
		tablero[8][12] = BLOQUE;	
		tablero[9][12] = BLOQUE;		
		tablero[11][12] = BLOQUE;
				
		tablero[12][11] = BLOQUE;		
		tablero[15][11] = BLOQUE;	
				
		tablero[8][8] = BLOQUE;	
		tablero[9][8] = BLOQUE;	
		tablero[10][8] = BLOQUE;
		tablero[9][9] = BLOQUE;		
		tablero[9][10] = BLOQUE;		
		tablero[11][9] = BLOQUE;	
				
		paredes(9);
	}
	
	private void nivel10() {
// 32 goals: 4 at x 2..3, y 10..11, 21 at x 15..17, y 2..8, one at (16,9) and 6 at x = 17, y 9..14.
// They match thirty-two boxes.
direccion=DW;porcolocar = 32;POSX = 2; POSY = 1;
						
		//delantera
		tablero[2][1]= VACIO;
		for(int i=2;i<5;i++)
			for(int j=1;j<6;j++)
				tablero[j][i] = VACIO;
		for(int j=3;j<6;j++)
			tablero[j][5] = VACIO;
		
		//arriba
		for(int i=1;i<7;i++){
			for(int j=7;j<14;j++)
				tablero[j][i] = VACIO;
		}
		for(int j=1;j<6;j++)
			tablero[j][6] = VACIO;	
		for(int j=1;j<5;j++)
			tablero[j][7] = VACIO;	
		tablero[11][7] = VACIO;
		for(int i=8;i<13;i++){
			for(int j=7;j<14;j++)
				tablero[j][i] = VACIO;
		}
				
		tablero[2][8] = VACIO;	
		tablero[1][9] = VACIO;	
		tablero[2][9] = VACIO;
		tablero[1][10] = VACIO;		
		tablero[11][1] = VACIO;
				
		tablero[1][11] = VACIO;	
		
		// These four goal cells replace floor that the loops above opened.
		tablero[2][10] = FINAL;
		tablero[3][10] = FINAL;
		tablero[2][11] = FINAL;
		tablero[3][11] = FINAL;
				
		tablero[4][8] = VACIO;
		for(int i=8;i<15;i++)
			tablero[5][i] = VACIO;
				
		for(int j=6;j<16;j++)
			tablero[j][14] = VACIO;	
				
		tablero[14][10] = VACIO;
		tablero[15][10] = VACIO;
		tablero[14][11] = VACIO;
		tablero[15][11] = VACIO;
				
		tablero[15][12] = VACIO;
		tablero[15][13] = VACIO;
				
		tablero[15][1] = VACIO;		
		tablero[16][1] = VACIO;		
		tablero[17][1] = VACIO;		
		tablero[14][2] = VACIO;		
				
		tablero[6][2] = VACIO;
				
		for(int i=2;i<9;i++){
			for(int j=15;j<18;j++)
				tablero[j][i] = FINAL;
		} 
		tablero[16][9] = FINAL;		
		for(int i=9;i<15;i++)
			tablero[17][i] = FINAL;
				
		//dibujar bloques
		tablero[2][2] = BLOQUE;
		tablero[3][2] = BLOQUE;
		tablero[3][3] = BLOQUE;
		tablero[4][3] = BLOQUE;	
		tablero[5][3] = BLOQUE;	
		tablero[2][4] = BLOQUE;	
		tablero[7][2] = BLOQUE;	
		tablero[8][2] = BLOQUE;		
		tablero[8][4] = BLOQUE;		
		tablero[9][4] = BLOQUE;
				
		tablero[9][5] = BLOQUE;		
		tablero[8][6] = BLOQUE;		
		tablero[10][6] = BLOQUE;	
				
		tablero[11][2] = BLOQUE;	
		tablero[11][3] = BLOQUE;
		tablero[11][4] = BLOQUE;		
		tablero[12][4] = BLOQUE;	
				
		tablero[12][6] = BLOQUE;	
		tablero[13][2] = BLOQUE;
				
		tablero[9][9] = BLOQUE;
		tablero[9][8] = BLOQUE;		
		tablero[9][10] = BLOQUE;		
		tablero[8][9] = BLOQUE;
		tablero[9][11] = BLOQUE;
		tablero[10][11] = BLOQUE;
		tablero[8][11] = BLOQUE;	
				
		tablero[11][9] = BLOQUE;	
		tablero[11][8] = BLOQUE;		
				
		tablero[13][9] = BLOQUE;	
		tablero[13][11] = BLOQUE;		
				
		tablero[12][11] = BLOQUE;	
		tablero[14][11] = BLOQUE;		
		paredes(10);
	}
	
	private void nivel11() {
direccion = DW;
// 14 = (1,10) plus the block at x 1..5, y 11..13 minus (3,11) and (4,12), that is 1 + 15 - 2.
porcolocar = 14;	POSX = 7; POSY = 3;

			tablero[6][2]= VACIO;
			tablero[7][2]= VACIO;
			
			//delantera
			for(int i=1;i<3;i++){
				for(int j=11;j<13;j++)
					tablero[j][i] = VACIO;
			}
			for(int j=4;j<13;j++)
					tablero[j][3] = VACIO;
					
			for(int j=3;j<12;j++){
				if(j!=9 && j!=10)tablero[j][4] = VACIO;
			}
			for(int j=5;j<12;j++){
				if(j!=6 && j!=7)tablero[j][5] = VACIO;
			}
			
			tablero[2][5] = VACIO;
			tablero[3][5] = VACIO;
					
			for(int j=2;j<12;j++)
				if(j!=3 && j!=10)tablero[j][6] = VACIO; 
				
			for(int j=2;j<14;j++)
				if(j!=7 && j!=10)tablero[j][7] = VACIO;
			
			//arriba
			for(int j=4;j<18;j++)
					if(j!=8 && j!=14)tablero[j][8] = VACIO;
			
			for(int j=7;j<18;j++)tablero[j][9] = VACIO;
			tablero[9][10] = VACIO;
			tablero[10][10] = VACIO;
			

			for(int j=2;j<6;j++)	tablero[j][10] = VACIO;			
			tablero[3][11] = VACIO;
			tablero[4][9] = VACIO;
				
				//almacen
			tablero[1][10]= FINAL;
			for(int i=11;i<14;i++){
					for(int j=1;j<6;j++){
						// The two excluded cells keep their earlier values: (3,11) stays floor,
						// and (4,12) stays NADA, which paredes then walls in.
						if(!(j==3 && i==11) && !(j==4 && i==12))tablero[j][i] = FINAL;
					}
			}
					
			//bloques
			for(int i=4;i<8;i++) tablero[5][i] = BLOQUE;
			
			tablero[7][4] = BLOQUE;
			tablero[8][4] = BLOQUE;	
				
			tablero[10][3] = BLOQUE;	
			tablero[11][2] = BLOQUE;	
			
			tablero[7][6] = BLOQUE;	
			tablero[8][6] = BLOQUE;	
				
			tablero[8][9] = BLOQUE;	
				
			tablero[11][8] = BLOQUE;	
			tablero[12][8] = BLOQUE;	
			tablero[12][7] = BLOQUE;	
			
			paredes(11);	
		}
	
	private void nivel12() {
direccion = DW;
// 15 = the goal block at x 14..16, y 6..10, matching fifteen boxes.
porcolocar = 15;
				POSX = 8; POSY = 5;
				
				for(int j=2;j<16;j++)
					tablero[j][2] = VACIO;
				
				for(int i=2;i<10;i++)tablero[2][i] = VACIO;
				 
				for(int i=4;i<6;i++){
					for(int j=4;j<13;j++)tablero[j][i] = VACIO;
				}
				for(int i=6;i<8;i++){
					for(int j=4;j<11;j++)tablero[j][i] = VACIO;
				}
				
				for(int i=11;i<13;i++){
					for(int j=10;j<15;j++)tablero[j][i] = VACIO;
				}	
				for(int i=3;i<11;i++){
					if(i!=6)tablero[11][i] = VACIO;
				}
					
				for(int j=3;j<9;j++){
					if(j!=7)tablero[j][9] = VACIO;
				}
				
				for(int j=6;j<11;j++)tablero[j][8] = VACIO;
				
				
				//hueco
				for(int j=12;j<16;j++)
					tablero[j][3] = VACIO;				
				
				tablero[15][4] = VACIO;
				tablero[14][4]= VACIO;
				tablero[15][5]= VACIO;
						
				tablero[6][10]= VACIO;
				tablero[7][10]= VACIO;
				tablero[8][10]= VACIO;
				
				tablero[4][3]= VACIO;
				
				//almacen
				for(int i=6;i<11;i++)
					for(int j=14;j<17;j++)
						tablero[j][i] = FINAL;
				
				// A step of 2 places boxes on every other cell: x 6, 8, 10 and 12 at y = 4.
				for(int j=6;j<13;j+=2)tablero[j][4] = BLOQUE;
				tablero[7][5] = BLOQUE;
				tablero[9][5] = BLOQUE;
				
				for(int j=6;j<11;j+=2)tablero[j][6] = BLOQUE;
				
				tablero[7][7] = BLOQUE;
				tablero[9][7] = BLOQUE;
				
				for(int j=6;j<11;j++){
					if(j!=9)tablero[j][8] = BLOQUE;
				}
				paredes(12);
	}
	
	private void nivel13() {
				direccion=DR;
				// 16 goals, the columns x = 14 and x = 16 for y 4..10 plus (15,4) and (15,10),
				// matching sixteen boxes.
				porcolocar = 16;
				POSX = 6; POSY = 5;
				
				for(int j =4; j<11; j++)
					if(j!=8 && j!=7)tablero[j][2] = VACIO;
				
				for(int j =3; j<16; j++)
					if(j!=8&&j!=11)tablero[j][3] = VACIO;
				
				for(int j =1; j<18; j++)
					if(j!=5&&j!=8&&j!=11)tablero[j][4] = VACIO;
				
				for(int j =1; j<18; j++)
					if(j!=2&&j!=5&&j!=8&&j!=9&&j!=11&&j!=13&&j!=15)tablero[j][5] = VACIO;
				
				for(int j =1; j<18; j++)
					if(j!=3&&j!=5&&j!=9)tablero[j][6] = VACIO;
				
				for(int j =1; j<18; j++)
					if(j!=9&&j!=11&&j!=13&&j!=15)tablero[j][7] = VACIO;
				
				for(int j =1; j<18; j++)
					if(j!=4&&j!=5&&j!=8&&j!=9)tablero[j][8] = VACIO;
				
				for(int j =1; j<18; j++)
					if(j!=4&&j!=8&&j!=9&&j!=11&&j!=13&&j!=15)tablero[j][9] = VACIO;
				
				for(int j =2; j<18; j++)
					tablero[j][10] = VACIO;
				tablero[2][11] = VACIO;
				tablero[3][11] = VACIO;
				tablero[2][12] = VACIO;
				tablero[3][12] = VACIO;
				
				
				for(int j =10; j<14; j++)
					tablero[j][11] = VACIO;
				
				tablero[16][11] = VACIO;
				tablero[17][11] = VACIO;
				
				tablero[9][9] = VACIO;
				
				//bloques
				tablero[3][4] = BLOQUE;
				
				tablero[6][4] = BLOQUE;
				tablero[4][5] = BLOQUE;
				
				tablero[7][5] = BLOQUE;
				tablero[6][6] = BLOQUE;
				
				tablero[7][7] = BLOQUE;
				tablero[2][7] = BLOQUE;
				
				tablero[2][9] = BLOQUE;
				tablero[2][11] = BLOQUE;
				tablero[3][10] = BLOQUE;
				
				tablero[6][10] = BLOQUE;
				tablero[10][10] = BLOQUE;
				tablero[10][8] = BLOQUE;
				tablero[12][8] = BLOQUE;
				tablero[12][9] = BLOQUE;
				tablero[13][10] = BLOQUE;
				
				// Goals are written after the boxes, so a box in these columns would be replaced;
				// none of the boxes above has x 14, 15 or 16.
				for(int i=4;i<11;i++)tablero[14][i] = FINAL;
				
				for(int i=4;i<11;i++)tablero[16][i] = FINAL;
				tablero[15][4] = FINAL;
				tablero[15][10] = FINAL;
				
				paredes(13);
	}
	
	private void nivel14() {
		direccion = IZ;
				// All 70 boxes sit on FINAL cells but are stored as BLOQUE, so all 70 count as
				// unplaced. The 140 goal cells in the two areas leave 70 goals free for them.
				porcolocar = 70;
				// The start cell (1,1) is on the corridor ring that is opened at the end of this
				// method.
				POSX = 1; POSY = 1;
				
				//paredes
				for(int j=0;j<19;j++)tablero[j][0] = PARED;
				for(int j=0;j<19;j++)tablero[j][14] = PARED;
				for(int i=0;i<15;i++)tablero[0][i] = PARED;
				for(int i=0;i<15;i++)tablero[18][i] = PARED;
				
				//Almacen
				for(int i=2;i<7;i++)
					for(int j=2;j<17;j++)
						tablero[j][i] = FINAL;
				
				for(int i=8;i<13;i++)
					for(int j=3;j<16;j++)
						tablero[j][i] = FINAL;
				
				
						
				
				//rombos
				tablero[2][2] = BLOQUE;  
				tablero[3][2] = BLOQUE;  
				tablero[4][2] = BLOQUE;  
				tablero[2][3] = BLOQUE;  
				tablero[2][4] = BLOQUE;  
				tablero[3][4] = BLOQUE;  
				tablero[4][4] = BLOQUE;  
				tablero[4][5] = BLOQUE;  
				tablero[4][6] = BLOQUE;  
				tablero[2][6] = BLOQUE;  
				tablero[3][6] = BLOQUE;  
				
				
				tablero[7][2] = BLOQUE;  
				tablero[6][3] = BLOQUE;  
				tablero[6][4] = BLOQUE;  
				tablero[6][5] = BLOQUE;  
				tablero[8][3] = BLOQUE;  
				tablero[8][4] = BLOQUE;  
				tablero[8][5] = BLOQUE;  
				tablero[7][6] = BLOQUE;
																			   
				for(int i=2;i<7;i++)tablero[10][i] = BLOQUE;
				tablero[11][4] = BLOQUE;  
				for(int i=2;i<7;i++)
					if(i!=4)tablero[12][i] = BLOQUE;
				
				
				tablero[15][2] = BLOQUE;
				tablero[14][3] = BLOQUE;
				tablero[14][4] = BLOQUE;
				tablero[14][5] = BLOQUE;
				tablero[16][3] = BLOQUE;
				tablero[16][4] = BLOQUE;
				tablero[16][5] = BLOQUE;
				tablero[15][6] = BLOQUE;
				
				
				for(int i=8;i<13;i++)
					tablero[3][i] = BLOQUE;
				
				tablero[4][8] = BLOQUE;
				tablero[5][9] = BLOQUE;
				tablero[4][10] = BLOQUE;
				tablero[5][11] = BLOQUE;
				tablero[4][12] = BLOQUE;
				tablero[8][8] = BLOQUE;
				
				
				for(int i=9;i<13;i++)
					tablero[7][i] = BLOQUE;
				
				
				for(int i=9;i<13;i++)
					tablero[9][i] = BLOQUE;
				tablero[8][10] = BLOQUE;
				
				for(int i=8;i<13;i++)
					tablero[11][i] = BLOQUE;
				
				for(int i=8;i<13;i++)
					tablero[15][i] = BLOQUE;
				
				tablero[12][9] = BLOQUE;
				tablero[13][10] = BLOQUE;
				tablero[14][11] = BLOQUE;
				
				
				//pasillos
				for(int j=1;j<18;j++)tablero[j][1] = VACIO;
				
				for(int i=2;i<14;i++)tablero[1][i] = VACIO;
				
				for(int j=2;j<18;j++)tablero[j][13] = VACIO;
				
				for(int i=2;i<13;i++)tablero[17][i] = VACIO;
				
				for(int j=2;j<17;j++)tablero[j][7] = VACIO;
				
				for(int i=8;i<13;i++)tablero[2][i] = VACIO;
				
				for(int i=8;i<13;i++)tablero[16][i] = VACIO;

	}
	
	private void nivel15() {
direccion= IZ;
			// 18 = the goal block at x 6..11, y 4..6 (6 by 3), matching eighteen boxes. None of
			// the boxes is inside that block, so writing the goals last removes none.
			porcolocar = 18;
			POSX = 10; POSY = 2;
			
			for(int j=8;j<13;j++)
				for(int i=1;i<3;i++)
					tablero[j][i] = VACIO;
			
			tablero[3][5] = VACIO;
			tablero[4][5] = VACIO;
			tablero[5][5] = VACIO;
			tablero[3][7] = VACIO;
			
			
			tablero[4][7] = VACIO;
			
			
			
			for(int j=2;j<7;j++)tablero[j][2] = VACIO;
			
			for(int j=2;j<9;j++)if(j!=5)tablero[j][3] = VACIO;
			
			for(int i=8;i<11;i++)
				tablero[1][i] = VACIO;
								
			for(int i=4;i<11;i++)
				tablero[2][i] = VACIO;
			
			for(int j=4;j<14;j++)if(j!=8)tablero[j][8] = VACIO;
			
			for(int j=3;j<13;j++) if(j!=10)tablero[j][9] = VACIO;
			
			for(int j=3;j<8;j++)tablero[j][10] = VACIO;
			
			for(int j=5;j<11;j++)tablero[j][11] = VACIO;
			
			tablero[7][12] = VACIO;
			
			for(int j=7;j<12;j++)tablero[j][13] = VACIO;

			
			for(int j=11;j<14;j++)
				for(int i=10;i<13;i++)
					tablero[j][i] = VACIO;
			
			tablero[9][7] = VACIO;
			
			for(int i=4;i<15;i++)
				tablero[15][i] = VACIO;
			
			
			// Sets (15,5) back to NADA after the column loop. The gap touches floor, so paredes
			// turns it into a wall.
			tablero[15][5] = NADA;
			
			tablero[14][14] = VACIO;
			tablero[14][13] = VACIO;
			tablero[13][13] = VACIO;
			
			tablero[12][6] = VACIO;
			tablero[13][6] = VACIO;
			tablero[13][7] = VACIO;
			
			tablero[14][4] = VACIO;
			tablero[14][5] = VACIO;
			tablero[14][6] = VACIO;
			tablero[16][4] = VACIO;
			tablero[16][5] = VACIO;
			tablero[16][6] = VACIO;
	
			tablero[9][2] = BLOQUE;

			tablero[12][2] = BLOQUE;

			tablero[2][3] = BLOQUE;

			tablero[3][3] = BLOQUE;
			tablero[5][5] = BLOQUE;

			tablero[15][7] = BLOQUE;
			
			tablero[11][8]  = BLOQUE;
			
			tablero[12][9] = BLOQUE;
			tablero[11][10] = BLOQUE;
			tablero[12][10] = BLOQUE;
			tablero[10][11] = BLOQUE;
			tablero[7][9] = BLOQUE;
			tablero[6][9] = BLOQUE;
			tablero[5][9] = BLOQUE;
			tablero[6][10] = BLOQUE;
			tablero[4][10] = BLOQUE;
			tablero[3][9] = BLOQUE;
			tablero[4][8] = BLOQUE;
			
			for(int j=6;j<12;j++)
				for(int i=4;i<7;i++)
					tablero[j][i] = FINAL;
			paredes(15);
	}
	
	private void nivel16() {
		direccion = UP;
		// Two boxes at (6,5) and (6,7) for two goals at (11,5) and (11,7).
		porcolocar = 2;
		POSX = 5; POSY = 8;

		// Floor rectangle x 5..12, y 4..8. x = 8 is left NADA on rows 5, 6 and 8, and paredes
		// turns those cells into pillars.
		for(int j=5;j<13;j++)tablero[j][4] = VACIO;
		for(int j=5;j<13;j++){if(j!=8)tablero[j][5] = VACIO;}
		for(int j=5;j<13;j++){if(j!=8)tablero[j][6] = VACIO;}
		for(int j=5;j<13;j++)tablero[j][7] = VACIO;
		for(int j=5;j<13;j++){if(j!=8)tablero[j][8] = VACIO;}

		tablero[11][5] = FINAL;
		tablero[11][7] = FINAL;

		tablero[6][5] = BLOQUE;
		tablero[6][7] = BLOQUE;
		paredes(16);
	}

	private void nivel17() {
		direccion = DR;
		// Three boxes for three goals.
		porcolocar = 3;
		POSX = 4; POSY = 8;

		for(int j=4;j<13;j++)tablero[j][3] = VACIO;
		// The holes at (9,4), (7,5) and (9,6) become wall pillars.
		for(int j=4;j<13;j++){if(j!=9)tablero[j][4] = VACIO;}
		for(int j=4;j<13;j++){if(j!=7)tablero[j][5] = VACIO;}
		for(int j=4;j<13;j++){if(j!=9)tablero[j][6] = VACIO;}
		for(int j=4;j<13;j++)tablero[j][7] = VACIO;
		for(int j=4;j<13;j++)tablero[j][8] = VACIO;

		tablero[11][4] = FINAL;
		tablero[12][4] = FINAL;
		tablero[11][7] = FINAL;

		tablero[5][4] = BLOQUE;
		tablero[6][4] = BLOQUE;
		tablero[5][7] = BLOQUE;
		paredes(17);
	}

	private void nivel18() {
		direccion = UP;
		// Three boxes at y = 7 and three goals at y = 3, each pair sharing its x.
		porcolocar = 3;
		POSX = 8; POSY = 9;

		for(int j=5;j<12;j++)tablero[j][3] = VACIO;
		for(int j=5;j<12;j++)tablero[j][4] = VACIO;
		// Row y = 5 covers only x 6..10 minus 7 and 9, so x 5, 7, 9 and 11 on that row become
		// walls.
		for(int j=6;j<11;j++){if(j!=7 && j!=9)tablero[j][5] = VACIO;}
		for(int j=5;j<12;j++)tablero[j][6] = VACIO;
		for(int j=5;j<12;j++)tablero[j][7] = VACIO;
		for(int j=5;j<12;j++)tablero[j][8] = VACIO;
		for(int j=5;j<12;j++)tablero[j][9] = VACIO;

		tablero[6][3] = FINAL;
		tablero[8][3] = FINAL;
		tablero[10][3] = FINAL;

		tablero[6][7] = BLOQUE;
		tablero[8][7] = BLOQUE;
		tablero[10][7] = BLOQUE;
		paredes(18);
	}

	private void nivel19() {
		direccion = DR;
		// Four goals, (11,4), (12,4), (13,5) and (13,6), for four boxes.
		porcolocar = 4;
		POSX = 4; POSY = 8;

		for(int j=4;j<14;j++)tablero[j][3] = VACIO;
		for(int j=4;j<14;j++){if(j!=9)tablero[j][4] = VACIO;}
		for(int j=4;j<14;j++)tablero[j][5] = VACIO;
		for(int j=4;j<14;j++){if(j!=7 && j!=12)tablero[j][6] = VACIO;}
		for(int j=4;j<14;j++)tablero[j][7] = VACIO;
		for(int j=4;j<14;j++)tablero[j][8] = VACIO;

		tablero[11][4] = FINAL;
		tablero[12][4] = FINAL;
		tablero[13][5] = FINAL;
		tablero[13][6] = FINAL;

		tablero[5][4] = BLOQUE;
		tablero[5][5] = BLOQUE;
		tablero[9][6] = BLOQUE;
		tablero[6][7] = BLOQUE;
		paredes(19);
	}

	private void nivel20() {
		direccion = UP;
		// Four goals in the column x = 9 for y 3..6, and four boxes.
		porcolocar = 4;
		POSX = 7; POSY = 8;

		for(int j=6;j<11;j++)tablero[j][2] = VACIO;
		for(int j=4;j<12;j++)tablero[j][3] = VACIO;
		for(int j=4;j<12;j++){if(j!=7 && j!=10)tablero[j][4] = VACIO;}
		for(int j=4;j<11;j++)tablero[j][5] = VACIO;
		for(int j=4;j<13;j++){if(j!=5)tablero[j][6] = VACIO;}
		for(int j=4;j<13;j++)tablero[j][7] = VACIO;
		// This loop runs once and opens only (7,8), the start cell.
		for(int j=7;j<8;j++)tablero[j][8] = VACIO;

		tablero[9][3] = FINAL;
		tablero[9][4] = FINAL;
		tablero[9][5] = FINAL;
		tablero[9][6] = FINAL;

		tablero[7][3] = BLOQUE;
		tablero[5][4] = BLOQUE;
		tablero[6][5] = BLOQUE;
		tablero[7][6] = BLOQUE;
		paredes(20);
	}

	/**
	 * Surrounds the map with walls. Four passes turn each NADA cell that shares an edge with a
	 * VACIO, FINAL or BLOQUE cell into PARED, one pass per neighbour side. A wall made in one pass
	 * does not count as floor in the next, so cells that touch floor only at a corner stay NADA.
	 * The switch then sets listed cells to PARED, such as those corners.
	 */
	private void paredes( int nivel) {
		int i,j;
		// Pass 1 walls the cell above floor (neighbour at y+1); y stops at 15 so that y+1 stays
		// within 0..16.
		for( i=0;i<M-9;i++){
			for(j=0;j<N;j++){
				// BFINAL is not in the floor test; builders never place it, so it does not occur
				// when a level loads.
				if(tablero[j][i]==NADA && (tablero[j][i+1]==VACIO || tablero[j][i+1]==FINAL || tablero[j][i+1]==BLOQUE))
					tablero[j][i] = PARED;
			}
		}
		
		// Pass 2 walls the cell left of floor (neighbour at x+1); x stops at 17, and y runs only
		// to 15 in this pass.
		for(j=0;j<N-1;j++){
			for(i=0;i<M-9;i++){
				if(tablero[j][i]==NADA  && (tablero[j+1][i]==VACIO || tablero[j+1][i]==FINAL || tablero[j+1][i]==BLOQUE))
					tablero[j][i] = PARED;
			}
		}
		
		// Pass 3 walls the cell below floor (neighbour at y-1), starting at y = 1.
		for( i=1;i<M-9;i++){
			for(j=N-1;j>=0;j--){
				if(tablero[j][i]==NADA && (tablero[j][i-1]==VACIO || tablero[j][i-1]==FINAL || tablero[j][i-1]==BLOQUE))
					tablero[j][i] = PARED;
			}
		}
		
		// Pass 4 walls the cell right of floor (neighbour at x-1), starting at x = 1, with y
		// running from 16 down to 0.
		for(j=1;j<N;j++){
			for(i=M-9;i>=0;i--){
				if(tablero[j][i]==NADA  && (tablero[j-1][i]==VACIO || tablero[j-1][i]==FINAL || tablero[j-1][i]==BLOQUE))
					tablero[j][i] = PARED;
			}
		}
		
		// Paredes que pueda quedar suelto o abiertas  
		switch(nivel){														
			// Level 14 has no case, since nivel14 builds its own border and does not call this
			// method.
			case 1: tablero[4][2] = PARED; tablero[8][2] = PARED;
					tablero[2][5] = PARED; tablero[9][5] = PARED;
					
					tablero[0][7] = PARED; tablero[18][7] = PARED;
					tablero[13][7] = PARED;
					
					tablero[0][10] = PARED; 
					
					tablero[4][12] = PARED; tablero[10][12] = PARED;
					tablero[12][11] = PARED; tablero[13][11] = PARED;
					tablero[18][11] = PARED;
					break;
			case 2: tablero[3][3] = PARED; tablero[8][3] = PARED;
					tablero[14][3] = PARED;
					tablero[16][4] = PARED;
					tablero[16][8] = PARED;
					tablero[16][12] = PARED;
					tablero[10][12] = PARED;
					tablero[5][12] = PARED;
					tablero[3][9] = PARED;
					break;
			case 3: tablero[1][8] = PARED;
					tablero[1][10] = PARED;
					tablero[1][12] = PARED;
					
					tablero[8][12] = PARED;
					tablero[17][11] = PARED;
					tablero[17][8] = PARED;

					tablero[16][3] = PARED;
					tablero[16][5] = PARED;				

					tablero[9][3] = PARED;
					tablero[9][7] = PARED;
					tablero[8][8] = PARED;
					break;
			case 4: tablero[0][3] = PARED;
					tablero[0][9] = PARED;
					tablero[0][14] = PARED; tablero[5][14] = PARED;
					tablero[5][9] = PARED; tablero[5][3] = PARED;
					tablero[10][14] = PARED; tablero[11][13] = PARED;
					tablero[11][11] = PARED; tablero[11][9] = PARED;
					tablero[18][7] = PARED; tablero[18][1] = PARED;
					tablero[13][1] = PARED; tablero[11][1] = PARED;
					break;				
			case 5: tablero[1][6] = PARED; tablero[1][10] = PARED;
					tablero[9][12] = PARED; tablero[11][14] = PARED; tablero[16][14] = PARED;
					tablero[16][10] = PARED; tablero[9][2] = PARED;
					
					tablero[13][2] = PARED; tablero[17][3] = PARED;
					tablero[17][7] = PARED; 
					break;				
			case 6: tablero[3][3] = PARED; tablero[3][9] = PARED; tablero[6][13] = PARED;
					tablero[9][13] = PARED; tablero[10][13] = PARED; tablero[14][13] = PARED; 
					tablero[14][4] = PARED; tablero[13][3] = PARED;tablero[11][3] = PARED;
					tablero[10][4] = PARED; tablero[8][3] = PARED;  
					break;				
			case 7: tablero[4][3] = PARED; tablero[6][3] = PARED; tablero[9][3] = PARED; 
					tablero[10][2] = PARED; tablero[14][2] = PARED; tablero[15][3] = PARED;
					tablero[15][7] = PARED; tablero[14][12] = PARED; tablero[10][12] = PARED;
					tablero[8][12] = PARED; tablero[6][13] = PARED; tablero[3][13] = PARED;
					tablero[3][7] = PARED; tablero[3][4] = PARED; tablero[9][7] = PARED; 
					tablero[10][7] = PARED;
					break;				
			case 8: tablero[3][0] = PARED; tablero[6][0] = PARED; tablero[16][1] = PARED; 
					tablero[16][9] = PARED; tablero[10][15] = PARED; tablero[3][15] = PARED;
					tablero[1][9] = PARED; tablero[1][5] = PARED;
					break;				
			case 9: tablero[1][10] = PARED; tablero[1][12] = PARED; tablero[2][9] = PARED;
					tablero[6][7] = PARED; tablero[7][6] = PARED; tablero[7][3] = PARED;
					tablero[11][1] = PARED; tablero[17][1] = PARED; tablero[17][7] = PARED;
					tablero[17][9] = PARED; tablero[17][12] = PARED; tablero[13][14] = PARED;
					
					tablero[6][14] = PARED; tablero[13][8] = PARED;
					break;				
			case 10: tablero[6][7] = PARED; tablero[1][0] = PARED; tablero[0][1] = PARED;
					tablero[3][0] = PARED; tablero[6][0] = PARED; tablero[18][0] = PARED;
					tablero[18][15] = PARED; tablero[16][15] = PARED; tablero[4][15] = PARED;
					
					tablero[0][5] = PARED; tablero[0][8] = PARED; tablero[14][0] = PARED;
					tablero[0][11] = PARED; tablero[1][12] = PARED;
					tablero[0][12] = PARED;
					break;				
			case 11: tablero[3][2] = PARED; tablero[2][3] = PARED; tablero[1][4] = PARED;
					tablero[1][8] = PARED; tablero[0][9] = PARED; tablero[0][14] = PARED;
					tablero[6][14] = PARED; tablero[8][11] = PARED; tablero[11][11] = PARED;
					tablero[18][10] = PARED; tablero[18][7] = PARED; tablero[14][6] = PARED;
					tablero[13][4] = PARED; tablero[13][0] = PARED; tablero[10][0] = PARED;
					tablero[8][1] = PARED; tablero[5][1] = PARED;
					break;				
			case 12: tablero[1][1] = PARED; tablero[5][6] = PARED; tablero[16][1] = PARED;
					tablero[1][10] = PARED; tablero[5][11] = PARED; tablero[9][13] = PARED;
					tablero[15][13] = PARED; tablero[17][11] = PARED; tablero[17][5] = PARED;
					break;				
			case 13: tablero[3][1] = PARED; tablero[2][2] = PARED; tablero[0][3] = PARED;
					tablero[0][10] = PARED; tablero[3][1] = PARED; tablero[1][13] = PARED;
					tablero[4][13] = PARED; tablero[9][12] = PARED; tablero[14][12] = PARED;
					tablero[15][12] = PARED; tablero[18][12] = PARED; tablero[18][3] = PARED;
					tablero[16][2] = PARED; tablero[11][1] = PARED; tablero[8][1] = PARED;
					tablero[7][1] = PARED;
					break;				
			case 15: tablero[1][1] = PARED; tablero[0][7] = PARED; tablero[0][11] = PARED;
					tablero[4][12] = PARED; tablero[6][14] = PARED; tablero[12][14] = PARED;
					tablero[13][15] = PARED; tablero[16][15] = PARED; tablero[7][0] = PARED;
					
					tablero[13][0] = PARED; tablero[13][3] = PARED;
					tablero[17][3] = PARED; tablero[17][7] = PARED;
					break;
			// Example: level 16's floor spans x 5..12, y 4..8, so (4,3) touches floor only
			// diagonally at (5,4). No pass walls it, so this case does.
			case 16: tablero[4][3] = PARED; tablero[13][3] = PARED; tablero[4][9] = PARED; tablero[8][9] = PARED; tablero[13][9] = PARED;
					break;
			case 17: tablero[3][2] = PARED; tablero[13][2] = PARED; tablero[3][9] = PARED; tablero[13][9] = PARED;
					break;
			case 18: tablero[4][2] = PARED; tablero[12][2] = PARED; tablero[4][5] = PARED; tablero[12][5] = PARED; tablero[4][10] = PARED; tablero[12][10] = PARED;
					break;
			case 19: tablero[3][2] = PARED; tablero[14][2] = PARED; tablero[3][9] = PARED; tablero[14][9] = PARED;
					break;
			// (6,9) and (8,9) touch the start cell (7,8) only diagonally. (7,9) directly below it
			// is already a wall from pass 3.
			case 20: tablero[5][1] = PARED; tablero[11][1] = PARED; tablero[3][2] = PARED; tablero[12][2] = PARED; tablero[13][5] = PARED; tablero[3][8] = PARED; tablero[13][8] = PARED; tablero[6][9] = PARED; tablero[8][9] = PARED;
					break;
		}	

	}

}
