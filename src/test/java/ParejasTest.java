/*
 * Tests for the memory game. They read the hidden values in cartas to pick each card's pair or a
 * card that differs, click the card buttons, and check the arriba flags and the status label.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class ParejasTest {

  private Parejas parejas;

  @After
  public void cerrar() {
    Pruebas.cerrarTodo();
  }

  private void turnar(int... cartas) {
    for (int c : cartas) {
      Pruebas.click(parejas.JBCarta[c]);
    }
  }

  /**
   * Linear search for the other card with the same value, which fails the test if there is none.
   */
  private int pareja(int carta) {
    for (int x = 0; x < Parejas.CARTAS; x++) {
      if (x != carta && parejas.cartas[x] == parejas.cartas[carta]) {
        return x;
      }
    }
    throw new AssertionError();
  }

  private int distinta(int carta) {
    // Card 1 is used unless it shares the card's value, in which case card 2 is used. For card 1
    // itself, the result is 2.
    return parejas.cartas[1] != parejas.cartas[carta] ? 1 : 2;
  }

  @Test
  public void seEncuentranTodasLasParejas() {
    parejas = Pruebas.abrir("Parejas", Parejas.class);
    for (int c = 0; c < Parejas.CARTAS; c++) {
      // Cards already face up were turned as a pair earlier. One attempt per pair gives the
      // expected 12.
      if (!parejas.arriba[c]) {
        turnar(c, pareja(c));
      }
    }
    assertEquals("¡Encontraste todas las parejas en 12 intentos!", parejas.JLEstado.getText());
    Pruebas.click(parejas.JBNuevo);
    assertFalse(parejas.arriba[0]);
    assertEquals("Intentos: 0", parejas.JLEstado.getText());
  }

  @Test
  public void dosDistintasSeVuelvenYDuranteLaPausaNoSeTurnaOtra() throws Exception {
    parejas = Pruebas.abrir("Parejas", Parejas.class);
    int otra = distinta(0);
    // Choosing 3 or 4 avoids card 0, its pair and otra, which is 1 or 2.
    int tercera = pareja(0) == 3 ? 4 : 3;
    turnar(0, otra, tercera);
    assertTrue(parejas.arriba[0] && parejas.arriba[otra]);
    assertFalse(parejas.arriba[tercera]);
    // The mismatched cards turn back only after a pause, so the check is polled for up to ten
    // seconds.
    Pruebas.esperar(() -> !parejas.arriba[0] && !parejas.arriba[otra]);
    assertEquals("Intentos: 1", parejas.JLEstado.getText());
  }

  @Test
  public void unaCartaYaArribaNoCuentaComoSegunda() {
    parejas = Pruebas.abrir("Parejas", Parejas.class);
    // A second click on the same card is not counted as an attempt. A matched card clicked again
    // stays up and adds no attempt.
    turnar(0, 0);
    assertEquals("Intentos: 0", parejas.JLEstado.getText());
    turnar(pareja(0));
    assertEquals("Intentos: 1", parejas.JLEstado.getText());
    turnar(0);
    assertTrue(parejas.arriba[0]);
    assertEquals("Intentos: 1", parejas.JLEstado.getText());
  }
}
