import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Main game window. It draws everything into an off-screen image and copies that image to the
 * screen in paint, and it loads its images on a separate single-thread executor.
 */
public class Ventana extends Frame implements ActionListener, KeyListener, Runnable  {
    private static final long serialVersionUID = 1L;
	public static final int ANCHO = 350, ALTO = 320; //para definir las medidas de la pantalla

    // componentes del Main Menu
    private final Font font = new Font ("Arial", Font.BOLD, 16); 
    private final Font font2 = new Font ("Arial", Font.PLAIN, 12); 
    private final Color col1 = new Color(157,181,200);
    private Button bOk, bSalir;
    private Choice op;
    private Juego juego;
    private boolean pause = false;

    // Variables para el buffer
    BufferedImage Buffer;
    Image imBkg, imApple, heads [], imsnk;
    Graphics2D gBuffer;

    // estado del juego y de la carga de imagenes
    private boolean inGame = false, cargando = true;
    private int record = 0;
    
    private ExecutorService ejecutador; //manejador de los hilos
    private int porcentajeCarga;

    public Ventana(){
        setLayout(null);
        setSize (ANCHO, ALTO);
        setVisible (false);
     
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = this.getSize();
       
        // Clamps the frame size to the screen so the centering offsets below are never negative.
        if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
        if (frameSize.width > screenSize.width) frameSize.width = screenSize.width;
       
        this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        setResizable(false);

        // configuracion del Buffer para generar efecto de Doble Buffer y pantalla mas fluida
        Buffer = getGraphicsConfiguration().createCompatibleImage(ANCHO, ALTO);
        gBuffer = Buffer.createGraphics();

        ejecutador = Executors.newSingleThreadExecutor();

        // boton de ok
        bOk = new Button ("Comenzar");
        bOk.setBounds (100, 70, 150, 30);
        bOk.setFont (font);
        bOk.addActionListener (this);

        // boton de salir
        bSalir = new Button ("Salir");
        bSalir.setBounds (100, 200, 150, 30);
        bSalir.setFont (font);
        bSalir.addActionListener (this);

        // combo de opciones
        op = new Choice();
        op.setBounds (130, 120, 80, 60);
        op.setFont (font2);
        op.addItem ("Facil");
        op.addItem ("Medio");
        op.addItem ("Dificil");

        // creacion del Modelo
        juego = new Juego (this);

        // evento para salir de la aplicacion
        addWindowListener (new WindowAdapter(){
            public void windowClosing(WindowEvent e){
                setVisible (false);
                stop();
                dispose();
            }              
        });

        // registro de componentes en el Listener de teclado
        addKeyListener (this);

        // cargamos todas las imagenes que usaremos en una tarea aparte, una vez creados los
        // botones y el modelo que la tarea usa al terminar
        ejecutador.execute(this);
    }
    
    /**
     * Detiene las tareas que necesitan mas tiempo
     */
    public void stop(){
        // Stops the game model first, then shuts the executor down. The isShutdown check avoids a
        // second shutdown when stop is reached more than once.
        juego.setFin (true);
        if(!ejecutador.isShutdown()) ejecutador.shutdown();
    }
    
