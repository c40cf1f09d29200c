/*
 * Tests for the 15-puzzle. tablero.casillas holds 16 values in row-major order with 0 as the hole,
 * and ORDEN is the solved layout with the hole last. Clicks and drags are sent at cell centers
 * computed from lado().
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PuzzleTest {

  private static final int[] ORDEN = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 0};
  private Puzzle puzzle;
  private PuzzleBoard tablero;

  @Before
  public void abrir() {
    puzzle = Pruebas.abrir("Rompecabezas Num.", Puzzle.class);
    // The board is the second child of the Puzzle panel.
    tablero = (PuzzleBoard) puzzle.getComponent(1);
  }

  @After
  public void cerrar() {
    Pruebas.cerrarTodo();
  }

  private int centro(int i) {
    return i * tablero.lado() + tablero.lado() / 2;
  }

  private void clic(int fila, int columna) {
    Pruebas.raton(tablero, centro(columna), centro(fila), MouseEvent.BUTTON1);
  }

  @Test
  public void unClicJuntoAlHuecoDeslizaYLejosNoHaceNada() {
    // (0,0) is not next to the hole at index 15, so nothing moves.
    clic(0, 0);
    assertArrayEquals(ORDEN, tablero.casillas);
    // (2,3) is index 11, just above the hole, so 12 slides down and the hole moves to index 11.
    clic(2, 3);
    assertEquals(12, tablero.casillas[15]);
    assertEquals(0, tablero.casillas[11]);
    Pruebas.click(Pruebas.boton(puzzle, "Ordenar"));
    assertArrayEquals(ORDEN, tablero.casillas);
  }

  @Test
  public void conArrastrarLaFichaCaeSoloSobreElHueco() {
    Pruebas.click(Pruebas.boton(puzzle, "Arrastrar"));
    // In drag mode a plain click on tile 15, next to the hole, moves nothing.
    clic(3, 2);
    assertArrayEquals(ORDEN, tablero.casillas);
    // Tile 15 at column 2, row 3 is dragged onto the occupied column 1, so nothing changes.
    // Dropped on the hole at column 3, it moves.
    Pruebas.arrastrar(tablero, centro(2), centro(3), centro(1), centro(3));
    assertArrayEquals(ORDEN, tablero.casillas);
    Pruebas.arrastrar(tablero, centro(2), centro(3), centro(3), centro(3));
    assertEquals(15, tablero.casillas[15]);
    assertEquals(0, tablero.casillas[14]);
  }

  @Test
  public void revolverDejaUnTableroResolubleYSeAvisaAlOrdenarlo() {
    Pruebas.click(Pruebas.boton(puzzle, "Revolver"));
    int[] c = tablero.casillas;
    int inversiones = 0;
    int hueco = 0;
    // The sum of inversions among nonzero tiles and the hole's row must be odd. In ORDEN that is 0
    // + 15 / 4 = 3.
    for (int i = 0; i < 16; i++) {
      if (c[i] == 0) {
        hueco = i;
      }
      for (int j = i + 1; j < 16; j++) {
        inversiones += c[i] != 0 && c[j] != 0 && c[i] > c[j] ? 1 : 0;
      }
    }
    assertEquals(1, (inversiones + hueco / 4) % 2);
    // The board is set one move from solved, with 15 at index 15 and the hole at 14.
    Pruebas.edt(() -> {
      System.arraycopy(ORDEN, 0, tablero.casillas, 0, 16);
      tablero.casillas[15] = 15;
      tablero.casillas[14] = 0;
    });
    // Sliding 15 back solves the board and sets the one-move message. The next move, at (3,2),
    // clears it.
    clic(3, 3);
    assertArrayEquals(ORDEN, tablero.casillas);
    assertEquals("¡Ordenado en 1 movimientos!", tablero.estado);
    clic(3, 2);
    assertEquals("", tablero.estado);
  }
}
