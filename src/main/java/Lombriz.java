/**
 * Holds the snake body as an array of Parte objects whose first largo entries are live, index 0
 * being the head. Juego moves each index every tick and asks about border, body and cell
 * collisions; setDireccion only changes the head's next direction, and alargar appends a part
 * behind the tail.
 */
public class Lombriz {

	public static final int IZ=0;
	public static final int DR=1;
	public static final int UP=2;
	public static final int DW=3;
	
	public static final int TAMAÑO_PARTE = 10;
	
	private Parte[] cuerpo;	
	private int largo = 0;

	public Lombriz(int size){
		cuerpo = new Parte[size];
		init();
	}
	
	public void init(){
		// Head at row 0 of column 5 heading down, with two parts above the board at rows -1 and -2
		// that enter as the body moves; init appends, so a restart clears parts first with
		// borrarPartes.
		addParte(new Parte(5,0,DW,Juego.CUERPO));
		addParte(new Parte(5,-1,DW,Juego.CUERPO));
		addParte(new Parte(5,-2,DW,Juego.CUERPO));
	}

	public int getLargo(){
		return largo;
	}

	public Parte getCabeza(){
		return cuerpo[0];
	}
	
	public Parte getParte(int i){
		return cuerpo[i];
	}
	
	public void addParte(Parte part){
		cuerpo[largo] = part;
		largo++;
	}
	
	public void borrarPartes(){
		for(int i = 0; i < largo; i++){
			cuerpo[i] = null;
		}		
		largo = 0;
	}
	
	public void moverParte(int i){
		
		Parte p = getParte(i);
		p.dir = p.nextdir;
		int x = p.x;
		int y = p.y;
	
		switch(p.dir) {
			case IZ : p.x = x-1; break;
			case DR : p.x = x+1; break;
			case UP : p.y = y-1; break;
			case DW : p.y = y+1; break;
		}		
	}

	public boolean tocaEnBorde() {
		
		Parte cabeza = getCabeza();
		
		if( (cabeza.x >= 0) && (cabeza.x < Juego.COL)&&
			(cabeza.y >= 0) && (cabeza.y <Juego.FIL)){
			return false;
		}		
		
		return true;
	}
	
	public boolean tocaEnCuerpo() {
		// Starts at 1 so the head is not compared with itself.
		for(int i = 1; i < largo; i++){
			Parte parte = getParte(i);
			if(getCabeza().colisiona(parte)) return true;
		}
		return false;
	}
	
	public boolean hayCuerpo(int x, int y){
		for(int i = 0; i < largo; i++){
			Parte parte = getParte(i);
			if(parte.colisiona(x,y)) return true;
		}
		return false;
	}
	
	public void setDireccion(int direccion) {
		int dirActual = getCabeza().dir;
		
		if(dirActual != direccion){
			// A turn straight back is refused, e.g. a head moving DR ignores IZ; an accepted one
			// is stored as nextdir and applied at the head's next move.
			if(!(dirActual == DR && direccion == IZ) && 
				!(dirActual == UP && direccion == DW) && 
				!(dirActual == DW && direccion == UP) && 
				!(dirActual == IZ && direccion == DR)){
							
				getCabeza().nextdir = direccion;
			}
		}
			
	}

	public void alargar() {
		int x = 0;
		int y = 0;		
		
		Parte ultimaParte = getParte(largo-1);		
		int dir = ultimaParte.dir;
		
		// The new part goes one cell behind the tail: a tail at (5,3) moving DW gets a part at
		// (5,2), also moving DW.
		if(dir == DR) {
			x = ultimaParte.x-1;
			y = ultimaParte.y;
		}
		if(dir == IZ) {
			x = ultimaParte.x+1;
			y = ultimaParte.y;
		}
		if(dir == UP) {
			y = ultimaParte.y+1;
			x = ultimaParte.x;
		}
		if(dir == DW) {
			y = ultimaParte.y-1;
			x = ultimaParte.x;
		}
				
		addParte(new Parte(x,y,dir,Juego.CUERPO));
	}
}
