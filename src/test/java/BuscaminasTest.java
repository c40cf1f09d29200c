/*
 * Checks the minesweeper panel on a fixed layout of three mines in the top left corner, set with
 * colocar in place of the 40 counted at opening. A far click opens every safe cell and wins, a
 * flag blocks its cell and lowers the mine counter, and a click on a mine loses, shows the other
 * mines and stops the clock.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Test;

public class BuscaminasTest {

  private Buscaminas bm;

  @After
  public void cerrar() {
    Pruebas.cerrarTodo();
  }

  /** A board with three mines in the top left corner. */
  private void esquina() {
    bm = Pruebas.abrir("Busca Minas", Buscaminas.class);
    assertEquals("Minas: 40", bm.JLMinas.getText());
    boolean[][] m = new boolean[Buscaminas.LADO][Buscaminas.LADO];
    // Mines sit at (0,0), (0,1) and (1,0), so (1,1) touches all three and shows 3.
    m[0][0] = m[0][1] = m[1][0] = true;
    Pruebas.edt(() -> bm.colocar(m));
  }

  @Test
  public void unClicSeExtiendeYGanaConElTiempo() throws Exception {
    esquina();
    // Sleeps past two seconds so the clock has moved off 0 before the game ends.
    Thread.sleep(2300);
    assertNotEquals("0", bm.txtTiempo.getText());
    // A single click at the far corner opens every cell but the three mines, so the game is won at
    // once.
    Pruebas.click(bm.JBCasilla[15][15]);
    assertEquals("3", bm.JBCasilla[1][1].getText());
    assertEquals("", bm.JBCasilla[8][8].getText());
    assertTrue(bm.abierta[0][2]);
    String segundos = bm.txtTiempo.getText();
    assertEquals("¡Ganaste en " + segundos + " segundos!", bm.JLEstado.getText());
    // The time is unchanged a second later, so the win stopped the clock.
    Thread.sleep(1100);
    assertEquals(segundos, bm.txtTiempo.getText());
  }

  @Test
  public void unaBanderaImpideAbrirYDescuentaDelContador() {
    esquina();
    // A right click flags the cell, and the counter drops from 3 to 2 even though the cell has no
    // mine.
    Pruebas.raton(bm.JBCasilla[5][5], 5, 5, MouseEvent.BUTTON3);
    assertEquals("Minas: 2", bm.JLMinas.getText());
    Pruebas.click(bm.JBCasilla[5][5]);
    assertFalse(bm.abierta[5][5]);
    // The flagged cell stays shut while the rest opens, so the game is not yet won.
    Pruebas.click(bm.JBCasilla[15][15]);
    assertFalse(bm.abierta[5][5]);
    assertEquals("", bm.JLEstado.getText());
    Pruebas.raton(bm.JBCasilla[5][5], 5, 5, MouseEvent.BUTTON3);
    assertEquals("Minas: 3", bm.JLMinas.getText());
    // With the flag removed, the last safe cell opens and wins.
    Pruebas.click(bm.JBCasilla[5][5]);
    assertTrue(bm.JLEstado.getText().startsWith("¡Ganaste"));
  }

  @Test
  public void unaMinaPierdeYMuestraLasDemas() {
    esquina();
    Pruebas.click(bm.JBCasilla[0][1]);
    assertEquals("Perdiste", bm.JLEstado.getText());
    assertEquals("*", bm.JBCasilla[1][0].getText());
    assertTrue(bm.tiempo.Salir);
    // After the loss the board opens nothing more.
    Pruebas.click(bm.JBCasilla[15][15]);
    assertFalse(bm.abierta[15][15]);
  }
}
