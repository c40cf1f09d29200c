/*
 * A shooting game in a fixed-size dialog: the player's ship follows the mouse along the bottom, a
 * press there fires a beam, and an enemy ship shows at random spots where a beam can down it for
 * 100 points. Several threads share this object's fields with the event thread. Estrellas blinks
 * ten star labels from construction on. Ene shows and hides the enemy once COMENZAR starts it.
 * Each shot draws its beam on a thread of its own. pox and poy carry the enemy position from Ene
 * to atina(), pausado and t2/t3 carry the buttons' choices to Ene, and derribada keeps one showing
 * of the enemy from counting twice.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class Nave extends JDialog implements
      MouseListener,
      MouseMotionListener,
      ActionListener
{
   /**
    * The images are read from paths relative to the process's working directory.
    */
   ImageIcon nave = new ImageIcon( "imagenes/Naves/na.png" );
   ImageIcon nave2 = new ImageIcon( "imagenes/Naves/nave2.gif" );
   ImageIcon nave3 = new ImageIcon( "imagenes/Naves/tab.gif" );
   ImageIcon ex = new ImageIcon(  "imagenes/Naves/exp1.gif" );
   ImageIcon str=new ImageIcon(  "imagenes/Naves/st.gif" );
   JLabel naveJugador = new JLabel( nave );
   JLabel img = new JLabel( nave3 );
   JLabel naveEnemiga = new JLabel( nave2 );
   JLabel naveEnemiga2 = new JLabel( nave2 );
   JLabel naveEnemiga3=new JLabel(nave2);
   /**
    * The ten star labels, e1 to e0, share one icon; Estrellas places, shows and hides them
    * together.
    */
   JLabel e1 = new JLabel( str );
   JLabel e2 = new JLabel( str );
   JLabel e3 = new JLabel( str );
   JLabel e4 = new JLabel( str );
   JLabel e5 = new JLabel( str );
   JLabel e6 = new JLabel( str );
   JLabel e7 = new JLabel( str );
   JLabel e8 = new JLabel( str );
   JLabel e9 = new JLabel( str );
   JLabel e0 = new JLabel( str );
   
   /**
    * exp is the explosion label added to the screen; atina() places it where the enemy was shown,
    * and most buttons hide it again.
    */
   JLabel exp = new JLabel( ex );
   JLabel exp1 = new JLabel( ex );
   JLabel exp2 = new JLabel( ex );
   /**
    * actualizarMarcador() rewrites both labels after each hit, and SALIR resets them.
    */
   JLabel naves = new JLabel( "Naves derribadas: " );
   JLabel pun = new JLabel( "Puntuacion: " );
   JButton comenzar = new JButton( "COMENZAR" );
   JButton pausar = new JButton( "PAUSAR" );
   JButton reanudar = new JButton( "REANUDAR" );
   JButton normal = new JButton( "NORMAL" );
   JButton rapido = new JButton( "RAPIDO" );
   JButton veloz = new JButton( "VELOZ" );
   JButton salir = new JButton( "SALIR" );

   
   /**
    * time is shared by every thread here: Ene, Estrellas and each beam all call relog on it.
    */
   Relog  time = new Relog();
   /**
    * enemigo is created with the dialog but started only by COMENZAR, while estrellas is started
    * at the end of the constructor.
    */
   Ene enemigo = new Ene();
   Estrellas estrellas = new Estrellas();
   
   int xDisparo = 0;
   /**
    * The count of enemies downed; the score shown is nd*100.
    */
   int nd = 0;
   int punt = 0;
    /**
     * t2 and t3 start at the NORMAL pair, 500 and 1000. Ene reads them afresh on every cycle, so a
     * speed button takes effect from the next show or gap.
     */
    int t1 = 300, t2 = 500, t3 = 1000;
   /**
    * pox and poy start at 640, outside the area where Ene places the enemy. atina() runs only when
    * the enemy showed at fire time, and Ene sets both before it first shows it.
    */
   int posini = 640;
   int pox = posini, poy = posini, y1 = 400, y2 = 350;
   Clip disparo, explocion;
   /**
    * PAUSAR sets it and Ene holds still while it is set; suspending the thread could stop it
    * inside a Swing call, holding the lock the event thread needs.
    */
   volatile boolean pausado = false;
   /** Set by the shot that downs the enemy, cleared when Ene shows it again. */
   volatile boolean derribada = false;
   
   
   
   /**
    * Every component is placed by hand, because the layout is null: each needs an explicit size,
    * and a location unless a thread sets it later. The play area is on the left. The column at x
    * 640 holds the two score labels and the seven buttons 40 px apart, with the image below at y
    * 350. Estrellas is started last, after the star labels are in place.
    */
   public Nave( Frame parent, boolean modal )
   {
      super( parent, modal );
      Container c = getContentPane( );
      setTitle("UNIVERSE PLAY");
      setLayout( null );
      setSize( 800, 500 );
      setLocationRelativeTo( null );
      setResizable( false );
       setIconImage(Toolkit.getDefaultToolkit().getImage(("imagenes/Naves/strella.png")));
      c.setBackground( Color.BLACK );
      
      
      // The ship stays at y 370; mouseMoved changes only its x.
      c.add( naveJugador );
      naveJugador.setLocation( 309, 370 );
      naveJugador.setSize( 80, 100 );
      naveJugador.setVisible( true );
      
      // Star labels start hidden and with no location; Estrellas gives each one a spot when it
      // shows it.
      c.add( e1 );
      e1.setSize( 30, 30 );
      e1.setVisible( false );
      
      c.add( e2 );
      e2.setSize( 30, 30 );
      e2.setVisible( false );
      
      c.add( e3 );
      e3.setSize( 30, 30 );
      e3.setVisible( false );
      
      c.add( e4 );
      e4.setSize( 30, 30 );
      e4.setVisible( false );
      
      c.add( e5 );
      e5.setSize( 30, 30 );
      e5.setVisible( false );
      
      c.add( e6 );
      e6.setSize( 30, 30 );
      e6.setVisible( false );
      
      c.add( e7 );
      e7.setSize( 30, 30 );
      e7.setVisible( false );
      
      c.add( e8 );
      e8.setSize( 30, 30 );
      e8.setVisible( false );
      
      c.add( e9 );
      e9.setSize( 30, 30 );
      e9.setVisible( false );
      
      c.add( e0 );
      e0.setSize( 30, 30 );
      e0.setVisible( false );
      
      // The enemy labels and exp start hidden; of the three enemy labels, only naveEnemiga is ever
      // moved and shown, by Ene.
      c.add( naveEnemiga );
      naveEnemiga.setSize( 100, 80 );
      naveEnemiga.setVisible( false );
      
      c.add( naveEnemiga2 );
      naveEnemiga2.setSize( 100, 80 );
      naveEnemiga2.setVisible( false );
      
      c.add( naveEnemiga3);
      naveEnemiga3.setSize(100, 80);
      naveEnemiga3.setVisible(false);
      
      c.add( exp );
      exp.setSize( 100, 80 );
      exp.setVisible( false );
      
      c.add( naves );
      naves.setSize( 150, 20 );
      naves.setLocation( 640, 5 );
      naves.setFont(new Font("Arial",Font.BOLD,11));
      naves.setForeground( Color.GREEN );
      naves.setVisible( true );
      
      c.add( pun );
      pun.setSize( 150, 20 );
      pun.setLocation( 640, 40 );
      pun.setFont(new Font("Arial",Font.BOLD,11));
      pun.setForeground( Color.GREEN );
      pun.setVisible( true );
      
      c.add( comenzar );
      comenzar.setSize( 150, 20 );
      comenzar.setLocation( 640, 80 );
      comenzar.setVisible( true );
      comenzar.addActionListener( this );
      
      c.add( pausar );
      pausar.setSize( 150, 20 );
      pausar.setLocation( 640, 120 );
      pausar.setVisible( true );
      pausar.addActionListener( this );
      
      c.add( reanudar );
      reanudar.setSize( 150, 20 );
      reanudar.setLocation( 640, 160 );
      reanudar.setVisible( true );
      reanudar.addActionListener( this );
      
      c.add(normal);
      normal.setSize(150, 20);
      normal.setLocation(640, 200);
      normal.setVisible(true);
      normal.addActionListener(this);
      
      c.add(rapido);
      rapido.setSize(150, 20);
      rapido.setLocation(640, 240);
      rapido.setVisible(true);
      rapido.addActionListener(this);
      
      c.add(veloz);
      veloz.setSize(150, 20);
      veloz.setLocation(640, 280);
      veloz.setVisible(true);
      veloz.addActionListener(this);
      
      c.add( salir );
      salir.setSize( 150, 20 );
      salir.setLocation( 640, 320 );
      salir.setVisible( true );
      salir.addActionListener( this );
      
      c.add( img );
      img.setLocation( 640, 350 );
      img.setSize( 150, 100 );
      img.setVisible( true );
      
      // The listeners are on the dialog itself, so event coordinates, like the beam's getGraphics
      // drawing, are in the window's own space, title bar and border included.
      addMouseListener( this );
      addMouseMotionListener( this );
      
      estrellas.start();
      
      
   }
   
   
   
   @Override
   public void mouseMoved( MouseEvent ev )
   {
      // The ship follows only while the pointer is below y 400 and between x 51 and 599. The label
      // is placed 35 px left of the pointer, so a pointer at x 300 puts it at 265.
      if ( ev.getX( ) > 50 && ev.getX( ) < 600 && ev.getY( ) > 400 )
      {
         int posx = ev.getX( )-35;
         naveJugador.setLocation( posx, 370 );
      }
   }
   
   
   
   @Override
   public void mousePressed( MouseEvent ev )
   {
      
      // A shot needs a press below y 400 with x from 32 to 649. That span is wider than the one
      // the ship follows, and the beam rises from the press point, not from the ship.
      if( ev.getY( ) > 400 && ev.getX( ) > 31 && ev.getX( ) < 650  )
      {
         // New clips are opened on the event thread for every press, before the shot sound starts.
         sounddis( );
         rep1( );
         // x is 3 px left of the press, and the three lines fall at x-3, x and x+3, so a press at
         // 100 gives lines at 94, 97 and 100.
         int x = ev.getX( ) - 3;
         // Whether the enemy shows is read when the shot is fired: the beam outlasts its show time.
         boolean aLaVista = naveEnemiga.isVisible( );
         
         // The beam is a 50-pixel segment that climbs from rows 400–350 up to 51–1 over 350 steps.
         // Each step draws three yellow lines 3 px apart, then repaints them black. The loop runs
         // on a thread of its own, so the event thread is free meanwhile, and ends in atina() if
         // the enemy showed when the shot was fired.
         new Thread( )
         {
            @Override
            public void run( )
            {
               int y1 = 400;
               for( int y2 = 350; y2 > 0; y2-- )
               {
                  // Each step takes a fresh Graphics from the dialog and disposes it at the end.
                  // The lines are drawn straight onto the window, outside any paint method, so
                  // each one is painted over in black to erase it.
                  Graphics g = getGraphics( );
                  time.relog( 1 );
                  g.setColor( Color.YELLOW );
                  g.drawLine( x, y1, x, y2 );
                  g.setColor( Color.YELLOW );
                  g.drawLine( x + 3, y1, x + 3, y2 );
                  g.setColor( Color.YELLOW );
                  g.drawLine( x - 3, y1, x - 3, y2 );
                  time.relog( 1 );
                  g.setColor( Color.BLACK );
                  g.drawLine( x, y1, x, y2 );
                  g.setColor( Color.BLACK );
                  g.drawLine( x + 3, y1, x + 3, y2 );
                  g.setColor( Color.BLACK );
                  g.drawLine( x - 3, y1, x - 3, y2 );
                  g.dispose( );
                  // xDisparo keeps the x of the last beam drawn, and atina() tests it against the
                  // enemy.
                  xDisparo = x;
                  y1--;
               }
               if( aLaVista ) atina( );
            }
         }.start( );
      }
   }
   
   
   
   @Override
   public void mouseExited( MouseEvent ev )
   {
      
   }
   
   
   
   @Override
   public void mouseReleased( MouseEvent ev )
   {
      
   }
   
   
   
   @Override
   public void mouseClicked( MouseEvent ev )
   {
      
   }
   
   
   
   @Override
   public void mouseEntered( MouseEvent ev )
   {
      
   }
   
   
   
   @Override
   public void mouseDragged( MouseEvent ev )
   {
      
   }
   
   
   
   @Override
   public void actionPerformed( ActionEvent evt )
   {
      if( evt.getSource( ) == comenzar )
      {
         // A Thread can be started only once: a later game resumes it, paused or not.
         if( enemigo.isAlive( ) )
            pausado = false;
         else
            enemigo.start( );
      }
      
      // SALIR hides the dialog and zeroes the count, but leaves Ene, Estrellas, pausado and t2/t3
      // as they are; nd * 0 makes the score text read 0.
      if( evt.getSource( ) == salir )
      {
         setVisible( false );
         exp.setVisible( false );
         nd = 0;
         naves.setText( "Naves derribadas: " + nd );
         pun.setText( "Puntuacion: " + nd * 0 );
      }
      
      // Ene reads pausado only before a show and after the show time. A pause during a show
      // therefore leaves the enemy on screen, where a beam can still down it, until it is resumed.
      if( evt.getSource( ) == pausar )
      {
         exp.setVisible( false );
         pausado = true;
      }
      
      // REANUDAR only clears pausado, so it does nothing before COMENZAR has started Ene.
      if( evt.getSource( ) == reanudar )
      {
         exp.setVisible( false );
         pausado = false;
      }
      
      // Each speed button sets the show time (t2) and hidden gap (t3) as a pair, then resumes the
      // enemy. NORMAL is 500/1000, RAPIDO 400/800 and VELOZ 200/400.
      if( evt.getSource()==normal)
      {
          t2=500;
          t3=1000;
          exp.setVisible(false);
          pausado = false;
      }
      
      if( evt.getSource()==rapido)
      {
          t2=400;
          t3=800;
          exp.setVisible(false);
          pausado = false;
      }
      if( evt.getSource()==veloz)
      {
          t2=200;
          t3=400;
          exp.setVisible(false);
          pausado = false;
      }
   }
   
   
   
   /**
    * This is called from atina(), on a beam thread. Three ships downed show a score of 300.
    */
   public void actualizarMarcador( )
   {
      naves.setText( "Naves derribadas:   " + nd );
      pun.setText( "Puntuacion:   " + nd*100 );
   }
   
   public void atina( ){
      // The hit test uses only the shot's x (xDisparo) against the enemy's current left edge and
      // its 100-px label width. For example, with pox=200, shots at x 201..299 count. Ene may
      // have moved pox while the beam was drawn; an enemy already downed is not hit again.
      if( !derribada && xDisparo > pox && xDisparo < pox + 100 )
      {
         // The flag is set first, so any later beam that ends during this same show fails the test
         // above.
         derribada = true;
         naveEnemiga.setVisible( false );
         exp.setVisible( true );
         // The explosion goes to the spot where the enemy was shown; both labels are 100x80, so it
         // covers the same area.
         exp.setLocation( pox, poy );
         nd++;
         actualizarMarcador( );
         // This plays whichever explosion clip the most recent press opened.
         rep2( );
      }
   }
   
   /**
    * The clips of the shot before are closed first. Any failure opening the new ones is swallowed,
    * which leaves disparo and explocion closed or, with no sound device, null.
    */
   public void sounddis( )
   {
      try{
         if( disparo != null ) disparo.close( );
         if( explocion != null ) explocion.close( );
         disparo = AudioSystem.getClip( );
         disparo.open( AudioSystem.getAudioInputStream( new File(  "imagenes/Naves/disparo.wav" ) ) );
         explocion = AudioSystem.getClip( );
         explocion.open( AudioSystem.getAudioInputStream( new File(  "imagenes/Naves/explo.wav" ) ) );
      }
      catch(Exception e){
      }
   }
   
   
   
   public void rep1( )
   {
      if( disparo != null ) disparo.start( );
   }
   
   
   
   /**
    * Called from atina(), so the sound starts on the beam's thread once the hit is found.
    */
   public void rep2( )
   {
      if( explocion != null ) explocion.start( );
   }
   
   
   
   /**
    * Ene repeats forever: it shows the enemy at a random spot, hides it, then waits t3. It starts
    * only when COMENZAR is pressed, and holds still while pausado is set.
    */
   public class Ene extends Thread
   {
      @Override
      public void run( )
      {
         while( true )
         {
            while( pausado ) time.relog( 10 );
            // Math.random() is below 1, so rounding gives pox from 0 to 550 and poy from 0 to 300.
            // With the 100x80 label, the enemy stays within x 650 and y 380.
            pox = ( int )Math.round( Math.random( ) * 550 );
            poy = ( int )Math.round( Math.random( ) * 300 );
            // Cleared just before the enemy shows, so each show can be downed once.
            derribada = false;
            naveEnemiga.setVisible( true );
            naveEnemiga.setLocation( pox, poy );
            time.relog( t2 );
            while( pausado ) time.relog( 10 );
            naveEnemiga.setVisible( false );
            try
            {
               // An interrupt during the gap is swallowed, and nothing in the loop ends it.
               Thread.sleep( t3 );
            }
            catch( InterruptedException e )
            {
            }
         }
      }
   }
   
   
   
   /**
    * Estrellas loops forever. It picks ten random spots in the same 0–550 by 0–300 range that Ene
    * uses, calls relog, shows the ten stars there, calls relog again, hides them and sleeps 500
    * ms. It runs from construction on, and pausado does not affect it.
    */
   public class Estrellas extends Thread
   {
      @Override
      public void run( )
      {
         while( true )
         {
            int p = ( int )Math.round( Math.random( ) * 550 );
            int py = ( int )Math.round( Math.random( ) * 300 );
            int p1 = ( int )Math.round( Math.random( ) * 550 );
            int py1 = ( int )Math.round( Math.random( ) * 300 );
            int p2 = ( int )Math.round( Math.random( ) * 550 );
            int py2 = ( int )Math.round( Math.random( ) * 300 );
            int p3 = ( int )Math.round( Math.random( ) * 550 );
            int py3 = ( int )Math.round( Math.random( ) * 300 );
            int p4 = ( int )Math.round( Math.random( ) * 550 );
            int py4 = ( int )Math.round( Math.random( ) * 300 );
            int p5 = ( int )Math.round( Math.random( ) * 550 );
            int py5 = ( int )Math.round( Math.random( ) * 300 );
            int p6 = ( int )Math.round( Math.random( ) * 550 );
            int py6 = ( int )Math.round( Math.random( ) * 300 );
            int p7 = ( int )Math.round( Math.random( ) * 550 );
            int py7 = ( int )Math.round( Math.random( ) * 300 );
            int p8 = ( int )Math.round( Math.random( ) * 550 );
            int py8 = ( int )Math.round( Math.random( ) * 300 );
            int p9 = ( int )Math.round( Math.random( ) * 550 );
            int py9 = ( int )Math.round( Math.random( ) * 300 );  
            
            time.relog( 1000 );
            e1.setVisible( true );
            e1.setLocation( p, py );
            e2.setVisible( true );
            e2.setLocation( p1, py1 );
            e3.setVisible( true );
            e3.setLocation( p2, py2 );
            e4.setVisible( true );
            e4.setLocation( p3, py3 );
            e5.setVisible( true );
            e5.setLocation( p4, py4 );
            e6.setVisible( true );
            e6.setLocation( p5, py5 );
            e7.setVisible( true );
            e7.setLocation( p6, py6 );
            e8.setVisible( true );
            e8.setLocation( p7, py7 );
            e9.setVisible( true );
            e9.setLocation( p8, py8 );
            e0.setVisible( true );
            e0.setLocation( p9, py9 );
            
            time.relog( 1000 );
            e1.setVisible( false );
            e2.setVisible( false );
            e3.setVisible( false );
            e4.setVisible( false );
            e5.setVisible( false );
            e6.setVisible( false );
            e7.setVisible( false );
            e8.setVisible( false );
            e9.setVisible( false );
            e0.setVisible( false );
            try
            {
               Thread.sleep( 500 );
            }
            catch( InterruptedException e )
            {
            }
         }
      }
   }
}
