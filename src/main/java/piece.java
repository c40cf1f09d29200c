/**
 * Stores a piece's code with the coordinates where it belongs, so callers can check whether a
 * position matches them.
 */
public class piece {
	int code;
	int orgx, orgy; //coordenadas donde debe ir la pieza
	
	public piece(int number, int xPosition, int yPosition){
		code = number;
		orgx = xPosition;
		orgy = yPosition;
	}
	/**
	 * Returns true only when both coordinates match exactly.
	 */
	public boolean in_place(int x, int y){
		if(orgx == x && orgy == y) return true;
		return false;
	}
	public int get_code(){
		return code;
	}

}
