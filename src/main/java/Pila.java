import java.util.Stack;

/**
 * Stack of cards tied to a screen corner; only piles built with the four-argument constructor
 * accept dropped cards.
 */
public class Pila extends Stack<Carta>{
	private boolean adopta;
	private int modoAdopcion; //1 modo 3 de aumento, 2 modo 2 de decremento
	private int margenSup;
	private int esqX; //en donde termina la pila
	private int esqY; //en donde termina la pila
	public Pila(int x,int y){
		adopta = false;
		esqX = x;
		esqY = y;
	}
	public Pila(int mdAdt,int ms,int x, int y){
		adopta = true;
		modoAdopcion = mdAdt;
		margenSup = ms;
		esqX = x;
		esqY = y;
	}
	/**
	 * Accepts the dropped card only if it overlaps the pile area and fits the pile's mode; on
	 * success the card and any cards hanging from it are pushed.
	 */
	public boolean adoptaCarta(Carta cd){
		Carta tm;
		int xC = cd.getLocation().x;
		int yC = cd.getLocation().y;
		//calculas si puedes adoptar la carta cd
		tm = (this.size()<=0)?null:this.peek();
		// The card box is 75 by 98, and the vertical range grows by margenSup per card already
		// stacked, so a taller pile catches drops lower down.
		if(((xC+75 >= esqX) && (xC <= esqX+75)) && ((yC+98 >= esqY) && (yC <= esqY+98+(this.size()-1)*margenSup))){
			// Nothing lands on a face-down top card.
			if(adopta && ((tm == null) || !tm.esReverso)){
				// Mode 1 builds up by suit from an ace: an empty pile takes only 1, then the same
				// suit one higher, and only a single card with nothing hanging from it.
				if(modoAdopcion == 1){
					if((tm == null) && (cd.num !=1))
						return false;
					else if((tm == null) && (cd.num ==1)){
						adoptaYa(cd);
						return true;
					}else if((tm.palo == cd.palo) && (tm.num == (cd.num-1)) && (cd.cartaHija == null)){
						adoptaYa(cd);
					}else return false;
				}else{//if(modoAdopcion == 1)
					// Other modes build down in alternating colour from a 13, and the whole run
					// hanging from the card comes along.
					if((tm == null) && (cd.num !=13)){
						return false;
					}else if((tm == null) && (cd.num ==13)){
						adoptaYa(cd);
						return true;
					}else if((tm.num == (cd.num+1)) && (tm.color != cd.color)){
						// Linking the new card under the top card lets the run later be dragged as
						// one.
						tm.cartaHija = cd;
						adoptaYa(cd);
					}else return false;
					
				}//if(modoAdopcion == 1)
				return true;
			}else    
				return false;
		}else    
			return false;
	}
	
	/**
	 * Each card is placed margenSup below the previous one; with margenSup 20 and 3 cards already,
	 * the card sits at esqY+60. Recurses down the chain of child cards.
	 */
	public void adoptaYa(Carta cd){
		cd.esqX = esqX;
		cd.esqY = (esqY+(this.size()*margenSup));
		this.push(cd);
		if(cd.cartaHija != null)
			adoptaYa(cd.cartaHija);
	}
	/**
	 * Pops down to and including cd. If cd is not present the pile ends up empty. The new top card
	 * loses its link to the removed run.
	 */
	public void sacaCarta(Carta cd){
		//se supone que ya se hizo todo un recorrido para ver si puede sacarse
		while((size()>0)&&(pop()!=cd));
		
		if(size()>0){
			Carta tmp = pop();
			tmp.cartaHija = null;
			push(tmp);
		}//if
	}
	public int obtenEsqX(){
		return esqX;
	}
	
	public int obtenEsqY(){
		return esqY;
	}
}//class
