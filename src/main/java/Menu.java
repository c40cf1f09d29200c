/*
 * Opens the start window: a fixed 500×200 black frame with images, a COMENZAR button, a SALIR
 * button and background music. The constructor loads the clip and starts it looping. COMENZAR
 * stops the music and shows nave. SALIR stops and releases the clip and disposes the frame. Images
 * and sound load from relative paths, so they resolve against the working directory.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class Menu extends JFrame implements ActionListener
{
	JButton com=new JButton("  COMENZAR");
	JButton sal=new JButton("   SALIR");
	ImageIcon ls=new ImageIcon("imagenes/Naves/s.gif");
	ImageIcon lp=new ImageIcon("imagenes/Naves/p.gif");
	ImageIcon la=new ImageIcon("imagenes/Naves/a.gif");
	ImageIcon lc=new ImageIcon("imagenes/Naves/c.gif");
	ImageIcon le=new ImageIcon("imagenes/Naves/e.gif");
	ImageIcon br=new ImageIcon("imagenes/Naves/ba.gif");
	ImageIcon gal=new ImageIcon("imagenes/Naves/galaxy.gif");
	JLabel gala=new JLabel(gal);
	JLabel gala1=new JLabel(gal);
	JLabel es=new JLabel(ls);
	JLabel ep=new JLabel(lp);
	JLabel ea=new JLabel(la);
	JLabel ec=new JLabel(lc);
	JLabel ee=new JLabel(le);
	JLabel barra=new JLabel(br);
	Clip sonido;
	/**
	 * Created with the frame, so it already exists when COMENZAR makes it visible.
	 */
	Nave nave = new Nave(this,true);
	
	public Menu()
	{
		super("UNIVERSE PLAY");
		Container c=getContentPane();
		setLayout(null);
		setSize(500,200);
		setLocationRelativeTo(null);
		setResizable(false);
		setIconImage(Toolkit.getDefaultToolkit().getImage("imagenes/Naves/strella.png"));
		c.setBackground(Color.BLACK);
		
		/** centrar ventana **/
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the frame on screen, first clamping its size to the screen so the offsets never
		// go negative. For example, 500×200 on a 1920×1080 screen lands at (710, 440). This
		// replaces the position set by setLocationRelativeTo above.
		Dimension frameSize = this.getSize();
		if (frameSize.height > screenSize.height)
		frameSize.height = screenSize.height;
		if (frameSize.width > screenSize.width)
		frameSize.width = screenSize.width;
		this.setLocation((screenSize.width - frameSize.width) / 2,(screenSize.height - frameSize.height) / 2);
		/**fin para centrar ventana **/
		
		c.add(gala);
		gala.setLocation(5,60);
		gala.setSize(130,100);
		gala.setVisible(true);
		
		c.add(gala1);
		gala1.setLocation(355,60);
		gala1.setSize(130,100);
		gala1.setVisible(true);
		
		c.add(es);
		es.setLocation(115,5);
		es.setSize(50,50);
		es.setVisible(true);
		
		c.add(ep);
		ep.setLocation(170,5);
		ep.setSize(50,50);
		ep.setVisible(true);
		
		c.add(ea);
		ea.setLocation(225,5);
		ea.setSize(50,50);
		ea.setVisible(true);
		
		c.add(ec);
		ec.setLocation(280,5);
		ec.setSize(50,50);
		ec.setVisible(true);
		
		c.add(ee);
		ee.setLocation(335,5);
		ee.setSize(50,50);
		ee.setVisible(true);
		
		c.add(barra);
		barra.setLocation(0,135);
		barra.setSize(500,50);
		barra.setVisible(true);
		
		
		c.add(com);
		com.setSize(200,20);
		com.setLocation(150,80);
		com.addActionListener(this);
		
		c.add(sal);
		sal.setSize(200,20);
		sal.setLocation(150,120);
		sal.addActionListener(this);
		
		// Music starts as soon as the frame is built, before it is shown.
		sound();
		rep();	
		
	}
	
	public void actionPerformed(ActionEvent e) {
		if(e.getSource()==com){
			// stop only pauses the clip and leaves it open, so rep could restart it.
			para();
			nave.setVisible(true);
		}
		if(e.getSource()==sal){
			para();
			// close releases the audio line; stop alone keeps it open.
			if(sonido!=null) sonido.close();
			dispose();
		}
	}
	
	/**
	 * Any load error is ignored; sonido is then null if getClip failed (no sound device), or an
	 * unopened clip if the file could not be read. rep and para then do nothing.
	 */
	public void sound(){
			try{     
			sonido=AudioSystem.getClip();
			sonido.open(AudioSystem.getAudioInputStream(new File("imagenes/Naves/sonido.wav")));
			}
		    catch(Exception e){}
	}//fin del metodo sound

    // metodo para repetir el audio
	public void rep()
	{
	// The music repeats until stop is called.
	if(sonido!=null) sonido.loop(Clip.LOOP_CONTINUOUSLY);
	}
	// metodo para parar el audio
	public void para()
	{
	if(sonido!=null) sonido.stop();
	}
	

}
