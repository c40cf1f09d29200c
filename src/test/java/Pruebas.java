import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: drives the program on the event thread as a player would, through the main
 * window's own menu entries, and answers the modal dialogs the games open.
 */
public class Pruebas {

  public static void edt(Runnable r) {
    // invokeAndWait throws an Error when called on the event thread, so code already there runs
    // directly.
    if (SwingUtilities.isEventDispatchThread()) {
      r.run();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(r);
    } catch (Exception e) {
      // Checked exceptions, including one thrown by r and wrapped in InvocationTargetException,
      // become unchecked.
      throw new RuntimeException(e);
    }
  }

  /** Waits up to ten seconds for the condition, read on the event thread, which must then hold. */
  public static void esperar(BooleanSupplier hasta) throws InterruptedException {
    // A one-element array lets the lambda hand back its result.
    boolean[] listo = new boolean[1];
    // The condition is checked once at once, then every 50 ms until it holds or ten seconds pass.
    long fin = System.currentTimeMillis() + 10000;
    edt(() -> listo[0] = hasta.getAsBoolean());
    while (!listo[0] && System.currentTimeMillis() < fin) {
      Thread.sleep(50);
      edt(() -> listo[0] = hasta.getAsBoolean());
    }
    if (!listo[0]) {
      throw new AssertionError("no se cumplio a tiempo");
    }
  }

  public static Principal principal() {
    Principal[] p = new Principal[1];
    // The main window is read on the event thread.
    edt(() -> p[0] = Inicio.getPrincipal());
    return p[0];
  }

  public static Accion accion(String nombre) {
    for (Object o : principal().getAcciones()) {
      // Entries are matched by Action.NAME. Every action in the list must be an Accion, or the
      // cast fails.
      if (nombre.equals(((Accion) o).getValue(Action.NAME))) {
        return (Accion) o;
      }
    }
    throw new AssertionError("sin entrada " + nombre);
  }

  /** Opens the menu entry and returns the panel of the frame it opened. */
  public static <T> T abrir(String nombre, Class<T> clase) {
    edt(() -> accion(nombre).actionPerformed(null));
    // Validating lays out the panel, so tests can compute click points from its sizes.
    edt(() -> frame(clase).validate());
    return panel(clase);
  }

  /** The panel of that class in the newest internal frame that holds one. */
  public static <T> T panel(Class<T> clase) {
    JInternalFrame f = frame(clase);
    // Returns null when no frame holds that class. Otherwise it returns the first child of the
    // content pane.
    return f == null ? null : clase.cast(f.getContentPane().getComponent(0));
  }

  public static JInternalFrame frame(Class<?> clase) {
    // The first matching frame in getAllFrames order wins.
    for (JInternalFrame f : principal().getEscritorio().getAllFrames()) {
      Container c = f.getContentPane();
      if (c.getComponentCount() > 0 && clase.isInstance(c.getComponent(0))) {
        return f;
      }
    }
    return null;
  }

  public static void cerrarTodo() {
    edt(() -> {
      for (JInternalFrame f : principal().getEscritorio().getAllFrames()) {
        // Only internal frames are disposed. The main window stays open between tests.
        f.dispose();
      }
    });
  }

  public static void click(AbstractButton b) {
    edt(b::doClick);
  }

  /** Sends a mouse press, release and click at x, y to the component. */
  public static void raton(Component c, int x, int y, int boton) {
    // BUTTON3 gets its own down mask. Any other button is sent as button 1.
    int mod = boton == MouseEvent.BUTTON3 ? MouseEvent.BUTTON3_DOWN_MASK : MouseEvent.BUTTON1_DOWN_MASK;
    edt(() -> {
      long t = System.currentTimeMillis();
      c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, t, mod, x, y, 1, false, boton));
      // Release and click carry no button mask, and all three events share one timestamp.
      c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, t, 0, x, y, 1, false, boton));
      c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, t, 0, x, y, 1, false, boton));
    });
  }

  /** The button with that text, blanks aside, or that tool tip inside the container. */
  public static AbstractButton boton(Container c, String texto) {
    for (Component h : c.getComponents()) {
      if (h instanceof AbstractButton && (texto.equals(((AbstractButton) h).getText().trim())
          || texto.equals(((AbstractButton) h).getToolTipText()))) {
        return (AbstractButton) h;
      }
      // Searches depth first into nested containers. The first match wins.
      if (h instanceof Container) {
        AbstractButton b = boton((Container) h, texto);
        if (b != null) {
          return b;
        }
      }
    }
    return null;
  }

  /** Presses the left button at x1, y1, drags to x2, y2 and releases there. */
  public static void arrastrar(Component c, int x1, int y1, int x2, int y2) {
    edt(() -> {
      long t = System.currentTimeMillis();
      int mod = MouseEvent.BUTTON1_DOWN_MASK;
      c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, t, mod, x1, y1, 1, false, MouseEvent.BUTTON1));
      // A single drag event jumps straight to the end point, with click count 0.
      c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_DRAGGED, t, mod, x2, y2, 0, false, MouseEvent.BUTTON1));
      c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, t, 0, x2, y2, 1, false, MouseEvent.BUTTON1));
    });
  }

  /** Answers the next option pane that shows with the button of that text. */
  public static Respuesta responder(String boton) {
    // Must be called before the action that shows the dialog. A modal dialog blocks the edt() call
    // that opened it until it is answered.
    Respuesta r = new Respuesta(boton);
    r.start();
    return r;
  }

  public static class Respuesta extends Thread {
    private final String boton;
    private volatile String mensaje;

    Respuesta(String boton) {
      this.boton = boton;
      // Daemon, so a watcher that never finds its dialog does not keep the JVM alive.
      setDaemon(true);
    }

    public void run() {
      long fin = System.currentTimeMillis() + 10000;
      // Polls every 50 ms for up to ten seconds and stops after the first answer.
      while (mensaje == null && System.currentTimeMillis() < fin) {
        try {
          sleep(50);
        } catch (InterruptedException e) {
          return;
        }
        edt(() -> {
          for (Window w : Window.getWindows()) {
            JOptionPane p = buscar(w);
            // An option pane inside the window is preferred. Otherwise any JDialog is searched,
            // and other windows are skipped.
            Container donde = p != null ? p : w instanceof JDialog ? (JDialog) w : null;
            if (donde != null && w.isShowing()) {
              AbstractButton b = Pruebas.boton(donde, boton);
              if (b != null) {
                // The message is stored before the click. Closing one modal dialog can open the
                // next inside doClick, which then returns only after a second watcher answers it.
                mensaje = p != null ? String.valueOf(p.getMessage()) : ((JDialog) w).getTitle();
                b.doClick();
                return;
              }
            }
          }
        });
      }
    }

    /** The message of the answered dialog; waits for it up to ten seconds. */
    public String mensaje() {
      try {
        // Waits at most ten seconds, the same span the thread itself keeps looking.
        join(10000);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
      if (mensaje == null) {
        throw new AssertionError("no se mostro ningun dialogo con " + boton);
      }
      return mensaje;
    }
  }

  /**
   * Depth first. Only an option pane that is showing counts.
   */
  static JOptionPane buscar(Container c) {
    for (Component h : c.getComponents()) {
      if (h instanceof JOptionPane && h.isShowing()) {
        return (JOptionPane) h;
      }
      if (h instanceof Container) {
        JOptionPane p = buscar((Container) h);
        if (p != null) {
          return p;
        }
      }
    }
    return null;
  }
}
