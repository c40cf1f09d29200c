/*
 * Runs a minesweeper game on a grid of LADO by LADO buttons, with its state in three parallel
 * boolean grids: minas, abierta and bandera. nuevo draws random mines and hands them to colocar,
 * which resets the grids, the counters and the buttons. abrir and marcar then act on clicks until
 * finalizar sets terminado. porAbrir counts the safe cells still closed, and reaching zero wins. A
 * new Tiempo runs for each game and is stopped on a new game, at the end of a game and in
 * removeNotify.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Random;
import java.util.Stack;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Minesweeper on a 16 by 16 board with 40 mines. A left click opens a cell, a right click puts or
 * takes a flag; Tiempo counts the seconds of each game in txtTiempo.
 */
public class Buscaminas extends PanelInterno
{
 static final int LADO = 16;
 static final int MINAS = 40;
 JTextField txtTiempo = new JTextField("0", 4);
 JLabel JLMinas = new JLabel();
 JLabel JLEstado = new JLabel();
 JPanel PanelNorte = new JPanel();
 JPanel PanelTablero = new JPanel(new GridLayout(LADO, LADO));
 JPanel PanelSur = new JPanel();
 JButton JBNuevo = new JButton();
 JButton JBSalir = new JButton();
 JButton[][] JBCasilla = new JButton[LADO][LADO];
 boolean[][] minas;
 boolean[][] abierta;
 boolean[][] bandera;
 private int totalMinas;
 private int banderas;
 private int porAbrir;
 private boolean terminado;
 Tiempo tiempo;

