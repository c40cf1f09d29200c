/**
 * Blocks the calling thread n milliseconds, swallowing any exception, including interruption.
 */
public class Relog {
    public void relog(int n){
        try{Thread.sleep(n);
        }catch(Exception e){}
    }//relog
}
