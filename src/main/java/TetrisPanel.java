/*
 * Runs a falling-block game on a board of 17 rows by 10 columns of Colors, drawing every change
 * into an off-screen image that paint copies to the screen. Mouse and key handlers only record a
 * requested move in movimiento, or restart the game. The synchronized movement methods each lift
 * the current piece out of tablero, test the new place with puedeIr and set the piece back down.
 * When a piece can fall no further they lock it, clear full rows and spawn the next piece. A Reloj
 * built with this panel and TIEMPO is started on focus gain and interrupted on focus loss, game
 * over or restart.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class TetrisPanel extends JPanel implements MouseListener, KeyListener, FocusListener {
    private static final long serialVersionUID = 1L;

    /**
     * Period passed to every Reloj built by arrancaReloj.
     */
    static final int TIEMPO = 1000; //En milisegundos
    /**
     * Move codes stored in movimiento by the input handlers; every movement method sets the value
     * back to QUIETO once it has run.
     */
    static final int QUIETO = 0;
    static final int ABAJO  = 1;
    static final int DCHA   = 2;
    static final int IZDA   = 3;
    static final int ROTAR  = 4;
    static final int ABAJOR = 5;

    /**
     * Spawn cell (row 1, column 4) that each new piece's four offsets are added to.
     */
    static final int	I_INICIAL = 1;
    static final int	J_INICIAL = 4;
    static final Color	fondo   = Color.black;
    static final Font font = new Font("Serif", Font.BOLD, 14);

    Color	colorFicha;
    BufferedImage 	buffer;		//para los gráficos tipo doble buffer
    Graphics2D 		gbuffer; 
    
    private int		fichas[][];
    private boolean	finJuego;

    /**
     * Board indexed [row][column]; a cell equal to fondo is empty and any other Color is occupied.
     * The falling piece is written into it too, which is why each move first clears the piece with
     * sacarDe.
     */
    private Color	tablero[][];
    /**
     * Cell size in pixels: 10 until the first pintar, which sets it to 360 / 18 = 20.
     */
    private int		UNIDAD;
    /**
     * Count of cleared rows shown on the status line; tableroInicial resets it.
     */
    private int		numFilas;
    private int		ficha; 
    private int		orientacion;
    /**
     * Board row and column of the piece's reference cell; the four offsets from fichas are added
     * to them.
     */
    private int		posI, posJ;

    private Reloj	reloj;
    /**
     * Last move requested by an input handler, read and written through the synchronized
     * accessors.
     */
    public  int         movimiento;

    /**
     * Maps a piece number 0..6 to its color; any other number falls back to red.
     */
    private Color getColor(int numFicha) {
        switch (numFicha) {
        case 0:
            return Color.red;
        case 1:
            return Color.gray;
        case 2:
            return Color.green;
        case 3:
            return Color.cyan;
        case 4:
            return Color.blue;
        case 5:
            return Color.yellow;
        case 6:
            return Color.magenta;
        }
        return Color.red;
    } //getColor

    /**
     * Row offsets live at row tipoFicha * 8 + orientacion * 2 of fichas, with the column offsets
     * in the next row. For piece 0 in orientation 0 that is rows 0 and 1, {-1,0,1,2} and
     * {0,0,0,0}, so at (1,4) the piece covers (0,4) down to (3,4).
     */
    private int deltaI(int tipoFicha, int orientacion, int indice) {
        return fichas[tipoFicha * 8 + orientacion * 2][indice];
    }

    private int deltaJ(int tipoFicha, int orientacion, int indice) {
        return fichas[tipoFicha * 8 + orientacion * 2 + 1][indice];
    }

    /**
     * Math.random() is below 1, so the cast yields 0..6, one of the seven shapes. If the new piece
     * does not fit at the spawn cell, the game ends: the message is drawn into the buffer and the
     * clock is interrupted. finJuego then blocks keyboard moves until a click restarts.
     */
    private synchronized void nuevaFicha() {
        ficha = (int) (7 * Math.random());
        colorFicha = getColor(ficha);
        orientacion = 0;
        posI = I_INICIAL;
        posJ = J_INICIAL;
        setMovimiento(QUIETO);
        if (puedeIr(posI, posJ)) {
            ponerEn(posI, posJ);
        } else {
            gbuffer.setColor(Color.green);
            gbuffer.drawString("Fin del Juego!!!",60,180);
            repaint();
            reloj.interrupt();
            finJuego=true;
        } //if
    }

    public synchronized void rotar() {
        // Lifting the piece out first keeps puedeIr from treating its own cells as occupied; every
        // move method starts this way and ends with ponerEn, so the piece is back on the board
        // when it returns.
        sacarDe(posI, posJ);
        int aux = orientacion; //copia de seguridad
        if (orientacion < 3) //Gira 90 grados
            orientacion++;
        else
            orientacion = 0;
        if (!puedeIr(posI, posJ)) //Si no puede ir a la nueva orientación
            orientacion = aux;	  //Se restaura la orientación original
        ponerEn(posI, posJ);
        setMovimiento(QUIETO);
    } //rotar

    /**
     * Moves one column left when those cells are free, otherwise redraws the piece where it was.
     */
    public synchronized void izquierda() {
        sacarDe(posI, posJ);
        if (puedeIr(posI, posJ - 1))
            posJ--;
        ponerEn(posI, posJ);
        setMovimiento(QUIETO);
    } //izquierda

    public synchronized void derecha() {
        sacarDe(posI, posJ);
        if (puedeIr(posI, posJ + 1))
            posJ++;
        ponerEn(posI, posJ);
        setMovimiento(QUIETO);
    } //derecha

    /**
     * One row down; when blocked, the piece is written back in place and becomes part of the
     * board, full rows are removed and the next piece is spawned.
     */
    public synchronized void abajo() {
        sacarDe(posI, posJ);
        if (puedeIr(posI + 1, posJ)) {
            posI++;
            ponerEn(posI, posJ);
        } else {
            ponerEn(posI, posJ);
            revisaLinea();
            nuevaFicha();					
        } //if
        setMovimiento(QUIETO);
    } //abajo

    /**
     * Drops the piece to the lowest row it can reach and locks it at once. Example: a vertical bar
     * spans posI - 1 to posI + 2, so over an empty board it stops at posI 14, since 15 would reach
     * row 17.
     */
    public synchronized void abajoDeprisa() {
        sacarDe(posI, posJ);
        while (puedeIr(posI + 1, posJ))
            posI++;
        ponerEn(posI, posJ);
        revisaLinea();
        nuevaFicha();					
        setMovimiento(QUIETO);
    } //abajoDeprisa

    /**
     * Same steps as abajo: one row down, or lock, clear rows and spawn when blocked.
     */
    public synchronized void abajoLento() {
        sacarDe(posI, posJ);
        if (puedeIr(posI + 1, posJ)) {
            posI++;
            ponerEn(posI, posJ);
        } else {
            ponerEn(posI, posJ);
            revisaLinea();
            nuevaFicha();					
        } //if
        setMovimiento(QUIETO);
    } //abajoLento

    /**
     * Scans rows 16 up to 1. A full row is removed by copying every row above it down one, and i
     * is not decreased, because the row now at i came from above and may be full too. With rows 15
     * and 16 full, i stays 16 for two removals before moving up.
     */
    private void revisaLinea() {
        int nOcup, i=16;
        while (i>0) {
            nOcup = 0;
            for (int j = 0; j < 10; j++) {
                if (tablero[i][j] != fondo)
                    nOcup++;                        
            }
            if (nOcup == 10) {
                numFilas++;
                // Row 0 has nothing above it, so it is left empty.
                for (int k = i; k > 0;k--) 
                    for (int j = 0; j < 10; j++)
                        tablero[k][j] = tablero[k - 1][j];
                for (int j = 0; j < 10; j++)
                    tablero[0][j] = fondo;
                pintar(); //repinta despues de borrar la linea	
            } else 
                i--;		
        } //while i
    } //revisaLinea 

    /**
     * Resets for a new game: every cell becomes fondo, the count goes to zero, a fresh piece is
     * placed, then the whole board is redrawn.
     */
    private void tableroInicial() {
        finJuego=false;
        for (int i = 0; i < 17; i++)
            for (int j = 0; j < 10; j++)
                tablero[i][j] = fondo;	// se limpia el tablero
        numFilas = 0;
        setMovimiento(QUIETO);
        nuevaFicha();
        pintar();
    } //tableroInicial

    /**
     * True when all four cells of the current piece and orientation, offset from (i, j), are
     * inside the board and equal to fondo. Bounds are not checked directly: an index such as
     * column -1 or 10, or row 17, throws, and the catch turns that into false.
     */
    private boolean puedeIr(int i, int j) {
        try {
            for (int k = 0; k < 4; k++) {
                int ni = i + deltaI(ficha, orientacion, k);
                int nj = j + deltaJ(ficha, orientacion, k);
                if (tablero[ni][nj] != fondo)
                    return false;
            } //for k
        } catch (Exception e) { // Se sale de los bordes
            return false;
        } //try
        return true;
    } //puedeIr

    /**
     * Clears the piece's four cells in both the matrix and the buffer; the pixel origin is column
     * times UNIDAD for x and row times UNIDAD for y.
     */
    private void sacarDe(int i, int j) {
        for (int k = 0; k < 4; k++) {
            int ni = i + deltaI(ficha, orientacion, k);
            int nj = j + deltaJ(ficha, orientacion, k);
            tablero[ni][nj] = fondo;
            pintaNada(nj * UNIDAD, ni * UNIDAD);
        } //for k
        repaint();
    } //sacarDe

    /**
     * Writes colorFicha into the four cells and draws them as blocks in the buffer.
     */
    private void ponerEn(int i, int j) {
        for (int k = 0; k < 4; k++) { //pinta la ficha en la matriz 
            int ni = i + deltaI(ficha, orientacion, k);
            int nj = j + deltaJ(ficha, orientacion, k);
            tablero[ni][nj] = colorFicha;
            pintaOcupado(nj * UNIDAD, ni * UNIDAD, colorFicha);
        } //for k
        repaint();
    } //ponerEn

    /**
     * Fills the 56-row offset table (7 pieces, 4 orientations, a row and a column line each) and
     * creates the board and a 200x360 ARGB buffer. It then starts the first game and registers the
     * panel as its own mouse, key and focus listener; the clock is started only on focus gain.
     */
    public  TetrisPanel() {
		super();
                // Por cada ficha, 4 orientaciones; por cada orientación, una fila de desplazamientos en I y otra en J
                fichas = new int [][] { {-1, 0, 1, 2},
                                        { 0, 0, 0, 0},
                                        { 0, 0, 0, 0},
                                        {-2,-1, 0, 1},
                                        {-1, 0, 1, 2},
                                        { 0, 0, 0, 0},
                                        { 0, 0, 0, 0},
                                        {-2,-1, 0, 1},

                                        { 0, 0, 0, 1},
                                        {-1, 0, 1, 0},
                                        {-1, 0, 1, 0},
                                        { 0, 0, 0, 1},
                                        { 0, 0, 0,-1},
                                        {-1, 0, 1, 0},
                                        { 0, 0,-1, 1},
                                        {-1, 0, 0, 0},

                                        { 1, 1, 0, 0},
                                        {-1, 0, 0, 1},
                                        {-1, 0, 0, 1},
                                        { 0, 0, 1, 1},
                                        { 1, 1, 0, 0},
                                        {-1, 0, 0, 1},
                                        {-1, 0, 0, 1},
                                        { 0, 0, 1, 1},

                                        { 0, 0, 1, 1},
                                        {-1, 0, 0, 1},
                                        {-1, 0, 0, 1},
                                        { 1, 0, 1, 0},
                                        { 0, 0, 1, 1},
                                        {-1, 0, 0, 1},
                                        {-1, 0, 0, 1},
                                        { 1, 0, 1, 0},

                                        { 0, 0, 1, 1},
                                        { 0, 1, 1, 0},
                                        { 0, 0, 1, 1},
                                        { 0, 1, 1, 0},
                                        { 0, 0, 1, 1},
                                        { 0, 1, 1, 0},
                                        { 0, 0, 1, 1},
                                        { 0, 1, 1, 0},

                                        {-1, 0, 0, 0},
                                        {-1,-1, 0, 1},
                                        { 1, 1, 0,-1},
                                        {-1, 0, 0, 0},
                                        { 0, 0, 0, 1},
                                        {-1, 0, 1, 1},
                                        {-1,-1, 0, 1},
                                        { 1, 0, 0, 0},

                                        { 0, 0, 0,-1},
                                        {-1, 0, 1, 1},
                                        {-1,-1, 0, 1},
                                        {-1, 0, 0, 0},
                                        { 1, 0, 0, 0},
                                        {-1,-1, 0, 1},
                                        {-1, 0, 1, 1},
                                        { 0, 0, 0, 1}, };
								
		finJuego=false;
		tablero = new Color[17][10];
                UNIDAD = 10;
                numFilas = 0;
                ficha = 0;
                orientacion = 0;
                posI = 0;
                posJ = 0;
                movimiento = QUIETO;
		
		// The size is fixed before the buffer is created because the image takes its width and
		// height from getSize().
		setLayout(null);
		setSize(200, 360);
    	setVisible(false);    	
		buffer 	= new BufferedImage(getSize().width, getSize().height,BufferedImage.TYPE_INT_ARGB); 
    	gbuffer	= buffer.createGraphics();
    	tableroInicial();
    	// Centers the panel on the screen, clamping its size to the screen first; setVisible(true)
    	// later moves it to (150, 150).
    	Dimension	frameSize;
		Dimension	screenSize;
		screenSize	= Toolkit.getDefaultToolkit().getScreenSize();
		frameSize	= this.getSize();
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		setLocation((screenSize.width - frameSize.width) / 2 ,(screenSize.height - frameSize.height)/2);		            		
                addMouseListener(this);
                addKeyListener(this);
                addFocusListener(this); 
	} 

    /**
     * Stops the clock and drops the reference, so a later arrancaReloj finds no old thread to
     * interrupt.
     */
    public void interrupt() {
        if (reloj != null) {
            reloj.interrupt();
            reloj = null;
        } //if		
    } //end interrupt

    /**
     * A new Reloj is built on every start; one still running is stopped first.
     */
    private void arrancaReloj() {
		if (reloj != null) reloj.interrupt();
		reloj= new Reloj(this,TIEMPO);
                reloj.start();
    } //end arrancaReloj

    /**
     * Interrupts the current clock but keeps the field set.
     */
    private void paraReloj() {
		reloj.interrupt();
    } //end paraReloj

    /**
     * Redraws the whole board into the buffer. UNIDAD becomes 360 / 18 = 20, so the 17 rows fill
     * 340 pixels and the bottom 20-pixel strip holds the row count, drawn with its baseline at 18
     * * 20 - 5 = 355.
     */
    public void pintar() {
		setSize(200, 360);
		UNIDAD = getSize().height / 18;
		for (int i = 0; i < 17; i++)
				for (int j = 0; j < 10; j++)
      				try {
        				if (tablero[i][j] != fondo)
        	 				pintaOcupado(j * UNIDAD, i * UNIDAD, tablero[i][j]);
      					else
         					pintaNada(j * UNIDAD, i * UNIDAD);
      				} catch (Exception e) {
      				} //try
		gbuffer.setColor(Color.lightGray);
		gbuffer.fillRect(140 , (18 * UNIDAD)-20 , 30 , 20);
		gbuffer.setColor(Color.blue);
		gbuffer.setFont(font); 				
		gbuffer.drawString("Filas completadas = "+numFilas, UNIDAD, (18*UNIDAD)-5);
      	repaint(); 
    } //end pintar

    /**
     * Draws one occupied cell: a square inset by 2 pixels in the color, framed by 2-pixel bars in
     * its darker shade along the top, right, bottom and left edges.
     */
    private void pintaOcupado(int x, int y, Color color) {
        int w = UNIDAD;
        gbuffer.setColor(color);
        gbuffer.fillRect(x+2, y+2, w-4, w-4);
        gbuffer.setColor(color.darker());      
        gbuffer.fillRect(x, y, w, 2);
        gbuffer.fillRect(x+(w-2), y , 2, w);
        gbuffer.fillRect(x, y+(w-2) , w, 2);
        gbuffer.fillRect(x, y, 2, w);
    }

    @Override
        public void update(Graphics g) {
	  paint(g);
	}

    @Override
        public void paint(Graphics g) {
         g.drawImage(buffer,0,0,getSize().width,getSize().height, this);  	
	} 

    private void pintaNada(int x, int y) {
        gbuffer.setColor(fondo);
        gbuffer.fillRect(x, y, UNIDAD, UNIDAD);
    } //end pintaNada

    /**
     * Synchronized on the panel like the move methods, so storing a move cannot interleave with a
     * move in progress.
     */
    public synchronized void setMovimiento(int mov) {
        movimiento = mov;
    }

    public synchronized int getMovimiento() {
        return movimiento;
    } //end getMovimiento

    @Override
    public void mouseReleased(MouseEvent e)	{}

    @Override
    public void mousePressed (MouseEvent e) {}

    @Override
    public void mouseEntered (MouseEvent e)	{}

    @Override
    public void mouseExited  (MouseEvent e)	{}

    /**
     * After game over any click restarts: stop the clock, reset the board, start a new clock.
     * Otherwise modifiers are tested in order, so Shift wins over Ctrl and both win over the
     * buttons. Shift rotates, Ctrl moves down, the left button moves left and the right button
     * moves right.
     */
    @Override
    public void mouseClicked (MouseEvent e)	{
	if (finJuego) {
            paraReloj();
            tableroInicial();
            arrancaReloj();		
        } else 
            if ((e.getModifiers() & InputEvent.SHIFT_MASK) == InputEvent.SHIFT_MASK)
		setMovimiento(ROTAR);        		                   
            else if ((e.getModifiers() & InputEvent.CTRL_MASK) == InputEvent.CTRL_MASK)
		setMovimiento(ABAJO);        		              
            else if ((e.getModifiers() & InputEvent.BUTTON1_MASK) == InputEvent.BUTTON1_MASK)
		setMovimiento(IZDA);        		              
            else if ((e.getModifiers() & InputEvent.BUTTON3_MASK) == InputEvent.BUTTON3_MASK)
		setMovimiento(DCHA);        		              
    }

    @Override
    public void    keyTyped(KeyEvent e)	{}

    @Override
    public void    keyReleased(KeyEvent e) {}

    /**
     * Does nothing after game over, so Escape cannot restart then; only a click can. Space
     * rotates, the arrows move, Enter requests ABAJOR and Escape restarts at once.
     */
    @Override
    public void    keyPressed(KeyEvent e)	{
        if (finJuego) return;
        if ( e.getKeyCode() == KeyEvent.VK_SPACE) 
            setMovimiento(ROTAR);        
        else
            if ( e.getKeyCode() == KeyEvent.VK_LEFT) 
                setMovimiento(IZDA);        
            else
                if ( e.getKeyCode() == KeyEvent.VK_RIGHT) 
                    setMovimiento(DCHA);        
                else
		    if ( e.getKeyCode() == KeyEvent.VK_DOWN)
                        setMovimiento(ABAJO);        
                    else
			if ( e.getKeyCode() == KeyEvent.VK_ENTER)
                            setMovimiento(ABAJOR);        
			else
                            if ( e.getKeyCode() == KeyEvent.VK_ESCAPE) {
								paraReloj();
								tableroInicial();
								arrancaReloj();
                            }
    }

    @Override
    public void    focusGained(FocusEvent e) {
		if (!finJuego) arrancaReloj();
    }

    @Override
    public void    focusLost(FocusEvent e)   {
		paraReloj();
    }
    
    @Override
	public void setVisible(boolean b) {   						
		super.setVisible(b);   	  
		if (b) setLocation(150,150);
	} 	   	
    
    /**
     * Builds a panel and shows it; the first piece is already placed, but the clock waits for
     * focus.
     */
    public static void inicio(String[] args) {
		TetrisPanel miTetris = new TetrisPanel();        	                
        miTetris.setVisible(true);		        						
    } 
   
}
