/*
 * Tests for the main window. They cover the start with "-d2", the order of the menu bar, the
 * Archivo entries, the toolbar buttons, the About frame, the size and flags of the Gato frame, and
 * the Salir entry answered with No.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JInternalFrame;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import org.junit.After;
import org.junit.Test;

public class PrincipalTest {

  @After
  public void cerrar() {
    Pruebas.cerrarTodo();
  }

  @Test
  public void elInicioMuestraLaVentanaConSusMenusYBarra() {
    // inicio runs on the event thread, and the window is then fetched through Inicio.getPrincipal.
    Pruebas.edt(() -> Inicio.inicio(new String[] {"-d2"}));
    Principal p = Pruebas.principal();
    assertTrue(p.isShowing());
    // The menu bar is reached as the parent of the Archivo menu.
    JMenuBar barra = (JMenuBar) p.getMenu("Archivo").getParent();
    String[] titulos = {"Mesa", "Arcade", "Ventana", "Ayuda"};
    for (int i = 0; i < titulos.length; i++) {
      assertEquals(titulos[i], barra.getMenu(i).getText());
    }
    // Two of Archivo's items are left out of the count of 11.
    assertEquals(11, p.getMenu("Archivo").getItemCount() - 2);
    // The toolbar is taken as the second component of the menu bar's container.
    JToolBar herramientas = (JToolBar) ((java.awt.Container) barra.getParent()).getComponent(1);
    int botones = 0;
    for (java.awt.Component c : herramientas.getComponents()) {
      botones += c instanceof javax.swing.JButton ? 1 : 0;
    }
    assertEquals(11, botones);
  }

  @Test
  public void acercaDeSeAbreDesdeElMenuYSeCierraConAceptar() {
    AcercaDe a = Pruebas.abrir("Acerca de", AcercaDe.class);
    assertNotNull(a);
    JInternalFrame f = Pruebas.frame(AcercaDe.class);
    assertEquals(400, f.getWidth());
    assertFalse(f.isClosable());
    assertTrue(f.isShowing());
    Pruebas.click(a.JBAceptar);
    assertNull(Pruebas.frame(AcercaDe.class));
  }

  @Test
  public void unaEntradaAbreSuMarcoConLosValoresDeSetValores() {
    Pruebas.abrir("Gato", JGato.class);
    JInternalFrame f = Pruebas.frame(JGato.class);
    assertEquals(354, f.getWidth());
    assertEquals(308, f.getHeight());
    assertTrue(f.isClosable());
    assertFalse(f.isMaximizable() || f.isIconifiable() || f.isResizable());
    assertEquals("Gato", f.getTitle());
  }

  @Test
  public void salirRespondidoNoNoAbreNada() {
    int antes = Pruebas.principal().getEscritorio().getAllFrames().length;
    // The responder starts before the action so it is already polling when the question dialog
    // shows. Its message must mention "salir", and the answer No must leave the frame count and
    // the window unchanged.
    Pruebas.Respuesta r = Pruebas.responder("No");
    Pruebas.edt(() -> Pruebas.accion("Salir").actionPerformed(null));
    assertTrue(r.mensaje().contains("salir"));
    assertEquals(antes, Pruebas.principal().getEscritorio().getAllFrames().length);
    assertTrue(Pruebas.principal().isShowing());
  }
}
