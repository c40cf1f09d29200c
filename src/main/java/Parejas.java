/*
 * Runs a memory game on FILAS by COLUMNAS buttons, each showing its face from cartas while arriba
 * is set. primera holds the first card turned in an attempt, or -1, and segunda holds the second.
 * A match leaves both cards up; a miss starts the one-shot pausa, whose voltear turns both down.
 * nuevo stops pausa, reshuffles and turns every card down.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Memory game: the cards lie face down, each face twice. Two cards are turned per attempt; a pair
 * stays up, two different cards turn back after a short pause.
 */
public class Parejas extends PanelInterno
{
 static final int FILAS = 4;
 static final int COLUMNAS = 6;
 static final int CARTAS = FILAS * COLUMNAS;
 private static final String caras = "ABCDEFGHIJKL";
 JPanel PanelCartas = new JPanel(new GridLayout(FILAS, COLUMNAS, 5, 5));
 JPanel PanelSur = new JPanel();
 JLabel JLEstado = new JLabel("", SwingConstants.CENTER);
 JButton JBNuevo = new JButton();
 JButton JBSalir = new JButton();
 JButton[] JBCarta = new JButton[CARTAS];
 /**
  * The face of the card at each place, 0 to 11.
  */
 int[] cartas = new int[CARTAS];
 boolean[] arriba = new boolean[CARTAS];
 /**
  * -1 means no card is waiting for its partner in the current attempt.
  */
 private int primera = -1;
 private int segunda = -1;
 private int intentos = 0;
 private int parejas = 0;
 /**
  * The pause before two different cards turn back; clicks are ignored while it runs.
  */
 Timer pausa = new Timer(800, new ActionListener()
 {
  public void actionPerformed(ActionEvent e)
  {
   voltear();
  }
 });

 public Parejas()
 {
  this.setLayout(new BorderLayout());
  // One shot only, so voltear runs once per miss.
  pausa.setRepeats(false);
  JLEstado.setFont(new Font("Dialog", Font.BOLD, 18));
  JLEstado.setForeground(Color.blue);
  for (int x = 0; x < CARTAS; x++)
  {
   final int carta = x;
   JBCarta[x] = new JButton();
   JBCarta[x].setFont(new Font("Dialog", Font.BOLD, 36));
   JBCarta[x].addActionListener(new ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     jBCarta_actionPerformed(carta);
    }
   });
   PanelCartas.add(JBCarta[x]);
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
    // Stopping the pause first keeps voltear from firing after the panel is closed.
    pausa.stop();
    eventoGenerado(EventoVentana.generar(EventoVentana.CERRAR));
   }
  });
  this.add(JLEstado, BorderLayout.NORTH);
  this.add(PanelCartas, BorderLayout.CENTER);
  this.add(PanelSur, BorderLayout.SOUTH);
  PanelSur.add(JBNuevo, null);
  PanelSur.add(JBSalir, null);
  nuevo();
 }

 void nuevo()
 {
  pausa.stop();
  Vector mazo = new Vector();
  for (int x = 0; x < CARTAS; x++)
  {
   // x / 2 gives each face from 0 to 11 exactly twice over the 24 places, as 0, 0, 1, 1 and so on,
   // before the shuffle.
   mazo.add(new Integer(x / 2));
  }
  Collections.shuffle(mazo);
  for (int x = 0; x < CARTAS; x++)
  {
   cartas[x] = ((Integer) mazo.get(x)).intValue();
   mostrar(x, false);
  }
  primera = -1;
  intentos = 0;
  parejas = 0;
  JLEstado.setText("Intentos: 0");
 }

 void jBCarta_actionPerformed(int carta)
 {
  // A card already up cannot be chosen again, so clicking primera a second time does not count as
  // a pair.
  if (pausa.isRunning() || arriba[carta])
  {
   return;
  }
  mostrar(carta, true);
  if (primera < 0)
  {
   primera = carta;
   return;
  }
  segunda = carta;
  intentos++;
  JLEstado.setText("Intentos: " + intentos);
  if (cartas[primera] == cartas[segunda])
  {
   // On a match primera is cleared at once and both cards stay up, since arriba stays set.
   primera = -1;
   parejas++;
   if (parejas == CARTAS / 2)
   {
    JLEstado.setText("¡Encontraste todas las parejas en " + intentos + " intentos!");
   }
  }
  else
  {
   // On a miss primera stays set until voltear clears it, and the running timer blocks further
   // clicks.
   pausa.start();
  }
 }

 private void voltear()
 {
  mostrar(primera, false);
  mostrar(segunda, false);
  primera = -1;
 }

 private void mostrar(int carta, boolean cara)
 {
  arriba[carta] = cara;
  // The face number picks both the letter and the hue: face 3 shows D on the colour with hue 3/12
  // = 0.25.
  JBCarta[carta].setText(cara ? caras.substring(cartas[carta], cartas[carta] + 1) : "");
  JBCarta[carta].setBackground(cara ? Color.getHSBColor(cartas[carta] / 12f, 0.5f, 1f) : Color.darkGray);
 }
}
