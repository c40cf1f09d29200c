/*
 * Sets up a fixed 640×430 panel with an offscreen ARGB image and its Graphics, and creates a
 * SokoJuego that is given this panel. On each paint it writes the title, the level and the counter
 * labels into that image, then copies the image to the screen.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class SokoPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	static final int ancho=640; 
		static final int alto=430;
	
		public Graphics gbuffer;
		
	Image buffer;
	
	Font font1 = new Font("Serif", Font.BOLD,18); 
	Font font2 = new Font("Arial", Font.BOLD,26); 
	
	private int Nivel=1;
	
	public SokoJuego juego;
   
	public SokoPanel() {
			initialize();
	}


	
	private void initialize() {

		setLayout(null);
		setSize(ancho,alto);
		
		buffer = new BufferedImage(ancho,alto,BufferedImage.TYPE_INT_ARGB);
        gbuffer = buffer.getGraphics();
        
        juego = new SokoJuego(this);
		
	}

	/**
	 * The level drawn comes from juego.Nivel, not from the Nivel field behind setNivel and
	 * getNivel. Text is drawn onto the buffer without clearing it first.
	 */
	public void paint(Graphics g) {

		gbuffer.setColor(Color.red.darker());
		gbuffer.setFont(font2);
		gbuffer.drawString("SOKOBAN",497,70);      
		
		gbuffer.setColor(Color.orange);
		gbuffer.setFont(font1);
		gbuffer.drawString("NIVEL "+juego.Nivel,520,130);
		gbuffer.drawString("MOVIMIENTOS",500,180);


		gbuffer.drawString("EMPUJADOS  ",500,230);
		
	    gbuffer.setColor(Color.yellow);
	    gbuffer.draw3DRect (550,356,27,27,true);

	    g.drawImage(buffer, 0, 0, ancho, alto, this);
	  }



	public void setNivel(int n) {
		Nivel = n;
		
	}
	
	public int getNivel() {
		return(Nivel);
	}
}
