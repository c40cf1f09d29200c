/*
 * Tests that play tic-tac-toe in the Gato frame by clicking squares 0 to 8, numbered row by row,
 * and read the status label. Each test opens its own frame, and all frames are disposed
 * afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;

public class JGatoTest {

  private JGato gato;

  @After
  public void cerrar() {
    Pruebas.cerrarTodo();
  }

  private void jugar(int... casillas) {
    for (int c : casillas) {
      Pruebas.click(gato.JBCasilla[c]);
    }
  }

  @Test
  public void unaPartidaHastaQueGanaX() {
    gato = Pruebas.abrir("Gato", JGato.class);
    jugar(0, 3, 1, 4);
    assertEquals("Turno de X", gato.JLEstado.getText());
    // X holds 0 and 1, and O holds 3 and 4, so square 2 completes the top row.
    jugar(2);
    assertEquals("Gana X!", gato.JLEstado.getText());
    // Once the game is won, a click on a free square leaves it blank.
    jugar(5);
    assertEquals("", gato.JBCasilla[5].getText());
    Pruebas.click(gato.JBNuevo);
    assertEquals("Turno de X", gato.JLEstado.getText());
    assertEquals("", gato.JBCasilla[0].getText());
    Pruebas.click(gato.JBSalir);
    assertNull(Pruebas.frame(JGato.class));
  }

  @Test
  public void columnaDiagonalYEmpate() {
    gato = Pruebas.abrir("Gato", JGato.class);
    // O wins with the middle column 1, 4, 7.
    jugar(0, 1, 3, 4, 8, 7);
    assertEquals("Gana O!", gato.JLEstado.getText());
    Pruebas.click(gato.JBNuevo);
    jugar(2, 0, 4, 1, 6);
    assertEquals("Gana X!", gato.JLEstado.getText());
    Pruebas.click(gato.JBNuevo);
    // These nine moves fill the board with no line of three.
    jugar(0, 1, 2, 4, 3, 5, 7, 6, 8);
    assertEquals("Empate", gato.JLEstado.getText());
  }

  @Test
  public void unaCasillaOcupadaSeRechazaYElTurnoSigue() {
    gato = Pruebas.abrir("Gato", JGato.class);
    // The second click on square 4 is rejected, and the turn stays with O.
    jugar(4, 4);
    assertEquals("X", gato.JBCasilla[4].getText());
    assertEquals("Casilla ocupada, sigue O", gato.JLEstado.getText());
    jugar(0);
    assertEquals("O", gato.JBCasilla[0].getText());
  }
}