 public Buscaminas()
 {
  this.setLayout(new BorderLayout());
  txtTiempo.setEditable(false);
  JLMinas.setFont(new Font("Dialog", Font.BOLD, 14));
  JLEstado.setFont(new Font("Dialog", Font.BOLD, 14));
  JLEstado.setForeground(Color.blue);
  for (int f = 0; f < LADO; f++)
  {
   for (int c = 0; c < LADO; c++)
   {
    // Final copies of the loop counters let each anonymous listener know its own cell.
    final int fila = f;
    final int columna = c;
    JBCasilla[f][c] = new JButton();
    JBCasilla[f][c].setMargin(new Insets(0, 0, 0, 0));
    JBCasilla[f][c].setFont(new Font("Dialog", Font.BOLD, 12));
    JBCasilla[f][c].addActionListener(new ActionListener()
    {
     public void actionPerformed(ActionEvent e)
     {
      abrir(fila, columna);
     }
    });
    JBCasilla[f][c].addMouseListener(new MouseAdapter()
    {
     public void mousePressed(MouseEvent e)
     {
      // Right presses go to marcar; a left click reaches abrir through the action listener above.
      if (SwingUtilities.isRightMouseButton(e))
      {
       marcar(fila, columna);
      }
     }
    });
    PanelTablero.add(JBCasilla[f][c]);
   }
  }
  JBNuevo.setPreferredSize(new Dimension(85, 23));
  JBNuevo.setMnemonic('N');
  JBNuevo.setText("Nuevo");
  JBNuevo.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    nuevo();
   }
  });
  JBSalir.setPreferredSize(new Dimension(85, 23));
  JBSalir.setMnemonic('S');
  JBSalir.setText("Salir");
  JBSalir.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    eventoGenerado(EventoVentana.generar(EventoVentana.CERRAR));
   }
  });
  PanelNorte.add(JLMinas);
  PanelNorte.add(new JLabel("   Tiempo:"));
  PanelNorte.add(txtTiempo);
  PanelNorte.add(JLEstado);
  this.add(PanelNorte, BorderLayout.NORTH);
  this.add(PanelTablero, BorderLayout.CENTER);
  this.add(PanelSur, BorderLayout.SOUTH);
  PanelSur.add(JBNuevo, null);
  PanelSur.add(JBSalir, null);
  nuevo();
 }

 /**
  * A new board with the mines at random, and a new clock.
  */
 void nuevo()
 {
  boolean[][] nuevas = new boolean[LADO][LADO];
  Random rdm = new Random();
  for (int m = 0; m < MINAS; m++)
  {
   int f = rdm.nextInt(LADO);
   int c = rdm.nextInt(LADO);
   // When the square already holds a mine, m steps back so the draw is repeated, and the loop ends
   // with exactly MINAS distinct mines.
   if (nuevas[f][c])
   {
    m--;
   }
   nuevas[f][c] = true;
  }
  colocar(nuevas);
  // The previous game's clock is stopped before a new one replaces it; on the first call, from the
  // constructor, there is none yet.
  if (tiempo != null)
  {
   tiempo.parar(true);
  }
  txtTiempo.setText("0");
  tiempo = new Tiempo(this);
  tiempo.start();
 }

 /**
  * Lays the mines given and closes every cell.
  */
 void colocar(boolean[][] nuevas)
 {
  minas = nuevas;
  abierta = new boolean[LADO][LADO];
  bandera = new boolean[LADO][LADO];
  // The mine count is taken from the grid itself, so porAbrir fits whatever grid is passed: with
  // 40 mines it starts at 256 - 40 = 216.
  totalMinas = 0;
  for (int f = 0; f < LADO; f++)
  {
   for (int c = 0; c < LADO; c++)
   {
    totalMinas += minas[f][c] ? 1 : 0;
    JBCasilla[f][c].setText("");
    JBCasilla[f][c].setBackground(null);
   }
  }
  banderas = 0;
  porAbrir = LADO * LADO - totalMinas;
  terminado = false;
  JLMinas.setText("Minas: " + totalMinas);
  JLEstado.setText("");
 }

 private int vecinas(int fila, int columna)
 {
  int n = 0;
  for (int f = fila - 1; f <= fila + 1; f++)
  {
   for (int c = columna - 1; c <= columna + 1; c++)
   {
    // The 3 by 3 square includes the cell itself, which adds nothing because only cells without a
    // mine are ever counted here.
    if (f >= 0 && f < LADO && c >= 0 && c < LADO && minas[f][c])
    {
     n++;
    }
   }
  }
  return n;
 }

 /**
  * A mine loses; a cell with no mine around opens its neighbours, spreading. A flagged cell does
  * not open.
  */
 void abrir(int fila, int columna)
 {
  if (terminado || abierta[fila][columna] || bandera[fila][columna])
  {
   return;
  }
  if (minas[fila][columna])
  {
   for (int f = 0; f < LADO; f++)
   {
    for (int c = 0; c < LADO; c++)
    {
     if (minas[f][c])
     {
      JBCasilla[f][c].setText("*");
      JBCasilla[f][c].setBackground(Color.red);
     }
    }
   }
   finalizar("Perdiste");
   return;
  }
  // The flood fill uses an explicit stack instead of recursion. Neighbours are pushed unchecked
  // and filtered when popped, where cells off the board, already open or flagged are skipped.
  Stack pendientes = new Stack();
  pendientes.push(new int[] {fila, columna});
  while (!pendientes.isEmpty())
  {
   int[] p = (int[]) pendientes.pop();
   int f = p[0];
   int c = p[1];
   if (f < 0 || f >= LADO || c < 0 || c >= LADO || abierta[f][c] || bandera[f][c])
   {
    continue;
   }
   abierta[f][c] = true;
   porAbrir--;
   int n = vecinas(f, c);
   JBCasilla[f][c].setText(n > 0 ? Integer.toString(n) : "");
   JBCasilla[f][c].setBackground(Color.lightGray);
   // Only a cell with no mine around it spreads, so every cell it pushes is mine-free and the fill
   // can never open a mine.
   if (n == 0)
   {
    for (int df = -1; df <= 1; df++)
    {
     for (int dc = -1; dc <= 1; dc++)
     {
      pendientes.push(new int[] {f + df, c + dc});
     }
    }
   }
  }
  if (porAbrir == 0)
  {
   // The time in the message is whatever txtTiempo shows when the last safe cell opens.
   finalizar("¡Ganaste en " + txtTiempo.getText() + " segundos!");
  }
 }

 void marcar(int fila, int columna)
 {
  if (terminado || abierta[fila][columna])
  {
   return;
  }
  // Flags toggle, and the label shows mines minus flags: 40 mines with 3 flags reads Minas: 37.
  bandera[fila][columna] = !bandera[fila][columna];
  banderas += bandera[fila][columna] ? 1 : -1;
  JBCasilla[fila][columna].setText(bandera[fila][columna] ? "F" : "");
  JLMinas.setText("Minas: " + (totalMinas - banderas));
 }

 private void finalizar(String mensaje)
 {
  // terminado makes abrir and marcar ignore every later click until nuevo calls colocar.
  terminado = true;
  tiempo.parar(true);
  JLEstado.setText(mensaje);
 }

 /**
  * The clock stops when the panel leaves its frame.
  */
 public void removeNotify()
 {
  super.removeNotify();
  tiempo.parar(true);
 }
}
