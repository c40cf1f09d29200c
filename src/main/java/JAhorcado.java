/*
 * Runs a hangman game inside an internal panel: the constructor loads nine gallows image paths,
 * builds the UI, reads a word list from Palabras.txt and shuffles it into VP. Pressing Nuevo takes
 * the next shuffled word, splits it into VF one letter per slot, and enables the 26 letter
 * buttons. Each letter press reveals matching slots or advances the miss counter and gallows
 * image. The game ends at a full reveal or at seven misses, and finalizar then locks the letters
 * until Nuevo is pressed again. Wins and losses are kept for the panel's lifetime.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class JAhorcado extends PanelInterno
{
 BorderLayout borderLayout1 = new BorderLayout();
 JPanel PanelNorte = new JPanel();
 JPanel PanelImagen = new JPanel();
 JPanel PanelDatos = new JPanel();
 JPanel PanelSur = new JPanel();
 JPanel PanelCentro = new JPanel();
 BorderLayout borderLayout2 = new BorderLayout();
 BorderLayout borderLayout3 = new BorderLayout();
 JPanel PanelLetras = new JPanel();
 JPanel PanelFrase = new JPanel();
 JLabel JLImagen = new JLabel();
 JButton JBNuevo = new JButton();
 JButton JBSalir = new JButton();
 JButton[] JBLetra = new JButton[26];
 /**
  * Only 20 slots exist, so a word longer than 20 characters cannot be laid out by
  * jBNuevo_actionPerformed.
  */
 JLabel[] JLLetra = new JLabel[20];
 private String[] letra={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O",
 "P","Q","R","S","T","U","V","W","X","Y","Z"};
 private FileReader input;
 private BufferedReader entrada;
 private String linea="";
 /**
  * Raw lines in file order; at most 100 words fit before the index runs past the array.
  */
 private String[] palabras = new String[100];
 /**
  * cPalabras counts words loaded; cPalabra is the position in VP of the next word to play and
  * wraps to 0 after the last one.
  */
 private int cPalabras = 0;
 private int cPalabra = 0;
 private String pbra = "";
 /**
  * tLetras is the current word's length and cLetras counts revealed slots; the game is won when
  * they are equal.
  */
 private int tLetras = 0;
 private int cLetras = 0;
 /**
  * Misses in the current game; it doubles as the index into VImagen, so 0 to 7 select the gallows
  * stages.
  */
 private int contador = 0;
 private Random rdm = new Random();
 /**
  * VP holds the shuffled words, VI the indices already drawn while shuffling, VF the current
  * word's letters one per slot, and VImagen the nine image paths.
  */
 private Vector VP = new Vector();
 private Vector VI = new Vector();
 private Vector VF = new Vector();
 private Vector VImagen = new Vector();
 private Icon imagen;
 private JLabel JLGanados    = new JLabel("Ganados:  ");
 private JLabel JLPerdidos   = new JLabel("Perdidos: ");
 private JLabel JTGanados    = new JLabel("00");
 private JLabel JTPerdidos   = new JLabel("00");
 private int ganar = 0;
 private int perder = 0;
 private String Titulo = "Ahorcado Por ABCD   ";
 private PanelInterno este;
 
 public JAhorcado()
 {
  try
  {
	  // Must run before jbInit, because jbInit puts the icon chosen here on JLImagen.
	  cargaImagenes();
	  este = this;
      jbInit();
	  // openFile leaves the reader in entrada, so it has to run before cargaPalabras, and
	  // llenaTabla needs the final cPalabras.
	  openFile("Palabras.txt");
	  cargaPalabras();
	  llenaTabla();
  }
  catch (Exception ex)
  {
   ex.printStackTrace();
  }
 }
 private void jbInit() throws Exception
 {
  GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
  gridBagConstraints3.insets = new Insets(5, 5, 0, 0);
  gridBagConstraints3.gridx = 3;
  gridBagConstraints3.gridy = 4;
  GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
  gridBagConstraints2.insets = new Insets(5, 5, 0, 0);
  gridBagConstraints2.gridx = 2;
  gridBagConstraints2.gridy = 4;
  GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
  gridBagConstraints1.insets = new Insets(5, 5, 0, 0);
  gridBagConstraints1.gridx = 3;
  gridBagConstraints1.gridy = 2;
  GridBagConstraints gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.insets = new Insets(5, 5, 0, 0);
  gridBagConstraints.gridx = 2;
  gridBagConstraints.gridy = 2;
  PanelDatos.setLayout(new GridBagLayout());
  PanelDatos.setPreferredSize(new Dimension(200, 100));
  this.setSize(new Dimension(412, 374));
  this.setLayout(borderLayout1);
  PanelCentro.setLayout(borderLayout2);
  JLImagen.setPreferredSize(new Dimension(320, 320));
  JLImagen.setIcon(imagen);
  JBNuevo.setPreferredSize(new Dimension(75, 23));
  JBNuevo.setMnemonic('N');
  JBNuevo.setText("Nuevo");
  JBNuevo.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    jBNuevo_actionPerformed(e);
   }
  });
  JBSalir.setPreferredSize(new Dimension(75, 23));
  JBSalir.setMnemonic('S');
  JBSalir.setText("Salir");
  JBSalir.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    jBSalir_actionPerformed(e);
   }
  });
  PanelLetras.setPreferredSize(new Dimension(400, 60));
  PanelFrase.setPreferredSize(new Dimension(400, 100));
  this.add(PanelNorte, BorderLayout.NORTH);
  this.add(PanelCentro, BorderLayout.CENTER);
  PanelNorte.setLayout(borderLayout3);
  PanelImagen.add(JLImagen);
  JLGanados.setForeground(Color.blue);
  JLGanados.setFont(new Font("Dialog", Font.BOLD, 18));
  JTGanados.setForeground(Color.blue);
  JTGanados.setFont(new Font("Dialog", Font.BOLD, 18));
  JLPerdidos.setForeground(Color.red);
  JLPerdidos.setFont(new Font("Dialog", Font.BOLD, 18));
  JTPerdidos.setForeground(Color.red);
  JTPerdidos.setFont(new Font("Dialog", Font.BOLD, 18));
  PanelDatos.add(JLGanados, gridBagConstraints);
  PanelDatos.add(JTGanados, gridBagConstraints1);
  PanelDatos.add(JLPerdidos, gridBagConstraints2);
  PanelDatos.add(JTPerdidos, gridBagConstraints3);
  PanelNorte.add(PanelDatos, BorderLayout.EAST);
  PanelNorte.add(PanelImagen, BorderLayout.CENTER);
  for (int x = 0; x <= 25; x++)
  {
   JBLetra[x] = new JButton();
   JBLetra[x].setText(letra[x]);
   JBLetra[x].setFont(new Font("Arial", Font.PLAIN, 9));
   JBLetra[x].setEnabled(false);
   JBLetra[x].addActionListener(new ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
	 jBLetra_actionPerformed(e);
	}
   });
   PanelLetras.add(JBLetra[x]);
  }
  // The 20 slot labels first spell out Titulo one character each, so Titulo needs at least 20
  // characters.
  for (int x = 0; x <= 19; x++)
  {
   JLLetra[x] = new JLabel();
   JLLetra[x].setText(Titulo.substring(x, x + 1));
   JLLetra[x].setForeground(Color.blue);
   JLLetra[x].setFont(new Font("Dialog", Font.BOLD, 18));
   PanelFrase.add(JLLetra[x]);
  }
  PanelCentro.add(PanelLetras, BorderLayout.NORTH);
  PanelCentro.add(PanelFrase, BorderLayout.CENTER);
  this.add(PanelSur, BorderLayout.SOUTH);
  PanelSur.add(JBNuevo, null);
  PanelSur.add(JBSalir, null);
 }

 void jBSalir_actionPerformed(ActionEvent e)
 {
	 eventoGenerado(EventoVentana.generar(EventoVentana.CERRAR));
 }

 
 /**
  * Starts a round with the word at cPalabra. With three words loaded, presses play VP[0], VP[1],
  * VP[2], then the check below resets to VP[0]. Nuevo stays disabled until finalizar enables it
  * again.
  */
 void jBNuevo_actionPerformed(ActionEvent e)
 {
  for (int x = 0; x <= 25; x++)
  {
   JBLetra[x].setEnabled(true);
  }
  for(int x = 0; x <= 19; x++)
  {
   JLLetra[x].setText("");
  }	 
  if (cPalabra >= cPalabras)
  {
   cPalabra = 0;
  }
  pbra = VP.get(cPalabra).toString();
  String let = "";
  tLetras = pbra.length();
  cLetras = 0;
  contador = 0;
  // Reset to the empty gallows, image 0, to match contador being set back to 0.
  imagen = new ImageIcon(VImagen.get(0).toString());
  JLImagen.setIcon(imagen);
  PanelNorte.repaint();
  // Clear the previous word's letters before refilling VF; jBLetra_actionPerformed compares
  // against VF by slot index.
  VF.removeAllElements();
  for (int x = 0; x <= pbra.length() - 1; x++)
  {
   let = pbra.substring(x, x+1);
   VF.addElement(let);
   JLLetra[x].setText("_");	  
  }
  cPalabra++;
  JBNuevo.setEnabled(false);
  this.repaint();
 }

 /**
  * Handles a letter guess. The action command is the button text, because no command is set, so ac
  * is one of "A" to "Z". The comparison is case-sensitive, so only uppercase letters in a word can
  * ever be matched.
  */
 void jBLetra_actionPerformed(ActionEvent e)
 {
  String ac = e.getActionCommand();
  // Disable the pressed letter so it cannot be guessed twice in a round.
  for (int x = 0; x <= 25; x++)
  {
   if (letra[x].equals(ac))
   {
    JBLetra[x].setEnabled(false);	   
   }
  }
  int si = 0;
  // Every matching slot counts, so for "CASA" a guess of A reveals two slots and adds 2 to
  // cLetras, letting cLetras reach tLetras exactly.
  for (int x = 0; x <= pbra.length() - 1; x++)
  {
   if ((VF.get(x).toString()).equals(ac))
   {
	JLLetra[x].setText(ac);
	cLetras++;
	si=1;
   } 
  }
  // A miss moves to the next gallows image. After the seventh miss contador is 7, and the loss
  // check below fires.
  if(si==0)
  {
   contador++;
   imagen = new ImageIcon(VImagen.get(contador).toString());   
  }
  // Image 8 is shown only on a win, so the win image sits outside the 0–7 range that misses reach.
  if (cLetras == tLetras)
  {
   ganar++;
   imagen = new ImageIcon(VImagen.get(8).toString());
   JTGanados.setText(new Integer(ganar).toString());
   JTPerdidos.setText(new Integer(perder).toString());
   JLImagen.setIcon(imagen);
   PanelNorte.repaint();
   JOptionPane.showMessageDialog(this,"Felcidades Ya Ganaste!!", 
                          "Ganador", JOptionPane.INFORMATION_MESSAGE);	  
   imagen = new ImageIcon(VImagen.get(8).toString());
   finalizar(true); 
  }
  if (contador == 7)
  {
   perder++;
   JTGanados.setText(new Integer(ganar).toString());
   JTPerdidos.setText(new Integer(perder).toString());
   JLImagen.setIcon(imagen);
   PanelNorte.repaint();
   JOptionPane.showMessageDialog(this, "Lo sentimos mucho Perdiste!!", 
                          "Perdedor", JOptionPane.INFORMATION_MESSAGE);
   finalizar(false);
  }
  // Runs after every guess, including after a win or loss, so the counters and the current image
  // are always refreshed.
  JTGanados.setText(new Integer(ganar).toString());
  JTPerdidos.setText(new Integer(perder).toString());
  JLImagen.setIcon(imagen);
  PanelNorte.repaint();
 }

 /**
  * Ends a round. All letters are locked and Nuevo is enabled again. After a loss, every slot shows
  * the word's real letters.
  */
 private void finalizar(boolean gano)
 {
  JBNuevo.setEnabled(true);
  for (int x = 0; x <= 25; x++)
  {
   JBLetra[x].setEnabled(false);	   
  }
  if(!gano)
  {
   for (int x = 0; x <= pbra.length() - 1; x++)
   {
    String let = "";
    let = pbra.substring(x, x+1);
	JLLetra[x].setText(let);
   }
  }
 }

 /**
  * Opens the word file for cargaPalabras. On failure it shows an error dialog, and input and
  * entrada keep their previous values.
  */
 private void openFile(String Archivo)
 {
  File fileName = new File(Archivo);
  if (fileName == null || fileName.getName().equals(""))
  {
   JOptionPane.showMessageDialog(this, "Nombre de Archivo Invalido",
                          "Nombre Invalido", JOptionPane.ERROR_MESSAGE);
  }
  else
  {
   try
   {
    input = new FileReader(fileName);
    entrada = new BufferedReader(input);
   }
   catch ( IOException ioException)
   {
    JOptionPane.showMessageDialog(this, "Error al Abrir el Archivo", 
                           "Error", JOptionPane.ERROR_MESSAGE);
    System.out.println("Abrir: " +ioException.getMessage().toString());
   }
  }
 }
  /**
   * Reads one line per call and calls itself again until it reads a line equal to "FIN" or hits
   * any exception. At end of file readLine returns null and the equals call throws, which also
   * stops loading. Both readers are then closed.
   */
  private void cargaPalabras()
 {
  int carga = 0;
  String fin = "FIN";
  try
  {
   linea = "";
   linea = entrada.readLine();
   if(linea.equals(fin))
   {
    carga = 5;
   }
   else
   {
	palabras[cPalabras]=linea;
    cPalabras++;
   }
  }
  catch(Exception ex)
  {
   carga = 5;
   System.out.println(ex.getMessage());
  }
  if (carga == 0)
  {
   cargaPalabras();	 
  }
  else
  {
   try
   {
    entrada.close();
	input.close();
   }
   catch(Exception ex)
   {
    System.out.println("Cerrando: " + ex.getMessage().toString());
   }
  }	 
 }

 /**
  * Builds VP as a random permutation of the loaded words by rejection. It draws an index, and x--
  * repeats the step whenever VI already holds that index, so each word is added exactly once. With
  * no words loaded the loop does not run.
  */
 private void llenaTabla()
 {
  Integer Ind = new Integer(0);
  for (int x = 0; x <= cPalabras - 1; x++)
  {
   int ind = rdm.nextInt(cPalabras);	
   Ind = new Integer(ind);
   if (VI.contains(Ind))
   {
    x--;	   
   }
   else
   {
    VP.addElement(palabras[ind]);
	VI.addElement(Ind);	   
   }
  }	 
 }

 /**
  * The list order is the display order: paths 0–7 are the miss stages and path 8 is the win
  * picture. The icon set here is what jbInit shows before the first round.
  */
 private void cargaImagenes()
 {
  VImagen.addElement("imagenes/Ahorcado/Horca00.GIF");
  VImagen.addElement("imagenes/Ahorcado/Horca01.GIF");
  VImagen.addElement("imagenes/Ahorcado/Horca02.GIF");
  VImagen.addElement("imagenes/Ahorcado/Horca03.GIF");
  VImagen.addElement("imagenes/Ahorcado/Horca04.GIF");
  VImagen.addElement("imagenes/Ahorcado/Horca05.GIF");
  VImagen.addElement("imagenes/Ahorcado/Horca06.GIF");
  VImagen.addElement("imagenes/Ahorcado/Horca07.GIF");
  VImagen.addElement("imagenes/Ahorcado/Horca08.GIF");
  imagen = new ImageIcon(VImagen.get(0).toString());
 }
}