    /**
     * Tarea encargada de cargar las imagenes
     */
    public void run(){
        setTitle ("Cargando Imagenes...");
        int incremento = 14;
        MediaTracker mt = new MediaTracker (this);
        
        // Indexed by the direction codes of Lombriz, the same that keyPressed sets.
        heads = new Image[4];
        
        imApple = Toolkit.getDefaultToolkit().getImage ("imagenes/apple.gif");
        mt.addImage (imApple, 0);
        
        // uso de MediaTracker para saber cuando se termino de cargar una imagen
        try{
        	// Waiting on ID 0 blocks until every image added with that ID so far has finished.
        	// Each step therefore waits only on the newest image.
        	mt.waitForID(0); //espera a que se terminen de cargar las imagenes agregadas hasta ahora
        	porcentajeCarga += incremento;
        	pintarTodo();
        	imBkg = Toolkit.getDefaultToolkit().getImage("imagenes/bg1.gif");
        	mt.addImage(imBkg, 0);
        	
        	mt.waitForID(0);
        	porcentajeCarga += incremento;
        	pintarTodo();
            
            heads[Lombriz.IZ] = Toolkit.getDefaultToolkit().getImage("imagenes/left.gif");
            mt.addImage(heads[Lombriz.IZ], 0);
            
            mt.waitForID(0);
            porcentajeCarga += incremento;
            pintarTodo();
            heads[Lombriz.DR] = Toolkit.getDefaultToolkit().getImage("imagenes/right.gif");
            mt.addImage(heads[Lombriz.DR], 0);
            
            mt.waitForID(0);
            porcentajeCarga += incremento;
            pintarTodo();
            heads[Lombriz.UP] = Toolkit.getDefaultToolkit().getImage("imagenes/up.gif");
            mt.addImage(heads[Lombriz.UP], 0);
            
            mt.waitForID(0);
            porcentajeCarga += incremento;
            pintarTodo();
            heads[Lombriz.DW] = Toolkit.getDefaultToolkit().getImage("imagenes/down.gif");
            mt.addImage(heads[Lombriz.DW], 0);
            
            mt.waitForID(0);
            porcentajeCarga += incremento;
            pintarTodo();
            imsnk = Toolkit.getDefaultToolkit().getImage("imagenes/snk.gif");
            mt.addImage(imsnk, 0);
            
            mt.waitForID(0);
        }catch(InterruptedException e){
        }
        
        porcentajeCarga += incremento;
    	pintarTodo();
        
        // Clearing this flag switches pintarTodo from the loading screen to the menu or game
        // screen.
        cargando = false;
    	setTitle ("Lombriz");
    	pantallaPrincipal ();
    	playSound();
    	bOk.requestFocus();
    }
	
	/**
	* esta evento nos sirve para detectar cuando se presionan teclas
	*/
    public void keyPressed(KeyEvent ev){
    	switch (ev.getKeyCode()){
            case KeyEvent.VK_LEFT: juego.getLombriz().setDireccion (Lombriz.IZ); break;
            case KeyEvent.VK_RIGHT: juego.getLombriz().setDireccion (Lombriz.DR); break;
            case KeyEvent.VK_UP: juego.getLombriz().setDireccion (Lombriz.UP); break;
            case KeyEvent.VK_DOWN: juego.getLombriz().setDireccion (Lombriz.DW); break;
            case KeyEvent.VK_SPACE:
        		// Resumes when paused and stops when running, then flips the flag, so the text
        		// drawn matches the new state.
        		if (pause) juego.moverLombriz();
                else juego.detenerLombriz();
                pause = !pause;
                pintarTodo();
            break;
            case KeyEvent.VK_ESCAPE: juego.perder(); break;
    	}
    }
    
    /**
     * para sobreescribir el keyListener
     */
    public void keyReleased(KeyEvent ev){}	//Metodo sobreescrito de la interfaz KeyListener
    public void keyTyped(KeyEvent ev){}	//Metodo sobreescrito de la interfaz KeyListener

    /**@param event el evento que ocurrio*/
    public void actionPerformed (ActionEvent event) {
	    Object object = event.getSource();
	
	    // Starts a game: the menu controls are removed, and the selected difficulty index (0 to 2)
	    // is passed to the model before movement begins.
	    if (object == bOk) {
	        remove (bOk);
	        remove (op);
	        remove (bSalir);
	        juego.comenzar(op.getSelectedIndex());
	        pause = false;
	        inGame = true;
	        juego.moverLombriz();
	        // Takes focus back from the removed button so the arrow keys reach this key listener.
	        requestFocus ();
	    }

    if (object == bSalir) {
        stop();
        dispose();
    }
    }

