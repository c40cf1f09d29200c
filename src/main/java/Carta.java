import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * One playing card, 75 by 98, drawing its own face or back. Pila reads num, palo, color,
 * esReverso, cartaHija (the card lying on this one in a run) and esqX, esqY (its place in its
 * pile).
 */
public class Carta extends JComponent
{
 /**
  * Index 0 is empty, so a card's num indexes its name directly.
  */
 static final String[] nombres = {"", "A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
 static final String[] palos = {"\u2660", "\u2665", "\u2666", "\u2663"};
 /**
  * 1 (ace) to 13 (king).
  */
 int num;
 /**
  * 0 spades, 1 hearts, 2 diamonds, 3 clubs.
  */
 int palo;
 /**
  * 0 black, 1 red.
  */
 int color;
 boolean esReverso = true;
 Carta cartaHija;
 int esqX;
 int esqY;

 public Carta(int num, int palo)
 {
  this.num = num;
  this.palo = palo;
  // Hearts and diamonds are red; spades and clubs are black.
  this.color = (palo == 1 || palo == 2) ? 1 : 0;
  setSize(75, 98);
 }

 protected void paintComponent(Graphics g)
 {
  g.setColor(esReverso ? new Color(40, 70, 160) : Color.white);
  // The card is drawn one pixel short of its 75 by 98 size, so the outline's right and bottom
  // edges fall inside the component.
  g.fillRoundRect(0, 0, 74, 97, 8, 8);
  g.setColor(Color.black);
  g.drawRoundRect(0, 0, 74, 97, 8, 8);
  if (!esReverso)
  {
   g.setColor(color == 1 ? Color.red : Color.black);
   g.setFont(new Font("Dialog", Font.BOLD, 16));
   g.drawString(nombres[num] + palos[palo], 5, 18);
   g.setFont(new Font("Dialog", Font.BOLD, 34));
   g.drawString(palos[palo], 24, 65);
  }
 }
}
