import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

public class UtilSwing {

  /**
   * Centres the window on the screen; a window larger than the screen is placed at the corner.
   */
  public static void centrar(Window ventana) {
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = ventana.getSize();
    if (frameSize.height > screenSize.height)
      frameSize.height = screenSize.height;
    if (frameSize.width > screenSize.width)
      frameSize.width = screenSize.width;
    ventana.setLocation((screenSize.width - frameSize.width) / 2,
                        (screenSize.height - frameSize.height) / 2);
  }
}
