import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * Klondike solitaire, one card at a time, on the piles of Pila: seven tableau piles, four
 * foundations, the stock and its waste. A face-up card is dragged with the run that lies on it;
 * on release the piles are asked in turn to take it.
 */
public class JSolitario extends PanelInterno
{
 Pila mazo = new Pila(10, 10);
 Pila descarte = new Pila(100, 10);
 Pila[] bases = new Pila[4];
 Pila[] columnas = new Pila[7];
 JLabel JLEstado = new JLabel();
 JButton JBNuevo = new JButton();
 JButton JBSalir = new JButton();
 private int desdeX, desdeY;
 private MouseAdapter raton = new MouseAdapter()
 {
  public void mousePressed(MouseEvent e)
  {
   tomar((Carta) e.getSource(), e.getX(), e.getY());
  }

  public void mouseDragged(MouseEvent e)
  {
   arrastrar((Carta) e.getSource(), e.getX(), e.getY());
  }

  public void mouseReleased(MouseEvent e)
  {
   Carta cd = (Carta) e.getSource();
   // Only a card that may be dragged is dropped.
   if (movible(cd))
   {
    soltar(cd);
   }
  }
 };

 public JSolitario()
 {
  // There is no layout manager: every card and pile is placed by its own coordinates.
  this.setLayout(null);
  this.setBackground(new Color(0, 110, 40));
  for (int i = 0; i < 4; i++)
  {
   bases[i] = new Pila(1, 0, 310 + i * 100, 10);
  }
  for (int i = 0; i < 7; i++)
  {
   columnas[i] = new Pila(2, 17, 10 + i * 100, 120);
  }
  JLEstado.setFont(new Font("Dialog", Font.BOLD, 18));
  JLEstado.setForeground(Color.yellow);
  JLEstado.setBounds(190, 40, 120, 30);
  JBNuevo.setBounds(520, 500, 85, 23);
  JBNuevo.setMnemonic('N');
  JBNuevo.setText("Nuevo");
  JBNuevo.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    nuevo();
   }
  });
  JBSalir.setBounds(615, 500, 85, 23);
  JBSalir.setMnemonic('S');
  JBSalir.setText("Salir");
  JBSalir.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    eventoGenerado(EventoVentana.generar(EventoVentana.CERRAR));
   }
  });
  // A click on the empty stock turns the waste back.
  this.addMouseListener(new MouseAdapter()
  {
   public void mousePressed(MouseEvent e)
   {
    if (new Rectangle(mazo.obtenEsqX(), mazo.obtenEsqY(), 75, 98).contains(e.getPoint()))
    {
     voltearMazo();
    }
   }
  });
  nuevo();
 }

 /**
  * Deals a shuffled deck: seven tableau piles of 1 to 7 cards with only the top face up, the
  * rest face down in the stock.
  */
 void nuevo()
 {
  // This drops the old game's cards; the label and buttons are added back with them.
  removeAll();
  add(JLEstado);
  add(JBNuevo);
  add(JBSalir);
  JLEstado.setText("");
  Vector baraja = new Vector();
  for (int palo = 0; palo < 4; palo++)
  {
   for (int num = 1; num <= 13; num++)
   {
    baraja.add(new Carta(num, palo));
   }
  }
  Collections.shuffle(baraja);
  mazo.clear();
  descarte.clear();
  for (int i = 0; i < 4; i++)
  {
   bases[i].clear();
  }
  for (int i = 0; i < 7; i++)
  {
   columnas[i].clear();
   // Pile i gets i+1 cards, 28 in all, which leaves 24 for the stock. j < i leaves only the last
   // card of each pile face up.
   for (int j = 0; j <= i; j++)
   {
    Carta cd = (Carta) baraja.remove(baraja.size() - 1);
    cd.esReverso = j < i;
    agregar(cd);
    columnas[i].adoptaYa(cd);
   }
   colocar(columnas[i]);
  }
  while (!baraja.isEmpty())
  {
   Carta cd = (Carta) baraja.remove(baraja.size() - 1);
   agregar(cd);
   mazo.adoptaYa(cd);
  }
  colocar(mazo);
  repaint();
 }

 void agregar(Carta cd)
 {
  cd.addMouseListener(raton);
  cd.addMouseMotionListener(raton);
  add(cd);
 }

 /**
  * Puts the pile's cards at their places, each above the one below it.
  */
 void colocar(Pila pila)
 {
  for (int i = 0; i < pila.size(); i++)
  {
   Carta cd = pila.get(i);
   cd.setLocation(cd.esqX, cd.esqY);
   // Z order 0 is the top, so each later card lies above the ones before it and the pile's last
   // card shows whole.
   setComponentZOrder(cd, 0);
  }
  repaint();
 }

 private Pila pilaDe(Carta cd)
 {
  if (mazo.contains(cd)) return mazo;
  if (descarte.contains(cd)) return descarte;
  for (int i = 0; i < 4; i++) if (bases[i].contains(cd)) return bases[i];
  for (int i = 0; i < 7; i++) if (columnas[i].contains(cd)) return columnas[i];
  return null;
 }

 /**
  * The top card of the stock turns onto the waste; an empty stock takes the waste back face
  * down.
  */
 void voltearMazo()
 {
  if (mazo.isEmpty())
  {
   while (!descarte.isEmpty())
   {
    // Popping the waste onto the stock reverses it again, so the stock comes back in the order it
    // was dealt.
    Carta cd = descarte.pop();
    cd.esReverso = true;
    mazo.adoptaYa(cd);
   }
   colocar(mazo);
  }
  else
  {
   Carta cd = mazo.pop();
   cd.esReverso = false;
   descarte.adoptaYa(cd);
   colocar(descarte);
  }
 }

 private void tomar(Carta cd, int x, int y)
 {
  if (mazo.contains(cd))
  {
   voltearMazo();
   return;
  }
  // The press point is kept in the card's own coordinates for arrastrar.
  desdeX = x;
  desdeY = y;
  if (!movible(cd))
  {
   return;
  }
  Pila pila = pilaDe(cd);
  // The card and the run on it go to the top of the drawing order, so they pass over other piles
  // while dragged.
  for (int i = pila.indexOf(cd); i < pila.size(); i++)
  {
   setComponentZOrder(pila.get(i), 0);
  }
 }

 /**
  * A face-up card moves with the mouse, and the cards lying on it in its pile with it.
  */
 private void arrastrar(Carta cd, int x, int y)
 {
  if (!movible(cd))
  {
   return;
  }
  Pila pila = pilaDe(cd);
  // x and y are relative to the dragged card, which moves with the mouse, so the gap from the
  // press point is the step each time. Pressed at 20,30 and dragged to 25,34, the run moves 5
  // right and 4 down.
  int dx = x - desdeX;
  int dy = y - desdeY;
  for (int i = pila.indexOf(cd); i < pila.size(); i++)
  {
   Carta c = pila.get(i);
   c.setLocation(c.getX() + dx, c.getY() + dy);
  }
 }

 /**
  * The first pile that takes the card wins it; the card leaves its old pile, and a face-down
  * card left on top of a tableau pile turns up. If none takes it, it goes back.
  */
 void soltar(Carta cd)
 {
  Pila origen = pilaDe(cd);
  Vector destinos = new Vector();
  // Foundations are asked before tableau piles, so a card that fits both goes to a foundation.
  Collections.addAll(destinos, bases);
  Collections.addAll(destinos, columnas);
  for (int i = 0; i < destinos.size(); i++)
  {
   Pila pila = (Pila) destinos.get(i);
   // A card is never offered to its own pile, nor to the stock or the waste.
   if (pila != origen && pila.adoptaCarta(cd))
   {
    origen.sacaCarta(cd);
    if (!origen.isEmpty() && origen.peek().esReverso)
    {
     origen.peek().esReverso = false;
     origen.peek().repaint();
    }
    colocar(pila);
    int enBases = 0;
    for (int b = 0; b < 4; b++)
    {
     enBases += bases[b].size();
    }
    // The game is won when all 52 cards are on the foundations.
    if (enBases == 52)
    {
     JLEstado.setText("¡Ganaste!");
    }
    return;
   }
  }
  // A card no pile took returns, with its run, to its place in the old pile.
  colocar(origen);
 }

 /**
  * The outline of each pile's place, seen when the pile is empty.
  */
 protected void paintComponent(Graphics g)
 {
  super.paintComponent(g);
  g.setColor(new Color(120, 200, 140));
  Vector pilas = new Vector();
  Collections.addAll(pilas, mazo, descarte);
  Collections.addAll(pilas, bases);
  Collections.addAll(pilas, columnas);
  for (int i = 0; i < pilas.size(); i++)
  {
   Pila pila = (Pila) pilas.get(i);
   g.drawRoundRect(pila.obtenEsqX(), pila.obtenEsqY(), 74, 97, 8, 8);
  }
 }

 /**
  * A face-down card, or one in the stock, cannot be dragged; out of the waste and the
  * foundations only the top card can, out of a tableau pile any face-up card with its run.
  */
 private boolean movible(Carta cd)
 {
  Pila pila = pilaDe(cd);
  if (cd.esReverso || pila == mazo)
  {
   return false;
  }
  for (int i = 0; i < 7; i++)
  {
   if (columnas[i] == pila)
   {
    return true;
   }
  }
  // In the waste and the foundations, only the top card moves.
  return pila.peek() == cd;
 }
}
