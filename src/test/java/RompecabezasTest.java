/*
 * Tests for the sliding picture puzzle Rompecabezas. Before each test, records.dat is copied aside
 * and deleted, and the name dialog shown on opening is answered. After each test, the file is
 * deleted and the copy is moved back. Moves are arrow keys sent as KEY_PRESSED events to the image
 * button. Fixed move strings bring the board that Revolver produces back to order. The tests check
 * the win dialogs, the state of Revolver, the status text after the game ends and the listing of
 * records read from the file.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RompecabezasTest {

  /** From the shuffled board: the lower three rows first, then the top one. */
  private static final String ORDENA_ABAJO = "RDDDRRUURULLDLDDRRRUULDRUULLLL";
  private static final String ORDENA_ARRIBA = "RRDDDRRULLDRURDLLUUULL";
  /**
   * The records file is resolved against the working directory, and its copy is kept under target.
   */
  private final File records = new File("records.dat");
  private final File copia = new File("target/records.dat.copia");
  private Rompecabezas rompecabezas;

  @Before
  public void abrir() throws Exception {
    if (records.exists()) {
      Files.copy(records.toPath(), copia.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    records.delete();
    // Opening the game shows a name dialog, so the responder must be polling before the menu entry
    // runs.
    Pruebas.Respuesta nombre = Pruebas.responder("OK");
    rompecabezas = Pruebas.abrir("Rompecabezas", Rompecabezas.class);
    nombre.mensaje();
  }

  @After
  public void cerrar() throws Exception {
    Pruebas.cerrarTodo();
    records.delete();
    if (copia.exists()) {
      Files.move(copia.toPath(), records.toPath());
    }
  }

  @Test
  public void alEmpezarConTiempoLeeLosRecordsDeRecordsDat() throws Exception {
    // Ten Save_Records objects are written, the first named Ana with 1000. Registros must then
    // list Ana first.
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(records))) {
      for (int k = 0; k < 10; k++) {
        out.writeObject(new Save_Records(k == 0 ? "Ana" : "Anonymous", 1000 + k));
      }
    }
    Pruebas.click(Pruebas.boton(rompecabezas, "Revolver"));
    Pruebas.click(Pruebas.boton(rompecabezas, "Presione para iniciar"));
    Pruebas.Respuesta lista = Pruebas.responder("Aceptar");
    Pruebas.click(Pruebas.boton(rompecabezas, "Registros"));
    assertTrue(lista.mensaje().contains("1.     Ana"));
  }

  private void teclas(String movidas) {
    AbstractButton imagen = Pruebas.boton(rompecabezas, "Presione para iniciar");
    for (char m : movidas.toCharArray()) {
      // L, R and U map to their arrows, and any other letter is taken as down.
      int codigo = m == 'L' ? KeyEvent.VK_LEFT : m == 'R' ? KeyEvent.VK_RIGHT : m == 'U' ? KeyEvent.VK_UP : KeyEvent.VK_DOWN;
      Pruebas.edt(() -> imagen.dispatchEvent(
          new KeyEvent(imagen, KeyEvent.KEY_PRESSED, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED)));
    }
  }

  @Test
  public void revueltoYVueltoAOrdenarSeDaPorResuelto() throws Exception {
    AbstractButton revolver = Pruebas.boton(rompecabezas, "Revolver");
    AbstractButton estado = Pruebas.boton(rompecabezas, "Yo Contare");
    AbstractButton imagen = Pruebas.boton(rompecabezas, "Presione para iniciar");
    Pruebas.click(revolver);
    Pruebas.click(imagen);
    Pruebas.click(imagen);
    // One responder each for the two dialogs expected at the win, started before the solving keys
    // are sent.
    Pruebas.Respuesta bien = Pruebas.responder("Aceptar");
    Pruebas.Respuesta record = Pruebas.responder("Aceptar");
    teclas(ORDENA_ABAJO);
    // Revolver stays disabled while the game is unsolved.
    assertFalse(revolver.isEnabled());
    teclas(ORDENA_ARRIBA);
    assertTrue((bien.mensaje() + record.mensaje()).contains("así se hace"));
    assertTrue(revolver.isEnabled());
    assertTrue(records.exists());
    // The game is over: no clock writes the status, and a new shuffle resets without asking.
    Thread.sleep(1100);
    assertEquals("Yo contare", estado.getText());
    Pruebas.click(revolver);
    // Reiniciar is queued with invokeLater, so the check queued after it runs once Reiniciar has
    // been handled.
    SwingUtilities.invokeLater(Pruebas.boton(rompecabezas, "Reiniciar")::doClick);
    Pruebas.edt(() -> assertEquals("Yo contare", estado.getText()));
  }

  @Test
  public void lasTeclasFueraDeJuegoNoEstropeanElTablero() {
    AbstractButton revolver = Pruebas.boton(rompecabezas, "Revolver");
    // Keys are sent before any shuffle, then again after a shuffle and a restart.
    teclas("R");
    Pruebas.click(revolver);
    Pruebas.click(Pruebas.boton(rompecabezas, "Reiniciar"));
    teclas("R");
    Pruebas.click(revolver);
    teclas(ORDENA_ABAJO + ORDENA_ARRIBA); // ordered before the clock started: no win
    // Revolver still enabled shows no win was recorded.
    assertTrue(revolver.isEnabled());
    Pruebas.click(revolver);
    Pruebas.click(Pruebas.boton(rompecabezas, "Presione para iniciar"));
    Pruebas.Respuesta bien = Pruebas.responder("Aceptar");
    Pruebas.Respuesta record = Pruebas.responder("Aceptar");
    teclas(ORDENA_ABAJO + ORDENA_ARRIBA);
    assertTrue((bien.mensaje() + record.mensaje()).contains("así se hace"));
  }
}
