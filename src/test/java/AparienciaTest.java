/*
 * Opens a game window, then picks each of five skins from the first entry of the Ventana menu. For
 * each skin it checks that the skin look and feel is active, that the control colour is the one
 * expected and that the main window stays showing. Metal is picked again afterwards so later tests
 * start from it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JRadioButton;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

import com.l2fprod.gui.plaf.skin.SkinLookAndFeel;

public class AparienciaTest {

  private JRadioButton opcion(String nombre) {
    JMenu apariencia = (JMenu) Pruebas.principal().getMenu("Ventana").getMenuComponent(0);
    for (Component c : apariencia.getMenuComponents()) {
      if (c instanceof JRadioButton && nombre.equals(((JRadioButton) c).getText())) {
        return (JRadioButton) c;
      }
    }
    // An option that is not in the menu fails with its name.
    throw new AssertionError(nombre);
  }

  @After
  public void volverAMetal() {
    Pruebas.click(opcion("Metal"));
    Pruebas.cerrarTodo();
  }

  @Test
  public void cadaPielCargaSuPaqueteYLaVentanaSigue() {
    Pruebas.abrir("Gato", JGato.class);
    String[] pieles = {"Win2000", "WinXP", "MacOS", "Netscape", "Beos"};
    Color[] fondos = {new Color(0xd4d0c8), new Color(0xc4d8f8), new Color(0xe8e8e8), new Color(0xd8e8d0),
        new Color(0xf0e0a0)};
    for (int i = 0; i < pieles.length; i++) {
      Pruebas.click(opcion(pieles[i]));
      assertTrue(UIManager.getLookAndFeel() instanceof SkinLookAndFeel);
      // The skin's name labels a failed colour check.
      assertEquals(pieles[i], fondos[i], new Color(UIManager.getColor("control").getRGB()));
      assertTrue(Pruebas.principal().isShowing());
    }
  }
}
