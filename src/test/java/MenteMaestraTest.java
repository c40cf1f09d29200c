/*
 * Tests that choose level 5 in the Mastermind level dialog, confirm with OK and play rows on the
 * MasterMind2 board. Guesses are entered by sending mouse presses to the color buttons. Each guess
 * is built from the secret code in targetOrig. A scored row is judged by counting its answer pegs
 * by background color: black for a right color in the right place, white for a right color in the
 * wrong place.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MenteMaestraTest {

  /**
   * The order must match the order of bColor, because fila presses the button at the index where a
   * color appears here. Colors are compared by identity with these constants.
   */
  private static final Color[] PALETA = {Color.blue, Color.white, Color.yellow, Color.green,
      Color.pink, Color.red, Color.orange, Color.magenta, Color.cyan};
  private MasterMind2 mm;

  @Before
  public void abrir() {
    MMNivel nivel = Pruebas.abrir("Mente Maestra", MMNivel.class);
    for (Component c : nivel.getComponents()) {
      if (c instanceof JComboBox) {
        Pruebas.edt(() -> ((JComboBox) c).setSelectedItem("5"));
      }
    }
    Pruebas.click(Pruebas.boton(nivel, "OK"));
    // OK must close the level frame before the board frame is looked up.
    assertNull(Pruebas.frame(MMNivel.class));
    mm = Pruebas.panel(MasterMind2.class);
  }

  @After
  public void cerrar() {
    Pruebas.cerrarTodo();
  }

  /**
   * Any color that is not in PALETA is skipped without pressing a button.
   */
  private void fila(Color... colores) {
    for (Color c : colores) {
      for (int i = 0; i < PALETA.length; i++) {
        if (PALETA[i] == c) {
          JButton b = mm.bColor[i];
          Pruebas.edt(() -> b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false)));
        }
      }
    }
  }

  private int clavijas(int fila, Color color) {
    int n = 0;
    for (JButton b : mm.bResp[fila]) {
      n += b.getBackground() == color ? 1 : 0;
    }
    return n;
  }

  /**
   * Returns the first palette color that is none of the four secret pegs, for a slot that can
   * score nothing.
   */
  private Color ausente() {
    for (Color c : PALETA) {
      if (c != mm.targetOrig[0] && c != mm.targetOrig[1] && c != mm.targetOrig[2] && c != mm.targetOrig[3]) {
        return c;
      }
    }
    throw new AssertionError();
  }

  @Test
  public void elNivelAbreLasFilasYUnaFilaSeCalifica() {
    assertEquals(5, mm.b.length);
    Color[] t = mm.targetOrig;
    // Guessing t1, t0, t2 and an absent color scores one black for t2 in place and two whites for
    // the swapped pair.
    fila(t[1], t[0], t[2], ausente());
    assertEquals(1, clavijas(0, Color.black));
    assertEquals(2, clavijas(0, Color.white));
    assertEquals(1, mm.currRow);
    // Undo leaves a scored row as it is.
    Pruebas.edt(() -> mm.bUndo.dispatchEvent(new MouseEvent(mm.bUndo, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false)));
    assertEquals(1, mm.currRow);
    assertEquals(ausente(), mm.b[0][3].getBackground());
  }

  @Test
  public void unColorRepetidoCuentaUnaSolaVez() {
    Color[] t = mm.targetOrig;
    // Four copies of t0 score one black and no white, so the secret's single t0 is matched only
    // once.
    fila(t[0], t[0], t[0], t[0]);
    assertEquals(1, clavijas(0, Color.black));
    assertEquals(0, clavijas(0, Color.white));
    // t1, t0, t1, t0 has every color in a wrong place, and each secret peg gives one white: 0
    // black, 2 white.
    fila(t[1], t[0], t[1], t[0]);
    assertEquals(0, clavijas(1, Color.black));
    assertEquals(2, clavijas(1, Color.white));
  }
}