    /**
     * Vuelve a la pantalla principal sin agregar ningun puntaje al record
     */
    public void pantallaPrincipal(){
        inGame = false;
        add (bOk);
        add (op);
        add (bSalir);
        bOk.requestFocus ();
        pintarTodo();
    }
    
    /**
     * Vuelve a la pantalla principal guardando el puntaje actual como record si lo supera
     */
    public void pantallaPrincipal (int puntos){
       // Uses >= so an equal score still counts as the record. A score of zero with a zero record
       // leaves the record unchanged.
       if (puntos >= record) record = puntos;
       pantallaPrincipal();
    }
    
    /**
     * Pinta todo en el buffer de la ventana
     */
    public void pintarTodo(){
        // The loading screen is shown until run clears cargando. After that, inGame picks between
        // the game view and the menu.
        if (!cargando){
            if (inGame){
                // The background is redrawn every frame, so earlier positions are fully
                // overwritten.
                gBuffer.drawImage (imBkg,0,0,ANCHO,ALTO, this);
                juego.pintar (gBuffer);

                gBuffer.setColor (Color.yellow);

                if (pause)
                gBuffer.drawString ("pausa...", 155, 180);

                gBuffer.drawString ("Apples:", 5, 35);
                gBuffer.drawString ("" + juego.getPuntaje(), 55, 35);
                gBuffer.drawString ("Record:", 105, 35);
                gBuffer.drawString ("" + record, 155, 35);
            }else{
                gBuffer.setColor (col1);
                gBuffer.fillRect (0,0,ANCHO,ALTO);

                gBuffer.setColor(Color.gray);
                // Draws a gray 2-pixel frame along the four window edges.
                gBuffer.fillRect(0,0,ANCHO,2);
                gBuffer.fillRect(0,0,2,ALTO);
                gBuffer.fillRect(0,317,350,2);
                gBuffer.fillRect(347,0,2,320);

                gBuffer.setColor (Color.green);
                gBuffer.setFont(font);
                gBuffer.drawString ("Juego de la Lombriz", 100, 40);

                gBuffer.setColor(Color.black);
                gBuffer.setFont(font);
                gBuffer.drawString ("Pausa.............SPACE", 100, 170);
                gBuffer.drawString ("Salir.................ESC", 100, 190);

                gBuffer.setFont(font2);
                gBuffer.setColor(Color.blue.darker());
                gBuffer.drawString ("Utilice las flechas para moverse", 98, 260);
                gBuffer.drawString ("Comer las manzanas sin chocar", 98, 275);

                gBuffer.setColor(Color.red);
                gBuffer.drawRect(90, 240, 190, 50);
            }
        }else{
        	gBuffer.setColor (Color.black);
            gBuffer.fillRect (0,0, ANCHO, ALTO);
           
            gBuffer.setColor (Color.gray);
            gBuffer.drawRect (124, 139, 100, 12);
            gBuffer.setColor (Color.red);
            gBuffer.setFont(font);
            gBuffer.drawString ("Cargando Imagenes...", 100, 120);
            // The bar width equals porcentajeCarga in pixels, inside the 100-pixel outline drawn
            // above.
            gBuffer.fillRect (125, 140, porcentajeCarga, 10);
        }
        
        // Only requests a repaint; paint then copies the finished buffer in one step.
        repaint();
        
    }

    /**
     * Emite un sonido del sistema
     */
    public void playSound (){
        Toolkit.getDefaultToolkit().beep();
    }
    
    /**
     * sobrecarga del metodo update para manejar el Buffer
     * evitando el parpadeo
     * 
     * @param g el contexto grafico donde dibujar
     */
    public void update(Graphics g){
        paint(g);
    }

    /**
     * sobrecarga del metodo paint para manejar el Buffer
     * evitando el parpadeo
     * 
     * @param g el contexto grafico donde dibujar
     */
    public void paint(Graphics g){
        g.drawImage (Buffer, 0, 0, this);
    }
    
}
