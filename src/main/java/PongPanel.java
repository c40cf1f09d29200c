import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Pong panel where the left racquet follows the mouse, the right one is driven by the computer,
 * and a thread redraws by drawing straight onto the panel's Graphics.
 */
public class PongPanel extends JPanel implements Runnable,MouseListener,MouseMotionListener
{
   public volatile Thread timer; //timer per il run
   public ImageIcon imageBackground1; //immagine di sfondo
   public ImageIcon imageBackground2; //immagine di sfondo
   public ImageIcon imageBackground3; //immagine di sfondo
   public ImageIcon imageBackground4; //immagine di sfondo
   public ImageIcon imageBackground5; //immagine di sfondo
   public ImageIcon imageBackground6; //immagine di sfondo
   public ImageIcon imageBackground7; //immagine di sfondo
   public ImageIcon imageBall; //immagine della palla
   public ImageIcon imageRaquet1; //immagine di raquetta 1
   public ImageIcon imageRaquet2; //immagine di raquetta 2
   public ImageIcon imageWin1; //immagine di vittoria raquetta 1
   public ImageIcon imageWin2; //immagine di vittoria raquetta 2
   public ImageIcon imageStart; //immagine di partenza
   public Clip clipDing; //audio
   public Clip clipYahoo1; //audio
   public Clip clipYahoo2; //audio

   /**
    * Sleep in ms between frames; higher levels set it lower, so the game runs faster.
    */
   public int speed =7; //velocita' di refresh

   //dimensione ed inizializzazioni
   public  int XAmax=480; //dimensione X e Y del panel
   public  int YAmax=360; //dimensione X e Y del panel
   /**
    * The play area is 40 px shorter than the panel; the strip below holds the score.
    */
   public  int XCmax=480;//area utile
   public  int YCmax=320;//restringo per avere le bande
   public  int Xp=240,Yp=160,Xpold,Ypold; //inizializzazioni
   public  int Xdir=0,Ydir=0,Xspeed=2,Yspeed=2,Xball=10,Yball=10; //inizializzazioni
   public  int Xr,Yr,Xrold,Yrold,Xr2 = 416,Yr2; //inizializzazioni
   public  int Xrold2,Yrold2,Vyr2=0,Ti2,Yi2,Yrspeed2=2,Ylen=40,Xlen=12;
   /**
    * A level is won by reaching maxpoint points.
    */
   public  int randomErr,maxErr=80,level=0,point1=0,point2=0,maxpoint=7; //total 7 rounds
   public  Font punteggio; //inizializzazioni
   /**
    * pause stops the moving parts; first lets the level background be drawn once after a click
    * instead of every frame.
    */
   public  boolean pause=true,first=true,endMultiplayerMatch=false;

   private File file; //per gestire le varie chiamate audio

   public PongPanel() //definisca grafica di sfondo e sonoro
   {
	  setSize(XAmax,YAmax);
	  imageBall = new ImageIcon("imagenes/pong/images/ball.gif"); //immagine della palla
	  imageBackground1 = new ImageIcon("imagenes/pong/images/background1.gif"); //immagine di sfondo
	  imageBackground2 = new ImageIcon("imagenes/pong/images/background2.gif"); //immagine di sfondo
      imageBackground3 = new ImageIcon("imagenes/pong/images/background3.gif"); //immagine di sfondo
      imageBackground4 = new ImageIcon("imagenes/pong/images/background4.gif"); //immagine di sfondo
      imageBackground5 = new ImageIcon("imagenes/pong/images/background5.gif"); //immagine di sfondo
      imageBackground6 = new ImageIcon("imagenes/pong/images/background6.gif"); //immagine di sfondo
      imageBackground7 = new ImageIcon("imagenes/pong/images/background7.gif"); //immagine di sfondo
	  imageRaquet1 = new ImageIcon("imagenes/pong/images/raquet1.gif"); //immagine di raquetta 1
      imageRaquet2 = new ImageIcon("imagenes/pong/images/raquet2.gif"); //immagine di raquetta 2
      imageWin1 = new ImageIcon("imagenes/pong/images/win1.gif"); //immagine di vittoria
      imageWin2 = new ImageIcon("imagenes/pong/images/win2.gif"); //immagine di vittoria
      imageStart = new ImageIcon("imagenes/pong/images/start.gif"); //immagine di partenza

      // Each clip loads on its own, so a missing sound file only prints a trace; that clip stays
      // null or unopened.
      try{//sonoro
          clipDing = javax.sound.sampled.AudioSystem.getClip(); //audio
          file = new File("imagenes/pong/audio/ding.wav"); //audio
          clipDing.open(javax.sound.sampled.AudioSystem.getAudioInputStream(file)); //audio
      }catch(Exception e){e.printStackTrace();}//audio
      try{//sonoro
          file = new File("imagenes/pong/audio/yahoo1.wav");
          clipYahoo1 = javax.sound.sampled.AudioSystem.getClip();
          clipYahoo1.open(javax.sound.sampled.AudioSystem.getAudioInputStream(file));
      }catch(Exception e){e.printStackTrace();}
      try{//sonoro
          file = new File("imagenes/pong/audio/yahoo2.wav");
          clipYahoo2 = javax.sound.sampled.AudioSystem.getClip();
          clipYahoo2.open(javax.sound.sampled.AudioSystem.getAudioInputStream(file));
      }catch(Exception e){e.printStackTrace();}

      //punteggio
      punteggio = new Font("punteggio",Font.BOLD,32);
      addMouseMotionListener(this);
      addMouseListener(this);
   }

