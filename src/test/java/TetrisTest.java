/*
 * Tests the Tetris board both inside the running window and on bare panels. Private fields such as
 * the grid, the piece position, the clock thread and the end flag are read by reflection and
 * checked after each step. The window case covers falling after "Jugar", a click, stopping when
 * focus goes away, game over on a nearly full grid, and restarting with a click. The other cases
 * clear a full row on a bare panel and rotate pieces against both walls.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class TetrisTest {

  @After
  public void cerrar() {
    Pruebas.cerrarTodo();
  }

  /** A private field of the board, read or written as the game keeps it. */
  private static Object campo(TetrisPanel t, String nombre) {
    try {
      Field f = TetrisPanel.class.getDeclaredField(nombre);
      f.setAccessible(true);
      return f.get(t);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static int ocupadas(TetrisPanel t) throws Exception {
    int n = 0;
    for (Color[] fila : (Color[][]) campo(t, "tablero")) {
      for (Color c : fila) {
        // Counts every cell that holds the same Color instance as the background as empty and each
        // other cell as filled.
        n += c != TetrisPanel.fondo ? 1 : 0;
      }
    }
    return n;
  }

  @Test
  public void jugarHaceCaerLaFichaHastaQuePierdeElFoco() throws Exception {
    JTetris tetris = Pruebas.abrir("Tetris", JTetris.class);
    TetrisPanel t = (TetrisPanel) tetris.getComponent(1);
    Pruebas.click(Pruebas.boton(tetris, "Jugar"));
    // A row index past I_INICIAL shows the clock is moving the piece down.
    Pruebas.esperar(() -> (int) campo(t, "posI") > TetrisPanel.I_INICIAL);
    int columna = (int) campo(t, "posJ");
    // After a left click at (50, 50), the test expects the piece to stop and sit one column to the
    // left.
    Pruebas.raton(t, 50, 50, MouseEvent.BUTTON1);
    Pruebas.esperar(() -> t.getMovimiento() == TetrisPanel.QUIETO);
    assertEquals(columna - 1, (int) campo(t, "posJ"));
    Thread reloj = (Thread) campo(t, "reloj");
    // Moving focus to the main window's "Archivo" menu must end the clock thread, and the piece
    // must then stay on the same row for 1.5 seconds.
    Pruebas.edt(() -> Pruebas.principal().getMenu("Archivo").requestFocus());
    Pruebas.esperar(() -> !reloj.isAlive());
    int quieta = (int) campo(t, "posI");
    Thread.sleep(1500);
    assertEquals(quieta, (int) campo(t, "posI"));

    // A board full but for its last column leaves no room for the next piece: the game ends.
    Color[][] tablero = (Color[][]) campo(t, "tablero");
    Pruebas.edt(() -> {
      for (Color[] fila : tablero) {
        // Columns 0 to 8 of every row are filled and column 9 is left empty, so no row is complete
        // and no row can clear.
        Arrays.fill(fila, 0, 9, Color.orange);
      }
      t.abajoDeprisa();
    });
    assertTrue((boolean) campo(t, "finJuego"));
    // Each row is cloned, so the snapshot does not change along with the live grid.
    Color[][] alFinal = Arrays.stream(tablero).map(Color[]::clone).toArray(Color[][]::new);
    Pruebas.edt(t::requestFocusInWindow);
    Pruebas.esperar(t::isFocusOwner);
    // Even with focus back, a finished game must leave the grid unchanged for 1.5 seconds.
    Thread.sleep(1500);
    assertTrue(Arrays.deepEquals(alFinal, tablero));
    // A click after game over starts a new game with the piece back at J_INICIAL.
    Pruebas.raton(t, 50, 50, MouseEvent.BUTTON1);
    Pruebas.esperar(() -> (int) campo(t, "posI") > TetrisPanel.I_INICIAL);
    assertEquals(TetrisPanel.J_INICIAL, (int) campo(t, "posJ"));
  }

  @Test
  public void unaFilaLlenaSeBorraYSeCuenta() throws Exception {
    // A panel outside any window is driven only by direct calls.
    TetrisPanel t = new TetrisPanel();
    Color[][] tablero = (Color[][]) campo(t, "tablero");
    for (int j = 0; j < 10; j++) {
      tablero[16][j] = Color.red;
    }
    // The blue cell in row 0 shows that rows above a cleared row move down by one.
    tablero[0][9] = Color.blue;
    t.abajoDeprisa();
    assertEquals(1, (int) campo(t, "numFilas"));
    assertEquals(TetrisPanel.fondo, tablero[0][9]);
    assertEquals(Color.blue, tablero[1][9]);
    assertEquals(9, ocupadas(t));
  }

  @Test
  public void girarContraLaParedNoSacaLaFichaDelTablero() throws Exception {
    for (int vez = 0; vez < 20; vez++) {
      TetrisPanel t = new TetrisPanel();
      // Six moves left reach the left wall, and twelve moves right then reach the right wall.
      for (int i = 0; i < 6; i++) {
        t.izquierda();
      }
      for (int i = 0; i < 4; i++) {
        t.rotar();
        // After each of the four turns the board must still count four filled cells, so a rotation
        // at a wall never pushes cells off the grid.
        assertEquals(4, ocupadas(t));
      }
      for (int i = 0; i < 12; i++) {
        t.derecha();
      }
      for (int i = 0; i < 4; i++) {
        t.rotar();
        assertEquals(4, ocupadas(t));
      }
    }
  }
}
