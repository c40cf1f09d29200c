/**
 * Game loop thread: polls the pending key move every pass and drops the piece one row each time
 * tiempo milliseconds have elapsed.
 */
class Reloj extends Thread
{
    static final int VELOCIDAD=2;                

    TetrisPanel tetris;

    int tiempo=1000;

    public Reloj(TetrisPanel tetris, int milisegundos)
    {
        this.tetris=tetris;
        tiempo=milisegundos;
    }

    public void run()
    {
        int tgc=10;  // Intervalo invocación recolector de basura
        long antes=System.currentTimeMillis();

        // Busy loop with no sleep, so it keeps a CPU core occupied while polling; it ends when
        // the panel interrupts the clock (focus lost, game over).
        while(!isInterrupted()) {             // Hasta que se interrumpa el reloj

            // Si hay movimiento pendiente (teclas), ejecutarlo enseguida

            switch(tetris.getMovimiento()) {
            case TetrisPanel.IZDA:
                tetris.izquierda();
                break;
            case TetrisPanel.DCHA:
                tetris.derecha();
                break;
            case TetrisPanel.ROTAR:
                tetris.rotar();
                break;
            case TetrisPanel.ABAJO:
                tetris.abajoLento();
                break;
            case TetrisPanel.ABAJOR:
                tetris.abajoDeprisa();
                break;
            default:  // ningún movimiento
                break;
            }





            // ¿Ha pasado ya el tiempo suficiente?
            long ahora=System.currentTimeMillis();
            if (ahora-antes>tiempo)
            {          //Sí, ejecutar el idle process
                // Every eleventh drop requests a garbage collection, since tgc counts 10 down to
                // -1.
                if (--tgc<0)          // Es un buen momento para invocar al gc
                {
                    Runtime.getRuntime().gc();
                    tgc=10;
                }

                tetris.abajo();   // Movimiento principal: bajar una línea

                // Incrementar la velocidad (disminuir el tiempo entre movimientos)
                // hasta un máximo
                if (tiempo>100)
                    tiempo-=VELOCIDAD;
                // Actualizar instante de ejecución
                antes=ahora;
            }
        }

    }

}