   /**
    * Overlap test between two boxes given by corners (x1,y1)-(x2,y2) and (x3,y3)-(x4,y4); touching
    * edges count as a hit.
    */
   public boolean Collision(int x1,int y1,int x2,int y2,int x3,int y3,int x4,int y4) //collisione palla
   {
	   boolean flag = false;//applet2frame
	   if(x2 >= x3 && x1 <= x4 && y1 <= y4 && y2 >= y3)
         flag = true;
      return flag;//applet2frame
   }

   /**
    * Moves the ball one step, handles bounces, hits and points, then repaints only the ball's old
    * 10x10 patch with the level background.
    */
   public Graphics2D theBall()//applet2frame
   {
	   Graphics2D g = (Graphics2D)this.getGraphics();//applet2frame

      //pulisci vecchia palla
      Xpold = Xp;
      Ypold = Yp;

      //settaggio palla
      if (Xp < 1)
         Xdir=1;
      if (Xp > XCmax)
         Xdir=0;
      if (Yp < 1)
         Ydir=1;
      // Subtracting the ball height keeps the ball inside the lower edge.
      if (Yp > (YCmax-Yball))
         Ydir=0;
      if (Xdir == 1)
         Xp+=Xspeed;
      if (Xdir == 0)
         Xp-=Xspeed;
      if (Ydir == 1)
         Yp+=Yspeed;
      if (Ydir == 0)
         Yp-=Yspeed;
       //collisione
       if(Collision(Xp,Yp,Xp+Xball,Yp+Yball,Xr,Yr,Xr+Xlen,Yr+Ylen)){//collisione palla con raquetta 1
           gameSound(clipDing);
           Xdir=1;
       }
       if(Collision(Xp,Yp,Xp+Xball,Yp+Yball,Xr2,Yr2,Xr2+Xlen,Yr2+Ylen)){//collisione palla con raquetta 2
           gameSound(clipDing);
           Xdir=0;
       }

       //conto i punti e faccio partire l'audio
       if(Xp <= 0){//punto2
            gameSound(clipYahoo2);
            point2++;
            Xp = (XCmax/2-10);
            Yp = (YCmax/2);
            Xdir=0;
            pause=true;
       }
       if(Xp >= XCmax){//punto1
            gameSound(clipYahoo1);
            point1++;
            Xp = (XCmax/2-10);
            Yp = (YCmax/2);
            Xdir=0;
            pause=true;
       }

      // Copies the background region under the old ball, which erases it without a full repaint.
      // Fails if the level has no background image (0, 8, 9).
      g.drawImage(theLevelImage(level).getImage(), Xpold, Ypold, Xpold+Xball, Ypold+Yball, Xpold, Ypold, Xpold+Xball, Ypold+Yball, null);
      g.drawImage(imageBall.getImage(), Xp,Yp,this);
      return g;
   }//theBall

   /**
    * Rewinding first lets a clip play again after it has already finished. A clip that could not
    * be had (no sound device) is null and plays nothing.
    */
   public void gameSound(Clip clip){
       if(clip == null) return;
       clip.setFramePosition(0);
       clip.start();
   }//gameSound

   /**
    * Returns a value in (minimo, massimo]; for -80 and 80 the result ranges from -79 to 80.
    */
   public int randomErr(int minimo, int massimo){
       int valore;
       valore = massimo - (int)(Math.random() * (massimo - minimo));
       return valore;
   }//intervallo di errore

    public Graphics2D thePoint() //punteggio
    {
        Graphics2D g = (Graphics2D)this.getGraphics();

        g.setFont(punteggio);
            // This is true unless both scores equal maxpoint, so in practice the score is always
            // drawn.
            if(point1 != maxpoint || point2 != maxpoint){
                g.drawString(Integer.toString(point1),5,YAmax-8);//X sinistra
                g.drawString(Integer.toString(point2),XAmax-25,YAmax-8);//X destra
            }
        return g;
    }//punteggio

