/*
 * Plays checkers by clicking the middle of 60-pixel squares on the TableroDamas inside the JDamas
 * window. Each test starts a game with the Nuevo Juego button and answers its message, and some
 * then lay their own position with poner. Together they cover a plain move, a refused move, a
 * forced chained capture, crowning, the computer's reply in human against computer, and a game
 * that ends when a side runs out of pieces.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.JComboBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DamasTest {

  private JDamas damas;
  private TableroDamas mesa;

  @Before
  public void abrir() {
    damas = Pruebas.abrir("Damas", JDamas.class);
    // The board is the first child of the window's first component.
    mesa = (TableroDamas) ((java.awt.Container) damas.getComponent(0)).getComponent(0);
  }

  @After
  public void cerrar() {
    Pruebas.cerrarTodo();
  }

  private void nuevo() {
    Pruebas.Respuesta r = Pruebas.responder("Aceptar");
    Pruebas.click(Pruebas.boton(damas, "<html><p>Nuevo</p><p>Juego</p></html>"));
    assertEquals("Nuevo Juego", r.mensaje());
  }

  private void clic(int fila, int columna) {
    // The column gives x and the row gives y, plus 30 for the centre; for example, row 5 column 0
    // is (30, 330).
    Pruebas.raton(mesa, columna * 60 + 30, fila * 60 + 30, MouseEvent.BUTTON1);
  }

  /** Empties the board and lays the pieces given as row, column, piece. */
  private void poner(int... piezas) {
    // Runs on the event thread so the board does not change in the middle of a paint or a move.
    Pruebas.edt(() -> {
      for (int[] fila : mesa.tablero) {
        java.util.Arrays.fill(fila, 0);
      }
      // Reads triples of row, column and piece; for example, 5, 0, 1 puts a white man on row 5
      // column 0.
      for (int i = 0; i < piezas.length; i += 3) {
        mesa.tablero[piezas[i]][piezas[i + 1]] = piezas[i + 2];
      }
    });
  }

  @Test
  public void nuevoJuegoYUnaJugadaSimple() {
    assertFalse(mesa.getComenzado());
    nuevo();
    assertTrue(mesa.getComenzado());
    clic(5, 0);
    clic(4, 1);
    assertEquals(TableroDamas.BLANCA, mesa.tablero[4][1]);
    assertEquals(0, mesa.tablero[5][0]);
    assertEquals(2, mesa.turno);
  }

  @Test
  public void unaJugadaIlegalSeRechazaConUnAviso() {
    nuevo();
    Pruebas.Respuesta r = Pruebas.responder("OK");
    clic(5, 2);
    // Two rows straight up is not diagonal and no capture exists on the opening board, so the
    // plain refusal shows.
    clic(3, 2);
    assertEquals("Movimiento no valido", r.mensaje());
    assertEquals(TableroDamas.BLANCA, mesa.tablero[5][2]);
    assertEquals(1, mesa.turno);
  }

  @Test
  public void capturaObligadaYEnCadena() {
    nuevo();
    // White men stand at (5,0) and (5,6), black men at (4,1) and (2,3), and a black man at (0,7)
    // keeps the blacks able to move after the chain.
    poner(5, 0, 1, 4, 1, 2, 2, 3, 2, 5, 6, 1, 0, 7, 2);
    Pruebas.Respuesta r = Pruebas.responder("OK");
    // The white at (5,6) has only a plain move, but the jump from (5,0) over (4,1) exists, so the
    // move is refused with the capture message.
    clic(5, 6);
    clic(4, 5);
    assertEquals("Movimiento no valido: hay que capturar", r.mensaje());
    clic(5, 0);
    // The jump lands on (3,2), next to the black at (2,3), so the same white must go on capturing
    // and the turn stays 1.
    clic(3, 2);
    assertEquals(0, mesa.tablero[4][1]);
    assertEquals(1, mesa.turno);
    // No reselect is needed, because while a chain goes on the click is taken as a destination
    // from the chain's square.
    clic(1, 4);
    assertEquals(0, mesa.tablero[2][3]);
    assertEquals(TableroDamas.BLANCA, mesa.tablero[1][4]);
    assertEquals(2, mesa.turno);
  }

  @Test
  public void unHombreEnLaUltimaFilaSeCorona() {
    nuevo();
    // A lone white man sits on row 1, and the black at (0,7) still has a move, so the game goes on
    // after the turn passes.
    poner(1, 2, 1, 0, 7, 2);
    clic(1, 2);
    clic(0, 1);
    assertEquals(TableroDamas.REINA_BLANCA, mesa.tablero[0][1]);
    // Being crowned on row 0 passes the turn to the blacks.
    assertEquals(2, mesa.turno);
  }

  @Test
  public void laComputadoraRespondeEnHumanoContraPC() throws Exception {
    // The mode box is the third component beside Salir, and index 1 is H vs PC, so the computer
    // plays the blacks.
    Pruebas.edt(() -> ((JComboBox) Pruebas.boton(damas, "Salir").getParent().getComponent(2)).setSelectedIndex(1));
    Pruebas.click(Pruebas.boton(damas, "<html><p>Cambiar</p><p>Modo</p></html>"));
    nuevo();
    clic(5, 0);
    clic(4, 1);
    assertEquals(2, mesa.turno);
    // The computer moves after its 600 ms timer, so the test polls until the turn comes back.
    Pruebas.esperar(() -> mesa.turno == 1);
    int negras = 0;
    // Row 3 is empty at the opening, so exactly one black there shows that the blacks made a
    // single forward move.
    for (int c = 0; c < 8; c++) {
      negras += mesa.tablero[3][c] == TableroDamas.NEGRA ? 1 : 0;
    }
    assertEquals(1, negras);
  }

  @Test
  public void sinPiezasPierdeYLaPartidaTermina() {
    nuevo();
    // The white at (4,1) must jump the only black, at (3,2); the blacks are then left with no
    // move, so the whites win.
    poner(4, 1, 1, 3, 2, 2);
    Pruebas.Respuesta r = Pruebas.responder("OK");
    clic(4, 1);
    clic(2, 3);
    assertEquals("Fin del juego: ganan las blancas", r.mensaje());
    assertFalse(mesa.getComenzado());
  }
}
