/*
 * Tests that play Othello in OthelloApp. Before each test they find the board panel, the log text
 * area inside the scroll pane and the first all-digit label, which shows the user's count. Moves
 * are clicks at cell centers, and results are read from the last log line and the board's counts.
 * One test builds a separate BoardHotello to check flips. Another rewrites the panel's board on
 * the event thread to set up an endgame.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OthelloTest {

  private static final char N = BoardHotello.BLACK;
  private static final char B = BoardHotello.WHITE;
  private OthelloApp app;
  private BoardHotelloPanel panel;
  private JTextArea debug;
  private JLabel usuario;

  @Before
  public void abrir() {
    app = Pruebas.abrir("Othello", OthelloApp.class);
    for (Component c : app.getComponents()) {
      if (c instanceof BoardHotelloPanel) {
        panel = (BoardHotelloPanel) c;
      } else if (c instanceof JScrollPane) {
        debug = (JTextArea) ((JScrollPane) c).getViewport().getView();
      } else if (usuario == null && c instanceof JLabel && ((JLabel) c).getText().matches("\\d+")) {
        usuario = (JLabel) c;
      }
    }
  }

  @After
  public void cerrar() {
    Pruebas.cerrarTodo();
  }

  private void clic(int fila, int columna) {
    // cell() gives the side of a cell in pixels, so x comes from the column and y from the row,
    // each at the cell's center.
    int lado = panel.cell();
    Pruebas.raton(panel, columna * lado + lado / 2, fila * lado + lado / 2, MouseEvent.BUTTON1);
  }

  private String ultimaLinea() {
    String[] lineas = debug.getText().split("\n");
    return lineas[lineas.length - 1];
  }

  @Test
  public void unaPartidaHastaElFinal() {
    // Row 2, column 3 is d3. The user's move places a disc and flips one, for 4 black, and then
    // the computer's reply flips one back, leaving 3.
    clic(2, 3);
    assertTrue(debug.getText().contains("Usuario: d3 (1 volteadas)\nComputadora: "));
    assertEquals(3, panel.b.count(N));
    assertEquals("3", usuario.getText());
    // Each pass clicks the first legal cell for black in row-major order. At most 64 passes run,
    // stopping once the log reports the end.
    for (int jugadas = 0; jugadas < 64 && !ultimaLinea().startsWith("Fin del juego"); jugadas++) {
      for (int i = 0; i < 64; i++) {
        if (panel.b.isLegal(i / 8, i % 8, N)) {
          clic(i / 8, i % 8);
          break;
        }
      }
    }
    assertTrue(ultimaLinea().startsWith("Fin del juego"));
    assertFalse(panel.b.canMove(N) || panel.b.canMove(B));
  }

  @Test
  public void unaJugadaVolteaEnLasOchoDirecciones() {
    BoardHotello b = new BoardHotello();
    // An empty board is built with a white ring around (3,3) and black discs two cells out in all
    // eight directions.
    for (char[] fila : b.board) {
      java.util.Arrays.fill(fila, BoardHotello.EMPTY);
    }
    for (int df = -1; df <= 1; df++) {
      for (int dc = -1; dc <= 1; dc++) {
        if (df != 0 || dc != 0) {
          b.board[3 + df][3 + dc] = B;
          b.board[3 + 2 * df][3 + 2 * dc] = N;
        }
      }
    }
    // Playing (3,3) flips all 8 whites, so black has 8 + 8 + 1 = 17 discs and white has none.
    assertEquals(8, b.play(3, 3, N));
    assertEquals(17, b.count(N));
    assertEquals(0, b.count(B));
  }

  @Test
  public void unaCasillaQueNoVolteaSeRechaza() {
    clic(0, 0);
    // Neither corner a1 nor the occupied d4 flips anything, so the log's last line names d4 and
    // the counts stay 2 and 2.
    clic(3, 3);
    assertEquals("Movimiento no valido: d4", ultimaLinea());
    assertEquals(2, panel.b.count(N));
    assertEquals(2, panel.b.count(B));
  }

  @Test
  public void laComputadoraPasaYLaPartidaTerminaConElGanador() {
    // The board is set to black a1 and h8 and white b1 and g8. The user's c1 flips b1, which
    // leaves white's lone g8 with no move. f8 then flips g8, for 6 to 0.
    Pruebas.edt(() -> {
      for (char[] fila : panel.b.board) {
        java.util.Arrays.fill(fila, BoardHotello.EMPTY);
      }
      panel.b.board[0][0] = N;
      panel.b.board[0][1] = B;
      panel.b.board[7][7] = N;
      panel.b.board[7][6] = B;
    });
    clic(0, 2);
    assertEquals("Computadora pasa", ultimaLinea());
    clic(7, 5);
    assertEquals("Fin del juego: gana Usuario 6-0", ultimaLinea());
    assertEquals("6", usuario.getText());
  }
}