   /**
    * Checks for a level win before drawing: player 1 advances one level, player 2 winning jumps to
    * level 9. Point counts reset either way.
    */
   public Graphics2D theLevel(int l)//applet2frame
   {
      Graphics2D g = (Graphics2D)this.getGraphics();//applet2frame

      if(point1 == maxpoint)
          {point1=0;point2=0;if(level <=7)level++;}
      if(point2 == maxpoint)
          {point1=0;point2=0;level=9;}

      // Level 0 is the start screen; 1 to 7 are playable levels, each faster with a smaller error
      // for the computer; 8 and 9 are end screens.
      if ( l == 0 ){//interfaccia iniziale
         g.drawImage(imageStart.getImage(), 0, 0, this);
         pause=true;
      }else{
          if (l == 1 && first == true){//livello primo
              maxErr = 60;//massimo grado di errore raggiungibile dall'AI
              speed=7;
              g.drawImage(imageBackground1.getImage(), 0, 0, this);
          }else{
              if(l == 2 && first == true){//livello secondo
                  maxErr = 60;//massimo grado di errore raggiungibile dall'AI
                  speed=6;
                  g.drawImage(imageBackground2.getImage(), 0, 0, this);
              }else{
                  if(l == 3 && first == true){//livello terzo
                      maxErr = 60;//massimo grado di errore raggiungibile dall'AI
                      speed=5;
                      g.drawImage(imageBackground3.getImage(), 0, 0, this);
                  }else{
                      if(l == 4 && first == true){//livello 4
                          maxErr = 55;
                          speed=4;
                          g.drawImage(imageBackground4.getImage(), 0, 0, this);
                      }else{
                          if(l == 5 && first == true){//livello 5
                              maxErr = 50;
                              speed=3;
                              g.drawImage(imageBackground5.getImage(), 0, 0, this);
                          }else{
                              if(l == 6 && first == true){
                                  maxErr = 45;
                                  speed=2;
                                  g.drawImage(imageBackground6.getImage(), 0, 0, this);
                              }else{
                                  if(l == 7 && first == true){
                                      maxErr = 40;
                                      speed=1;
                                      g.drawImage(imageBackground7.getImage(), 0, 0, this);
                                  }else{
                                      if(l == 8)//vince raquetta 1
                                          g.drawImage(imageWin1.getImage(), 0, 0, this);
                                      else{
                                          if(l == 9)//vince raquetta 2
                                              g.drawImage(imageWin2.getImage(), 0, 0, this);
                          }}}}}}}}}
      return g;
   }//theLevel

    /**
     * Returns null for levels with no background, so callers that call getImage on it throw there.
     */
    public ImageIcon theLevelImage(int l)
    {
             if(l == 1)
                 return imageBackground1;
             else{
                 if(l == 2)
                    return imageBackground2;
                 else{
                     if(l == 3)
                         return imageBackground3;
                     else{
                         if(l == 4)
                             return imageBackground4;
                         else{
                             if(l == 5)
                                 return imageBackground5;
                             else{
                                 if(l == 6)
                                     return imageBackground6;
                                 else{
                                     if(l == 7)
                                        return imageBackground7;
                                     else
                                        return null;
                 }}}}}}
    }//theLevelImage

    public Graphics2D theRaquet1()//applet2frame
    {
        Graphics2D g = (Graphics2D)this.getGraphics();//applet2frame

        /*agisce sul mouse*/
        g.drawImage(theLevelImage(level).getImage(), Xrold-20, Yrold-20, Xrold+Xlen+20, Yrold+Ylen+20, Xrold-20, Yrold-20, Xrold+Xlen+20, Yrold+Ylen+20, null);
        g.drawImage(imageRaquet1.getImage(), Xr,Yr,this);
        return g;
    }//theRaquet1

