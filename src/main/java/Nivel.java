 /**
  * Supplies four fixed levels, each a 7-row by 8-column int grid holding values from -1 to 4, each
  * paired with a count from the matching getCasasN. Each getNivelN builds a new array on every
  * call, so a caller may change the grid it receives without affecting later calls. The counts are
  * literals, not derived from the grids.
  */
 public class Nivel {


 	public int[][] getNivel1( ){
 		int [][] nivel ={
 						{-1,-1,0,0,0,0,0,0},
 						{-1,-1,0,-1,-1,-1,-1,0},
 						{0,0,0,2,2,2,-1,0},
 						{0,3,-1,2,1,1,-1,0},
 						{0,-1,2,1,1,1,0,0},
 						{0,0,0,0,-1,-1,0,-1},
 						{-1,-1,-1,0,0,0,0,-1}
 					};
 		return nivel;
 	}

 	public int getCasas1( ){
 		return 5;
 	}

 	public int[][] getNivel2( ){
 		int [][] nivel ={
 						{-1,-1,0,0,0,0,0,-1},
 						{0,0,0,-1,-1,3,0,-1},
 						{0,-1,-1,2,1,-1,0,0},
 						{0,-1,-1,1,2,1,-1,0},
 						{0,0,0,-1,4,2,-1,0},
 						{-1,-1,0,-1,-1,-1,0,0},
 						{-1,-1,0,0,0,0,0,-1}
 					};
 		return nivel;		
 	}

 	public int getCasas2( ){
 		return 4;
 	}

 	public int[][] getNivel3( ){
 		int [][] nivel ={
 						{0,0,0,0,0,0,0,0},
 						{0,-1,-1,0,-1,-1,-1,0},
 						{0,-1,2,1,1,2,-1,0},
 						{0,3,2,1,4,-1,0,0},
 						{0,-1,2,1,1,2,-1,0},
 						{0,-1,-1,0,-1,-1,-1,0},
 						{0,0,0,0,0,0,0,0}
 					};
 		return nivel;
 	}

 	public int getCasas3( ){
 		return 6;
 	}

 	public int[][] getNivel4( ){
 		int [][] nivel ={
 						{-1,0,0,0,0,0,0,-1},
 						{0,0,-1,-1,-1,-1,0,0},
 						{0,-1,2,-1,2,2,-1,0},
 						{0,1,1,1,1,1,1,0},
 						{0,-1,2,2,-1,2,-1,0},
 						{0,0,0,-1,3,0,0,0},
 						{-1,-1,0,0,0,0,-1,-1}
 					};
 		return nivel;
 	}

 	public int getCasas4( ){
 		return 6;
 	}




 }
