/*
 * Runs a snake game on a 35 x 30 grid: tab holds apples and walls, while the body lives in a
 * Lombriz. comenzar resets score, speed, walls, apples and body and creates a new thread;
 * moverLombriz starts or resumes it. The thread's run loop moves every part each tick, checks the
 * head for border, body, wall or apple hits, and repaints through the Ventana gui. A hit ends the
 * game through perder, which sends the window back to its main screen with the score.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Juego implements Runnable{
	
		public static final int CUERPO = 4;
		public static final int MANZANA = 6;
		public static final int BARRA = 7;
		public static final int NADA = -1;
		public static final int MAX_MANZANAS = 15;
		
		public static final int COL = 35;
		public static final int FIL = 30;
		
		Ventana gui;
		private Thread anim;
		private int delay = 280;
	
		/**
		 * Indexed [column][row]; each cell holds NADA, MANZANA or BARRA, while body parts are
		 * tracked only in lombriz.
		 */
		private int[][] tab;
		private int puntaje = 0;
		
		private boolean finJuego;
		private Lombriz lombriz;
		
		
		public Juego(Ventana ventana){
			gui = ventana;
			tab = new int[COL][FIL];
			// Capacity COL*FIL = 1050 parts, one per cell.
			lombriz = new Lombriz(COL*FIL);
		}
	
		public Lombriz getLombriz() {
			return lombriz;
		}

		public int getPuntaje() {
			return puntaje;
		}
		
		public void comenzar(int dificultad){
			anim = new Thread(this);
			lombriz.borrarPartes();
			puntaje = 0;
			finJuego = false;
			
			// Milliseconds slept per tick: 0 gives 280, 1 gives 150, 2 gives 50; any other value
			// keeps the previous delay.
			if(dificultad == 0)delay = 280;
			else if(dificultad == 1)delay = 150;
			else if(dificultad == 2)delay = 50;
			
			initab();
			crearBarras();
			
			for(int i = 0; i<MAX_MANZANAS;i++){
				crearManzana();
			}
			
			lombriz.init();
		}
		
		private void initab() {
			for(int i = 0; i<FIL;i++){
				for(int j = 0; j < COL; j++){
					tab[j][i] = NADA;
				}
			}
		}

		private void crearBarras(){
			
			// Two vertical walls at columns 12 and 22 over rows 6 to 22, joined by a horizontal
			// wall on row 13 across columns 12 to 21.
			for(int i = 6; i < 23;i++){
				tab[12][i] = BARRA;
				tab[22][i] = BARRA;
			}
			
			for(int j = 12; j < 22; j++){
				tab[j][13] = BARRA;
			}
		}
		
		public void moverLombriz(){

			if (!anim.isAlive()){
			 anim.start();
			}
			else{
			 anim.resume();
			}
		}
    
		public void detenerLombriz(){
			if (anim != null){
				if (!anim.isAlive()){
				 anim.stop();
				}
				else{
				  anim.suspend();
				}
			}
		}
			
    
    
		public void perder(){
			
			gui.removeAll();
			gui.pantallaPrincipal(puntaje);
			finJuego = true;
			anim = null;
		}
		
		private void crearManzana(){
			int x = 0;
			int y = 0;
			boolean salir = false;
			
			// Draws random cells until one holds no wall or apple and no body part; the loop ends
			// only when such a cell is found.
			while(!salir){
				x = (int)(Math.random()*COL);
				y = (int)(Math.random()*FIL);
				
				if(tab[x][y] == NADA &&
						!lombriz.hayCuerpo(x,y)){
					salir = true;
				}
			}			
			
			tab[x][y] = MANZANA;
		}
		
		
		private void comerManzana(){
				lombriz.alargar();
				puntaje ++;
				gui.playSound();
		}
		
	    // Run the animation (from java.lang.Runnable).
	    public void run(){

	    	try{
	    		
	    		while(!finJuego){	    		
	    			for(int i = 0; i < lombriz.getLargo(); i++){
		    			lombriz.moverParte(i);			    					    			
		    			
		    			if(i == 0){
		    				// tocaEnBorde is tested first, so the head is inside tab before
		    				// tocaBarra and tocaManzana index it; after a loss the break leaves
		    				// the remaining parts unmoved.
		    				if(lombriz.tocaEnBorde() || lombriz.tocaEnCuerpo()|| tocaBarra()){
		    					perder();
		    					break;
		    				}else if(tocaManzana()){
		    					sacarManzana(lombriz.getCabeza().x, 
		    							lombriz.getCabeza().y);
		    					crearManzana();
		    					comerManzana();
		    					gui.pintarTodo();
		    				}
		    			}else{
		    				// Each part takes the direction the part ahead just moved in as its
		    				// next direction, so a turn at the head travels back one part per
		    				// tick.
		    				lombriz.getParte(i).nextdir = 
		    					lombriz.getParte(i-1).dir;
		    			}
		    		}
	    			
	    			gui.pintarTodo();
		    		Thread.sleep(delay);
	    		}
	    		
	    	}catch(InterruptedException e){
	    		anim = null;
	    	}
	    }
	    
		private void sacarManzana(int x, int y) {
			tab[x][y] = NADA;
		}

		private boolean tocaManzana(){
			Parte cabeza = lombriz.getCabeza();			
			if(tab[cabeza.x][cabeza.y] == MANZANA){
				return true;
			}
			return false;
		}
		
		private boolean tocaBarra(){
			Parte cabeza = lombriz.getCabeza();
			if(tab[cabeza.x][cabeza.y] == BARRA){
				return true;
			}
			return false;
		}
		
		
		/**
		 * Every cell is drawn as TAMAÑO_PARTE px, and h = 20 px shifts the board down below a top strip. The
		 * head image is chosen by its direction (0..3).
		 */
		public void pintar(Graphics g){
			
			int h = 20;
			
			for(int i=0;i<FIL;i++){
				for(int j=0;j<COL;j++){
					if(tab[j][i]==MANZANA){
						g.drawImage(gui.imApple,j*Lombriz.TAMAÑO_PARTE,i*Lombriz.TAMAÑO_PARTE+h,Lombriz.TAMAÑO_PARTE,Lombriz.TAMAÑO_PARTE,gui);
					}else if(tab[j][i]==BARRA){
						g.setColor(Color.green.darker());
						g.fillOval(j*Lombriz.TAMAÑO_PARTE,i*Lombriz.TAMAÑO_PARTE+h,Lombriz.TAMAÑO_PARTE,Lombriz.TAMAÑO_PARTE);
					}
				}
			}
			
			for(int i = 0; i < lombriz.getLargo(); i++){
				Parte p = lombriz.getParte(i);
				if(i==0){
					g.drawImage(gui.heads[p.dir],p.x*Lombriz.TAMAÑO_PARTE,p.y*Lombriz.TAMAÑO_PARTE+h,Lombriz.TAMAÑO_PARTE,Lombriz.TAMAÑO_PARTE,gui);
				}else{
					g.drawImage(gui.imsnk,p.x*Lombriz.TAMAÑO_PARTE,p.y*Lombriz.TAMAÑO_PARTE+h,Lombriz.TAMAÑO_PARTE,Lombriz.TAMAÑO_PARTE,gui);
				}
			}
				
		}
	 
		public boolean isFin() {
			return finJuego;
		}

		public void setFin(boolean fin) {
			finJuego = fin;
			if(fin == true) anim = null;
		}
}