    /**
     * The computer racquet predicts where the ball will cross its column, plus a random error, and
     * moves toward it at most Yrspeed2 px per frame.
     */
    public Graphics2D theRaquet2()//applet2frame
    {
        Graphics2D g = (Graphics2D)this.getGraphics();//applet2frame

      //degli errori da compiere
      Xrold2 = Xr2;
      Yrold2 = Yr2;
      Vyr2 =0;
      randomErr = randomErr(-maxErr,maxErr);
      //settaggio palla-Raquetta
      if((Xr2 - Xp) > 0){
         if(Xdir == 1 ){
             // Frames until arrival; with a gap of 200 and Xspeed 2, that is 100 frames. Bounces
             // on the way are ignored.
             Ti2 = (Xr2 - Xp)/Xspeed;
             if(Ydir == 1)
                Yi2 = Yp + Yspeed*Ti2 - (Ylen/2) +randomErr;
             if(Ydir == 0 )
                Yi2 = Yp - Yspeed*Ti2 -(Ylen/2) +randomErr;
             // A zero frame count would cause a division by zero below.
             if(Ti2 == 0)
                Ti2=1;
             Vyr2 = (Yi2 - Yr2)/Ti2;
         }//if
         //settaggio raquetta
         if(Xdir == 0 ){
            if((Yr2 - YAmax/2)>0 )
               Vyr2 =-1;//torno indietro alle origini
            else
               if((Yr2 - YAmax/2)<0 )
                        Vyr2 =1;
               else
                 Vyr2 =0;
         }//if
         //settaggio raquetta limiti su
         if(Yr2 >= (YAmax-Ylen-40) && Vyr2 >= 0 )
            Vyr2 = 0;
         if(Yr2 <= 0 && Vyr2 <= 0)
            Vyr2 = 0;
         //limiti sulla velocita'
         if(Vyr2 > Yrspeed2 )
                   Vyr2 = Yrspeed2;
         if(Vyr2 < -Yrspeed2)
            Vyr2 = -Yrspeed2;
      }
      Yr2 = Yrold2 + Vyr2;
      //lancio del comando e gestione grafica
      g.drawImage(theLevelImage(level).getImage(), Xrold2-0, Yrold2, Xrold2+Xlen, Yrold2+Ylen, Xrold2-0, Yrold2, Xrold2+Xlen, Yrold2+Ylen, null);
      g.drawImage(imageRaquet2.getImage(), Xr2,Yr2,this);
      return g;

    }//theRaquet2

   /**
    * One frame: background, then score, racquets and ball when not paused. Clearing first makes
    * later frames redraw only the moving parts. A click waits for the frame to end (both are
    * synchronized), so a frame never sees it half done.
    */
   public synchronized void paintComponents(Graphics2D g)//applet2frame
   {

      theLevel(level);//fatemi il livello
      if(!pause){
         thePoint();
         theRaquet1();
         theRaquet2();
         theBall();
      }
      first = false;
   }//paintComponents

   
   public void start()//applet2frame
   {
       timer = new Thread(this);
       timer.start();
   }//start

   /**
    * Clearing the field ends run after its current frame.
    */
   public void stop()//applet2frame
   {
       timer = null;
   }//stop



   /**
    * Runs until stop clears timer; an interrupt only shortens one sleep.
    */
   public void run()//applet2frame
   {
     Graphics2D g = (Graphics2D)this.getGraphics();//applet2frame

      while (timer != null)
      {
        try//applet2frame
		{Thread.sleep(speed);}//applet2frame
        catch(InterruptedException e)//applet2frame
		{}//applet2frame
         paintComponents(g);
      }

   }//run


   public void destroy() //distrugge panel
   {
      removeMouseListener(this);
      removeMouseMotionListener(this);
   }//destroy

   /**
    * A click unpauses and redraws the background; it starts level 1 from the start screen and
    * returns to the start screen from either victory screen.
    */
   public synchronized void mouseClicked(MouseEvent e)//metodi per la gestione degli eventi del mouse
   {
        pause = false;
        first = true;
        // Order matters: a click on 8 or 9 leads to 0, not straight to level 1.
        if(level == 0) level = 1;
        if(level == 8) level = 0;
        if(level == 9) level = 0;

   }
   public void mousePressed(MouseEvent e)
   {
   }
   public void mouseReleased(MouseEvent e)
   {
   }
   public void mouseEntered(MouseEvent e)
   {
   }
   public void mouseExited(MouseEvent e)
   {
   }
   public void mouseDragged(MouseEvent e)
   {
   }
   /**
    * Centres the racquet on the pointer, kept in the left half, beyond the first twelfth of the
    * width and inside the play area.
    */
   public void mouseMoved(MouseEvent e)
   {
      Xrold = Xr;
      Yrold = Yr;
      Xr = e.getX() - Xlen/2;
      Yr = e.getY() - Ylen/2;
      //controllo che la raquetta non fuoririesca del campo di gioco
      if(Xr > (XAmax/2-1-Xlen))
         Xr = (XAmax/2-1-Xlen);
      if(Xr < XAmax/12)
         Xr = XAmax/12;
      if(Yr < 0)
         Yr = 0;
      if(Yr > (YCmax - Ylen))
         Yr = (YCmax - Ylen);
   }//mouseMoved

}//class
