/*
 * Exercises the Sokoban window through its buttons, key events sent to the game panel, and direct
 * calls on the game object. Each case opens the window and waits for the game's loader thread to
 * end, so level data is in place before any assertion, and afterwards every window is closed. One
 * case checks moving, pushing and undoing on level 16. The other loads levels 16 to 20 in turn and
 * replays a move string for each, expecting the following level to load.
 */
import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SokobanTest {

  private JSokoban sokoban;
  private SokoJuego juego;

  @Before
  public void abrir() throws Exception {
    sokoban = Pruebas.abrir("Sokoban", JSokoban.class);
    juego = sokoban.panelJuego.juego;
    juego.cargador.join();
  }

  @After
  public void cerrar() {
    Pruebas.cerrarTodo();
  }

  private void tecla(int codigo) {
    SokoPanel p = sokoban.panelJuego;
    // Only the key code varies between calls; the time and modifiers are always zero.
    Pruebas.edt(() -> p.dispatchEvent(new KeyEvent(p, KeyEvent.KEY_PRESSED, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED)));
  }

  private void resolver(String movidas) {
    Pruebas.edt(() -> {
      for (char m : movidas.toCharArray()) {
        switch (m) {
          case 'U': juego.verificaUP(); break;
          case 'D': juego.verificaDW(); break;
          case 'L': juego.verificaIZ(); break;
          // Any letter other than U, D or L, not only R, counts as a move to the right.
          default: juego.verificaDR();
        }
      }
    });
  }

  @Test
  public void unPasoUnEmpujeYDeshacerHastaElPrincipio() {
    // The assertion below expects fifteen clicks on ">>" followed by "Cargar" to give level 16.
    for (int i = 0; i < 15; i++) {
      Pruebas.click(Pruebas.boton(sokoban, ">>"));
    }
    Pruebas.click(Pruebas.boton(sokoban, "Cargar"));
    assertEquals(16, juego.Nivel);
    // An undo with no moves made leaves the player at column 5.
    Pruebas.click(Pruebas.boton(sokoban, "Deshacer"));
    assertEquals(5, juego.POSX);
    // Up, then right: two moves, and the second pushes a box, so POSX goes from 5 to 6.
    tecla(KeyEvent.VK_UP);
    tecla(KeyEvent.VK_RIGHT);
    assertEquals(6, juego.POSX);
    assertEquals(2, juego.movidos);
    assertEquals(1, juego.empujados);
    // One undo takes back the push: the player returns to column 5 and the push count drops to 0.
    Pruebas.click(Pruebas.boton(sokoban, "Deshacer"));
    assertEquals(5, juego.POSX);
    assertEquals(0, juego.empujados);
    // Two undos where only one move is left: the extra undo must change nothing, leaving row 8 and
    // zero moves.
    Pruebas.click(Pruebas.boton(sokoban, "Deshacer"));
    Pruebas.click(Pruebas.boton(sokoban, "Deshacer"));
    assertEquals(8, juego.POSY);
    assertEquals(0, juego.movidos);
    // The same two moves again push the box once, so the undone state matches the start.
    tecla(KeyEvent.VK_UP);
    tecla(KeyEvent.VK_RIGHT);
    assertEquals(1, juego.empujados);
  }

  @Test
  public void losNivelesDel16Al20SeResuelvenYCarganElSiguiente() {
    String[] soluciones = {
      "URRRRDRUULURULLLLDDLDRRRRR",
      "URRRRRRDRUUULUULLLLDULDDDLDRRRRRRRDRUUULLLLULLDDLDRRRRR",
      "UUUUUDDDDLLUUUUDDDDRRRRUUUU",
      "UUURRRRDRRLLURRRLLLLLDLDRRRRRRRDRULLUULURULLLLLLDLDRRRRRRDRUR",
      "ULLLUURRRRDRULLLUURRLLLDLDRRRRLLDRR"};
    for (int n = 16; n <= 20; n++) {
      // The loop counter is copied because the lambda can only capture an effectively final local.
      int nivel = n;
      Pruebas.edt(() -> juego.cargarNivel(nivel));
      resolver(soluciones[n - 16]);
      assertEquals(n + 1, juego.Nivel);
    }
  }
}
