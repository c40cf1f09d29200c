/*
 * JUnit tests that open the Empujar game from its menu entry and drive it with arrow, Z and R key
 * releases sent on the event thread. They check the count of filled houses, the icon description
 * of board cells and the text of the "Jugadas" label. Each test starts on the first level as
 * freshly opened, and every internal frame is disposed afterwards.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EmpujarTest {

  private Empujar empujar;

  @Before
  public void abrir() {
    empujar = Pruebas.abrir("Empujar", JEmpujar.class).panelJuego;
  }

  @After
  public void cerrar() {
    Pruebas.cerrarTodo();
  }

  /**
   * The key goes out as a KEY_RELEASED event dispatched straight to the panel, so keyboard focus
   * is not needed.
   */
  private void tecla(int codigo) {
    Pruebas.edt(() -> empujar.dispatchEvent(
        new KeyEvent(empujar, KeyEvent.KEY_RELEASED, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED)));
  }

  private String imagen(int fila, int columna) {
    return ((ImageIcon) empujar.imagenes[fila][columna].getIcon()).getDescription();
  }

  /**
   * Searches only the panel's direct children for the label whose text starts with "Jugadas", and
   * fails the test if there is none.
   */
  private String jugadas() {
    for (Component c : empujar.getComponents()) {
      if (c instanceof JLabel && ((JLabel) c).getText().startsWith("Jugadas")) {
        return ((JLabel) c).getText();
      }
    }
    throw new AssertionError();
  }

  @Test
  public void unEmpujeSobreUnaCasaCuentaYZLoDeshace() {
    // From the player at row 3 column 1, the first step moves the player and the second pushes the
    // ball from column 3 onto the house at column 4.
    tecla(KeyEvent.VK_RIGHT);
    tecla(KeyEvent.VK_RIGHT);
    assertEquals(1, empujar.cuentaCasas);
    assertEquals("imagenes/empuja/casabola.gif", imagen(3, 4));
    assertEquals("Jugadas: 2", jugadas());
    tecla(KeyEvent.VK_Z);
    assertEquals(0, empujar.cuentaCasas);
    assertEquals("imagenes/empuja/casa.gif", imagen(3, 4));
    assertEquals("imagenes/empuja/bola.gif", imagen(3, 3));
    assertEquals("Jugadas: 1", jugadas());
    // Only one move is left to undo, so the second Z finds nothing and the count must stay at
    // zero.
    tecla(KeyEvent.VK_Z);
    tecla(KeyEvent.VK_Z);
    assertEquals("imagenes/empuja/bicho.gif", imagen(3, 1));
    assertEquals("Jugadas: 0", jugadas());
    tecla(KeyEvent.VK_RIGHT);
    assertEquals("Jugadas: 1", jugadas());
  }

  @Test
  public void trasElUltimoNivelVuelveAlPrimero() {
    for (int nivel = 1; nivel <= 4; nivel++) {
      // Each pass marks every house as filled, so the next LEFT key ends the level and shows a
      // dialog. The responders start before the key so they are already polling when the dialog
      // shows, and the fourth level also expects a second dialog.
      Pruebas.edt(() -> empujar.cuentaCasas = empujar.casas);
      Pruebas.Respuesta paso = Pruebas.responder("OK");
      Pruebas.Respuesta fin = nivel == 4 ? Pruebas.responder("OK") : null;
      tecla(KeyEvent.VK_LEFT);
      paso.mensaje();
      if (fin != null) {
        fin.mensaje();
      }
    }
    assertEquals(0, empujar.cuentaCasas);
    // The same two right steps fill a house again, which shows that play is back on the first
    // level.
    tecla(KeyEvent.VK_RIGHT);
    tecla(KeyEvent.VK_RIGHT);
    assertEquals(1, empujar.cuentaCasas);
  }

  @Test
  public void rReiniciaElNivel() {
    tecla(KeyEvent.VK_RIGHT);
    tecla(KeyEvent.VK_RIGHT);
    tecla(KeyEvent.VK_R);
    assertEquals(0, empujar.cuentaCasas);
    assertEquals("imagenes/empuja/bicho.gif", imagen(3, 1));
    assertEquals("imagenes/empuja/bola.gif", imagen(3, 3));
    assertEquals("Jugadas: 0", jugadas());
    // After a restart there is no move to undo, so the player stays where it is.
    tecla(KeyEvent.VK_Z);
    assertEquals("imagenes/empuja/bicho.gif", imagen(3, 1));
  }
}
