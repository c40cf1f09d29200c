/*
 * Drives the Solitario window with mouse drags and clicks and checks the deal, move legality,
 * cycling the stock, and the win message. Helpers lay out a chosen position: vaciar deals afresh,
 * then pops every card off the seven columns and the stock and removes it from the window. poner
 * creates a card face up or down, adds it to the window, puts it on a pile and places it there.
 * llevar drags a card so that its corner lands on a pile's corner.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SolitarioTest {

  private JSolitario sol;

  @Before
  public void abrir() {
    sol = Pruebas.abrir("Solitario", JSolitario.class);
  }

  @After
  public void cerrar() {
    Pruebas.cerrarTodo();
  }

  /** Empties every pile, to lay the cards a case needs. */
  private void vaciar() {
    Pruebas.edt(() -> {
      sol.nuevo();
      for (Pila p : sol.columnas) {
        while (!p.isEmpty()) {
          sol.remove(p.pop());
        }
      }
      while (!sol.mazo.isEmpty()) {
        sol.remove(sol.mazo.pop());
      }
    });
  }

  private Carta poner(Pila pila, int num, int palo, boolean arriba) {
    Carta cd = new Carta(num, palo);
    // A card laid with arriba false is face down.
    cd.esReverso = !arriba;
    Pruebas.edt(() -> {
      sol.agregar(cd);
      pila.adoptaYa(cd);
      sol.colocar(pila);
    });
    return cd;
  }

  /** Drags the card by its corner onto the place of the pile. */
  private void llevar(Carta cd, Pila pila) {
    // The drop point, in the card's own coordinates, is the pile corner minus the card position,
    // plus the same 10-pixel grip; a card at x 100 taken to a pile at x 200 ends the drag at x
    // 110.
    int x = pila.obtenEsqX() - cd.getX() + 10;
    int y = pila.obtenEsqY() - cd.getY() + 10;
    Pruebas.arrastrar(cd, 10, 10, x, y);
  }

  @Test
  public void seReparten28CartasConSieteArribaY24EnElMazo() {
    int enColumnas = 0;
    for (int i = 0; i < 7; i++) {
      Pila p = sol.columnas[i];
      // Column i holds i + 1 cards, so the seven columns take 1 + 2 + ... + 7 = 28 cards, and 52 −
      // 28 = 24 stay in the stock.
      assertEquals(i + 1, p.size());
      assertFalse(p.peek().esReverso);
      // Column 0 has a single card, which is also its face-up top, so only the other columns need
      // a face-down card at the bottom.
      assertTrue(i == 0 || p.get(0).esReverso);
      enColumnas += p.size();
    }
    assertEquals(28, enColumnas);
    assertEquals(24, sol.mazo.size());
    assertTrue(sol.mazo.peek().esReverso);
  }

  @Test
  public void unaCartaLegalSeQuedaYUnaIlegalVuelve() {
    vaciar();
    Carta tapada = poner(sol.columnas[0], 5, 0, false);
    Carta siete = poner(sol.columnas[0], 7, 3, true);
    Carta ocho = poner(sol.columnas[1], 8, 1, true);
    Carta nueve = poner(sol.descarte, 9, 0, true);
    // A face-down card cannot be dragged: it must stay at the bottom of column 0.
    Pruebas.arrastrar(tapada, 10, 10, 120, 10);
    assertSame(tapada, sol.columnas[0].get(0));
    // A nine dropped on an eight is refused, and the card returns to the discard pile at x 100.
    llevar(nueve, sol.columnas[1]);
    assertSame(nueve, sol.descarte.peek());
    assertEquals(100, nueve.getX());
    // The seven is accepted on the eight, hangs 17 pixels below it as its child, and uncovering
    // the face-down five turns it face up.
    llevar(siete, sol.columnas[1]);
    assertSame(siete, sol.columnas[1].peek());
    assertSame(siete, ocho.cartaHija);
    assertEquals(ocho.getY() + 17, siete.getY());
    assertFalse(tapada.esReverso);
  }

  @Test
  public void elMazoPasaAlDescarteYVuelve() {
    for (int i = 0; i < 24; i++) {
      // Each click on the top of the stock moves one card, face up, to the discard; 24 clicks
      // empty it.
      Pruebas.raton(sol.mazo.peek(), 10, 10, MouseEvent.BUTTON1);
    }
    assertEquals(0, sol.mazo.size());
    assertEquals(24, sol.descarte.size());
    assertFalse(sol.descarte.peek().esReverso);
    // A click at (20, 20) on the board must bring all 24 cards back to the stock, face down.
    Pruebas.raton(sol, 20, 20, MouseEvent.BUTTON1);
    assertEquals(24, sol.mazo.size());
    assertEquals(0, sol.descarte.size());
    assertTrue(sol.mazo.peek().esReverso);
  }

  @Test
  public void conLas52CartasEnLasBasesSeGana() {
    vaciar();
    for (int palo = 0; palo < 4; palo++) {
      // Suit 3 stops at twelve so that its king, dropped last from the discard, makes 13 cards in
      // that base and 52 in all.
      for (int num = 1; num <= (palo == 3 ? 12 : 13); num++) {
        poner(sol.bases[palo], num, palo, true);
      }
    }
    Carta rey = poner(sol.descarte, 13, 3, true);
    assertEquals("", sol.JLEstado.getText());
    llevar(rey, sol.bases[3]);
    assertEquals(13, sol.bases[3].size());
    assertEquals("¡Ganaste!", sol.JLEstado.getText());
  }
}
