/*
 * Plays tic-tac-toe on nine buttons indexed 0 to 8, row by row. The buttons' own text is the board
 * state: empty, X or O. turno holds the mark to place next. Each click writes turno, counts the
 * move in jugadas, then checks for a line or a full board, or else passes the turn. finalizar
 * disables the buttons, and jBNuevo_actionPerformed clears and re-enables them.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Tic-tac-toe for two players at one board: X and O take turns, three in a row, column or
 * diagonal win, and nine moves with no line are a draw.
 */
public class JGato extends PanelInterno
{
 JPanel PanelTablero = new JPanel(new GridLayout(3, 3));
 JPanel PanelSur = new JPanel();
 JLabel JLEstado = new JLabel("", SwingConstants.CENTER);
 JButton JBNuevo = new JButton();
 JButton JBSalir = new JButton();
 JButton[] JBCasilla = new JButton[9];
 /**
  * The three squares of each row, column and diagonal.
  */
 private static final int[][] lineas = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7},
  {2, 5, 8}, {0, 4, 8}, {2, 4, 6}};
 private String turno = "X";
 private int jugadas = 0;

 public JGato()
 {
  this.setLayout(new BorderLayout());
  JLEstado.setFont(new Font("Dialog", Font.BOLD, 14));
  JLEstado.setForeground(Color.blue);
  for (int x = 0; x <= 8; x++)
  {
   final int casilla = x;
   JBCasilla[x] = new JButton("");
   JBCasilla[x].setFont(new Font("Dialog", Font.BOLD, 28));
   JBCasilla[x].addActionListener(new ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     jBCasilla_actionPerformed(casilla);
    }
   });
   PanelTablero.add(JBCasilla[x]);
  }
  JBNuevo.setPreferredSize(new Dimension(85, 23));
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
    eventoGenerado(EventoVentana.generar(EventoVentana.CERRAR));
   }
  });
  this.add(JLEstado, BorderLayout.NORTH);
  this.add(PanelTablero, BorderLayout.CENTER);
  this.add(PanelSur, BorderLayout.SOUTH);
  PanelSur.add(JBNuevo, null);
  PanelSur.add(JBSalir, null);
  // The constructor starts the first game through the same method as the Nuevo button; its event
  // argument is not read.
  jBNuevo_actionPerformed(null);
 }

 void jBNuevo_actionPerformed(ActionEvent e)
 {
  for (int x = 0; x <= 8; x++)
  {
   JBCasilla[x].setText("");
   JBCasilla[x].setEnabled(true);
  }
  turno = "X";
  jugadas = 0;
  JLEstado.setText("Turno de " + turno);
 }

 /**
  * A taken square is refused and the turn stays. A line or the ninth move ends the game and
  * stops the board.
  */
 void jBCasilla_actionPerformed(int casilla)
 {
  // An occupied square keeps the same player to move and does not count in jugadas.
  if (!JBCasilla[casilla].getText().equals(""))
  {
   JLEstado.setText("Casilla ocupada, sigue " + turno);
   return;
  }
  JBCasilla[casilla].setText(turno);
  jugadas++;
  // The line is checked before the move count, so a ninth move that completes a line is a win, not
  // a draw.
  if (hayLinea())
  {
   JLEstado.setText("Gana " + turno + "!");
   finalizar();
  }
  else if (jugadas == 9)
  {
   JLEstado.setText("Empate");
   finalizar();
  }
  else
  {
   turno = turno.equals("X") ? "O" : "X";
   JLEstado.setText("Turno de " + turno);
  }
 }

 private boolean hayLinea()
 {
  // Only the mark just placed is checked, since a new line can only belong to the player who
  // moved.
  for (int[] l : lineas)
  {
   if (JBCasilla[l[0]].getText().equals(turno) && JBCasilla[l[1]].getText().equals(turno)
       && JBCasilla[l[2]].getText().equals(turno))
   {
    return true;
   }
  }
  return false;
 }

 private void finalizar()
 {
  // Disabled buttons fire no action, so no click reaches the board until Nuevo enables them again.
  for (int x = 0; x <= 8; x++)
  {
   JBCasilla[x].setEnabled(false);
  }
 }
}
