/*
 * Connect-four tests. Each column is clicked at the center of its top cell, and the result is read
 * from tablero, where row 5 is the bottom, 1 is Rojo's piece and 2 is Amarillo's, and from the
 * status label.
 */
import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Test;

public class RayaTest {

  private Raya raya;

  @After
  public void cerrar() {
    Pruebas.cerrarTodo();
  }

  private void jugar(int... columnas) {
    for (int c : columnas) {
      int lado = raya.celda();
      // The click lands in the top row, and the piece falls to the lowest free cell of that
      // column.
      Pruebas.raton(raya.PanelTablero, c * lado + lado / 2, lado / 2, MouseEvent.BUTTON1);
    }
  }

  private void nueva(int... columnas) {
    Pruebas.click(raya.JBNuevo);
    jugar(columnas);
  }

  @Test
  public void unaPartidaGanadaConLaPiezaMasBaja() {
    raya = Pruebas.abrir("Conecta 4", Raya.class);
    jugar(3, 3);
    assertEquals(1, raya.tablero[5][3]);
    assertEquals(2, raya.tablero[4][3]);
    // Rojo holds 2, 3 and 4 on the bottom row with Amarillo's pieces stacked above, so column 5
    // completes four.
    jugar(2, 2, 4, 4);
    assertEquals("Turno de Rojo", raya.JLEstado.getText());
    jugar(5);
    assertEquals("Gana Rojo!", raya.JLEstado.getText());
    // After a win a click drops no piece.
    jugar(0);
    assertEquals(0, raya.tablero[5][0]);
  }

  @Test
  public void cuatroHaciaAbajoYEnLasDosDiagonales() {
    raya = Pruebas.abrir("Conecta 4", Raya.class);
    jugar(0, 1, 0, 1, 0, 1, 0);
    assertEquals("Gana Rojo!", raya.JLEstado.getText());
    // These two games finish with Rojo at 3 completing a diagonal rising to the right, then one
    // rising to the left.
    nueva(0, 1, 1, 2, 2, 3, 2, 3, 3, 6, 3);
    assertEquals("Gana Rojo!", raya.JLEstado.getText());
    nueva(6, 5, 5, 4, 4, 3, 4, 3, 3, 0, 3);
    assertEquals("Gana Rojo!", raya.JLEstado.getText());
  }

  @Test
  public void unaColumnaLlenaSeRechazaYElTurnoSigue() {
    raya = Pruebas.abrir("Conecta 4", Raya.class);
    // Six pieces fill column 0, and the seventh click is rejected with Rojo still to move, so its
    // next piece, 1, lands at the bottom of column 1.
    jugar(0, 0, 0, 0, 0, 0, 0);
    assertEquals("Columna llena, sigue Rojo", raya.JLEstado.getText());
    jugar(1);
    assertEquals(1, raya.tablero[5][1]);
  }

  @Test
  public void elTableroLlenoSinCuatroEsEmpate() {
    raya = Pruebas.abrir("Conecta 4", Raya.class);
    // These 41 moves leave one cell free with no four in a row, and the 42nd fills the board.
    jugar(5, 4, 5, 0, 6, 2, 4, 5, 5, 0, 4, 1, 1, 0, 4, 5, 6, 5, 3, 1, 1, 2, 2, 6, 2, 6, 6, 3,
        6, 2, 0, 3, 0, 3, 3, 4, 3, 1, 4, 2, 1);
    assertEquals("Turno de Amarillo", raya.JLEstado.getText());
    jugar(0);
    assertEquals("Empate", raya.JLEstado.getText());
  }
}
