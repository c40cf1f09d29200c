/**
 * Holds a grid position, a direction, a pending next direction that starts equal to it, and an id;
 * two parts collide only when both coordinates match exactly.
 */
class Parte {
  int x,y,dir,id,nextdir;
  
  Parte(int xj,int yi,int dire,int ID) {
    x = xj;
    y = yi;
    dir = dire;
    nextdir = dire;
    id = ID;
  }
  public boolean colisiona(Parte parte){
    if(x == parte.x && y== parte.y)
      return true;
    else
      return false;
  }
  
  public boolean colisiona(int x,int y){
    if(this.x == x && this.y== y)
      return true;
    else
      return false;
  }
}
