/*
 * Shows an undecorated splash window with a logo, two title labels and a text block, centred on
 * the screen. The constructor builds and shows it through initialize. A Swing timer started from
 * main calls actionPerformed after 15 seconds; that callback stops the timer, disposes the window
 * and calls Inicio.inicio to open the main window. Without a call to starPausa after construction
 * the splash never hands off, and stopPausa expects the timer that starPausa creates.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;

public class ContGames extends JWindow implements ActionListener{
  private BorderLayout borderLayout1 = new BorderLayout();
  private JPanel PanelNorte = new JPanel();
  /**
   * declaramos las variables 
   */
  private JPanel PanelCentro = new JPanel();
  private JLabel jLabel1 = new JLabel();
  private JLabel lLogo;
  private JLabel jLabel2;
  private JLabel jLabel3 = new JLabel();
  private TitledBorder titledBorder1;
  private JTextPane jTextPane1 = new JTextPane();
  private Timer pasoTimer;
  /**
   * Single argument handed to Inicio.inicio when the timer fires; the constructor fills it before
   * building the window.
   */
  private String arg[] = new String[1];  
  
  /**
   * Contructor de la clase 
   */
  public ContGames() {
    // Any exception from initialize is printed and swallowed, so the constructor still returns an
    // object even if the window was only partly built.
    try {
      arg[0] = "-d2";
      /** 
       * iniciamos la clase
       */
      initialize();
      
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  
  /**
   * Timer callback on the event thread. A Swing Timer repeats by default, so stopping it first
   * keeps a second firing from disposing the window and opening the main window twice.
   */
  public void actionPerformed(ActionEvent e){
      stopPausa();
      dispose();
      /**
       * llamamos al metodo inicio del inicio 
       */
      Inicio.inicio(arg);
   }
  
   /**
    * metodo pausa del reloj 
    */
   public void starPausa(){
       // The timer is created on the first call with this window as its listener. Later calls
       // restart it only when it is stopped, so a second call does not reset a countdown already
       // running.
       if(pasoTimer == null){
           // 15000 ms, so the splash stays up for 15 seconds before actionPerformed runs.
           pasoTimer = new Timer (15000, this);
           /**
            * creamos un reloj de pausa 
            */
             pasoTimer.start();
       }
       else if(!pasoTimer.isRunning())
       /**
        * metodo que reinicia el tiempo del contador 
        */
            pasoTimer.restart();
   }
   
   /**
    * metodo que detiene el pasoTimer
    */
    public void stopPausa(){
        pasoTimer.stop();
    }
      
  public static void main(String[] args)
  {
    // The constructor already makes the window visible; starPausa then starts the countdown that
    // replaces it.
    ContGames ContGames1 = new ContGames();
      ContGames1.starPausa();
  }
  
  /**
   * metodo que inicializa los componentes 
   * @throws Exception
   */
  private void initialize() throws Exception {
    titledBorder1 = new TitledBorder("");
    /**
     * creamos un titulo
     */
    getContentPane().setLayout(borderLayout1);
    /**
     * creamos un layout
     */
    jLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 17));
    /**
     * creamos el titulo de la aplicacion 
     */
    jLabel1.setForeground(Color.blue);
    jLabel1.setBorder(BorderFactory.createLoweredBevelBorder());
    jLabel1.setPreferredSize(new Dimension(150, 27));
    jLabel1.setText("Lumen Labs");
    /**
     * creamos el logotipo
     */
    Icon logo = new ImageIcon("Imagenes/GamePad.jpg");
    lLogo = new JLabel(logo);
    /**
     * asignamos el tamaño
     */
    lLogo.setPreferredSize(new Dimension(40, 40));
    /**
     * creamos el esquema del panel central
     */
    PanelCentro.setLayout(null);
    // The central panel has no layout manager, so both children sit where setBounds puts them: the
    // image spans x 6 to 213 and the text pane x 222 to 443, both from y 22.
    Icon logos = new ImageIcon("Imagenes/logo.jpg");
    jLabel2 = new JLabel(logos);
    /**
     * asignamos rectangulos 
     */
    jLabel2.setBounds(new Rectangle(6, 22, 207, 154));
    jLabel3.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
    /**
     * editamos la fuente de jLabel 3
     */
    jLabel3.setForeground(new Color(178, 0, 0));
    jLabel3.setBorder(BorderFactory.createRaisedBevelBorder());
    jLabel3.setPreferredSize(new Dimension(160, 27));
    jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel3.setText("Juegos para Todos");
    
    jTextPane1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
    jTextPane1.setForeground(Color.blue);
    // A transparent text pane lets the panel background show behind the title text.
    jTextPane1.setOpaque(false);
    /**
     * asignamos un string
     */
    String Titulo = "\n        Juegos de Mesa Para Todos\n\nCopyright     Lumen Labs, 2012 \u00a9\n\n                                            Version 1.5";
    jTextPane1.setText(Titulo);
    jTextPane1.setBounds(new Rectangle(222, 22, 221, 151));
    getContentPane().add(PanelNorte, BorderLayout.NORTH);
    getContentPane().add(PanelCentro, BorderLayout.CENTER);
    PanelCentro.add(jLabel2, null);
    PanelCentro.add(jTextPane1, null);
    // The north panel keeps JPanel's default FlowLayout, so the logo, title and subtitle labels
    // line up left to right in the order they are added.
    PanelNorte.add(lLogo, null);
    PanelNorte.add(jLabel1, null);
    PanelNorte.add(jLabel3, null);
    setSize(new Dimension(450, 240));
    Dimension screenSize =  Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize =  getSize();
    // Clamping to the screen size keeps the centring offsets below from going negative on a screen
    // smaller than the window.
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    /**
     * obtenemos el tamaño de la ventana
     */
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    // Centring example: on a 1920×1080 screen the 450×240 window lands at ((1920−450)/2,
    // (1080−240)/2) = (735, 420).
    setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);

    setVisible(true);
  }
}
