//**************************** Tiempo *****************************
// Control de tiempo en cada buscaminas
//**************************** Tiempo *****************************

class Tiempo extends Thread{
  /**
   * Counts elapsed seconds and writes them to the panel's txtTiempo.
   */
  Buscaminas bd;
  volatile boolean Salir=false;
  int seg=0;
  
  Tiempo(PanelInterno panel){
    System.out.println("\n Comienza el tiempo...");    
    // The panel passed in must be a Buscaminas, otherwise this cast throws ClassCastException.
    bd= (Buscaminas) panel ;    
  }
  //___________________________________________________________________
  
  public void run(){
  	// A stop takes effect after the current one-second sleep, which then writes nothing.
  	while(!Salir){    	
    try{    			        		       
      sleep(1000);     
      seg++;
      if (!Salir) bd.txtTiempo.setText(Integer.toString(seg)); 
    } catch(InterruptedException ie){ System.out.println(ie); }
   } 
  }
  //___________________________________________________________________
  
  public void parar(boolean detener){
  	// parar(false) only resets the count to zero and keeps the thread ticking.
  	if (detener) Salir=true;
  	seg=0;
  	
   } 
}
