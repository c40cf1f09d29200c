import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Conecta 4 for two players at one board of 7 columns by 6 rows. A click on a column drops the
 * current player's piece into its lowest free cell; four in a row across, down or on either
 * diagonal wins, and a full board with no four is a draw.
 */
public class Raya extends PanelInterno
{
 static final int COLUMNAS = 7;
 static final int FILAS = 6;
 /**
  * 0 is an empty cell, 1 and 2 the players' pieces; row 0 is the top of the board.
  */
 int[][] tablero = new int[FILAS][COLUMNAS];
 private String[] nombre = {"", "Rojo", "Amarillo"};
 private Color[] color = {Color.white, Color.red, Color.yellow};
 private int turno;
 private int jugadas;
 private boolean terminado;
 JLabel JLEstado = new JLabel("", SwingConstants.CENTER);
 JPanel PanelTablero = new JPanel()
 {
  protected void paintComponent(Graphics g)
  {
   super.paintComponent(g);
   pintar(g);
  }
 };
 JPanel PanelSur = new JPanel();
 JButton JBNuevo = new JButton();
 JButton JBSalir = new JButton();

 public Raya()
 {
  this.setLayout(new BorderLayout());
  JLEstado.setFont(new Font("Dialog", Font.BOLD, 18));
  PanelTablero.setBackground(Color.white);
  PanelTablero.addMouseListener(new MouseAdapter()
  {
   public void mouseClicked(MouseEvent e)
   {
    int columna = e.getX() / celda();
    if (columna < COLUMNAS && e.getY() < celda() * FILAS)
    {
     soltar(columna);
    }
   }
  });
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
  this.add(JLEstado, BorderLayout.NORTH);
  this.add(PanelTablero, BorderLayout.CENTER);
  this.add(PanelSur, BorderLayout.SOUTH);
  PanelSur.add(JBNuevo, null);
  PanelSur.add(JBSalir, null);
  nuevo();
 }

 void nuevo()
 {
  tablero = new int[FILAS][COLUMNAS];
  turno = 1;
  jugadas = 0;
  terminado = false;
  JLEstado.setText("Turno de " + nombre[turno]);
  repaint();
 }

 /**
  * The side of a cell, so the board fills the space the frame gives it.
  */
 int celda()
 {
  return Math.max(1, Math.min(PanelTablero.getWidth() / COLUMNAS, PanelTablero.getHeight() / FILAS));
 }

 /**
  * A full column is refused and the turn stays; a stopped board takes nothing.
  */
 void soltar(int columna)
 {
  if (terminado)
  {
   return;
  }
  int fila = FILAS - 1;
  while (fila >= 0 && tablero[fila][columna] != 0)
  {
   fila--;
  }
  if (fila < 0)
  {
   JLEstado.setText("Columna llena, sigue " + nombre[turno]);
   return;
  }
  tablero[fila][columna] = turno;
  jugadas++;
  if (cuatro(fila, columna))
  {
   JLEstado.setText("Gana " + nombre[turno] + "!");
   terminado = true;
  }
  else if (jugadas == FILAS * COLUMNAS)
  {
   JLEstado.setText("Empate");
   terminado = true;
  }
  else
  {
   turno = 3 - turno;
   JLEstado.setText("Turno de " + nombre[turno]);
  }
  repaint();
 }

 /**
  * Counts the pieces of the player in the cell on both sides of it, across, down and on the two
  * diagonals.
  */
 private boolean cuatro(int fila, int columna)
 {
  int[][] direcciones = {{0, 1}, {1, 0}, {1, 1}, {1, -1}};
  for (int[] d : direcciones)
  {
   int cuenta = 1;
   for (int sentido = -1; sentido <= 1; sentido += 2)
   {
    int f = fila + d[0] * sentido;
    int c = columna + d[1] * sentido;
    while (f >= 0 && f < FILAS && c >= 0 && c < COLUMNAS && tablero[f][c] == turno)
    {
     cuenta++;
     f += d[0] * sentido;
     c += d[1] * sentido;
    }
   }
   if (cuenta >= 4)
   {
    return true;
   }
  }
  return false;
 }

 private void pintar(Graphics g)
 {
  int lado = celda();
  g.setColor(Color.blue);
  g.fillRect(0, 0, lado * COLUMNAS, lado * FILAS);
  for (int f = 0; f < FILAS; f++)
  {
   for (int c = 0; c < COLUMNAS; c++)
   {
    g.setColor(color[tablero[f][c]]);
    g.fillOval(c * lado + 5, f * lado + 5, lado - 10, lado - 10);
   }
  }
 }
}
