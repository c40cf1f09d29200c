/*
 * Opens three arcade games from the main window and drives each one briefly. Ping Pong scores a
 * point and its thread stops; Lombriz eats a planted apple, crashes and keeps its record; Naves
 * stops its menu sound and downs an enemy with a shot. A last test declines the exit question.
 * campo reads private fields by reflection, ventana finds a showing frame, and waits poll with
 * Pruebas.esperar while the games run on their own threads.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;

import javax.sound.sampled.Clip;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** Ping Pong, Lombriz and Naves, each as the main window opens it. */
public class ArcadeTest {

  @After
  public void cerrar() {
    Pruebas.cerrarTodo();
  }

  private static Object campo(Object o, String nombre) throws Exception {
    // getDeclaredField looks only in the object's own class, not its superclasses, so the field
    // must be declared there.
    Field f = o.getClass().getDeclaredField(nombre);
    f.setAccessible(true);
    return f.get(o);
  }

  static <T extends Frame> T ventana(Class<T> clase) {
    // Returns the first showing frame of the class, or null if none is showing.
    for (Frame f : Frame.getFrames()) {
      if (clase.isInstance(f) && f.isShowing()) {
        return clase.cast(f);
      }
    }
    return null;
  }

  @Test
  public void pingPongUnPuntoMueveElMarcador() throws Exception {
    JPong pong = Pruebas.abrir("Ping Pong", JPong.class);
    PongPanel p = pong.panelJuego;
    Pruebas.click(Pruebas.boton(pong, "Jugar"));
    Pruebas.raton(p, 100, 100, MouseEvent.BUTTON1);
    assertEquals(1, p.level);
    Pruebas.esperar(() -> p.pause && p.point1 + p.point2 > 0); // the point pauses play
    assertEquals(1, p.point1 + p.point2);
    // The thread is taken before stop so join waits on the one that was running.
    Thread hilo = p.timer;
    Pruebas.edt(p::stop);
    // join waits at most one second, and a thread still alive then fails the check.
    hilo.join(1000);
    assertFalse(hilo.isAlive());
  }

  @Test
  public void lombrizComeUnaManzanaYAlChocarGuardaElRecord() throws Exception {
    Pruebas.edt(() -> Pruebas.principal().jBLombriz_actionPerformed(null));
    Ventana v = ventana(Ventana.class);
    Pruebas.esperar(() -> v.getComponentCount() == 3); // Comenzar, the level and Salir, once the images are loaded
    Button comenzar = null;
    Button salir = null;
    for (Component c : v.getComponents()) {
      if (c instanceof Choice) {
        ((Choice) c).select(2);
      } else if (c instanceof Button && ((Button) c).getLabel().equals("Comenzar")) {
        comenzar = (Button) c;
      } else if (c instanceof Button) {
        salir = (Button) c;
      }
    }
    // Copied into a local that is never reassigned, because the lambda cannot capture comenzar,
    // which is assigned more than once.
    Button boton = comenzar;
    Juego juego = (Juego) campo(v, "juego");
    int[][] tab = (int[][]) campo(juego, "tab");
    Pruebas.edt(() -> boton.dispatchEvent(new ActionEvent(boton, ActionEvent.ACTION_PERFORMED, "Comenzar")));
    // The apple is planted straight into the board array right after the start.
    tab[5][20] = Juego.MANZANA;
    Pruebas.esperar(() -> juego.getPuntaje() >= 1);
    // The length is 3 plus the points, for example 4 after one apple.
    assertEquals(3 + juego.getPuntaje(), juego.getLombriz().getLargo());
    Pruebas.esperar(() -> juego.isFin());
    assertEquals(juego.getPuntaje(), campo(v, "record"));
    // Waits for the three controls to come back after the crash before pressing Salir.
    Pruebas.esperar(() -> v.getComponentCount() == 3);
    Button fuera = salir;
    Pruebas.edt(() -> fuera.dispatchEvent(new ActionEvent(fuera, ActionEvent.ACTION_PERFORMED, "Salir")));
    assertFalse(v.isDisplayable());
    // Leaving the window must also shut its executor down.
    assertTrue(((ExecutorService) campo(v, "ejecutador")).isShutdown());
  }

  @Test
  public void lombrizNoDaLaVueltaSobreSiMisma() {
    Lombriz l = new Lombriz(10);
    l.setDireccion(Lombriz.UP);
    // A turn to UP leaves nextdir at DW, while a turn to IZ is taken.
    assertEquals(Lombriz.DW, l.getCabeza().nextdir);
    l.setDireccion(Lombriz.IZ);
    assertEquals(Lombriz.IZ, l.getCabeza().nextdir);
  }

  static void disparar(Nave nave, int x) {
    // Builds a left-button press at height 450 and sends it on the event thread.
    Pruebas.edt(() -> nave.dispatchEvent(
        new MouseEvent(nave, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, x, 450, 1, false, MouseEvent.BUTTON1)));
  }

  @Test
  public void navesSuenaYUnDisparoDerribaUnaNave() throws Exception {
    Pruebas.edt(() -> Pruebas.principal().JBNaves_actionPerformed(null));
    Menu menu = ventana(Menu.class);
    // The menu sound plays until the game window shows.
    assertTrue(menu.sonido.isRunning());
    Nave nave = menu.nave;
    // The click is queued rather than waited on, and the test then polls for the game window.
    SwingUtilities.invokeLater(() -> menu.com.doClick());
    Pruebas.esperar(() -> nave.isShowing());
    assertFalse(menu.sonido.isRunning());
    Pruebas.click(nave.comenzar);
    Pruebas.esperar(() -> nave.naveEnemiga.isVisible()); // unpaused, at NORMAL speed
    int x = nave.pox + 53;
    disparar(nave, x); // the beam outlasts the 500 ms the enemy shows
    assertEquals(0, nave.nd); // the beam climbs on its own thread, not on the event thread
    Pruebas.esperar(() -> nave.nd == 1);
    assertEquals("Naves derribadas:   1", nave.naves.getText());
    Pruebas.edt(nave::atina); // the same spot again, with the enemy already down
    assertEquals(1, nave.nd);
    Clip primero = nave.disparo;
    disparar(nave, x);
    assertFalse(primero.isOpen()); // each shot closes the clips of the one before
    Pruebas.click(nave.salir);
    // A second round checks that the game opens and starts again after Salir.
    SwingUtilities.invokeLater(() -> menu.com.doClick());
    Pruebas.esperar(() -> nave.isShowing());
    Pruebas.click(nave.comenzar);
    Pruebas.esperar(() -> nave.naveEnemiga.isVisible());
    Pruebas.click(nave.salir);
    Pruebas.edt(() -> menu.dispose());
  }

  @Test
  public void salirDeLaBarraRespondidoNoSigueAbierto() {
    // The No reply is registered before the exit button is pressed, so the question is answered
    // and the main window must still be showing.
    Pruebas.Respuesta r = Pruebas.responder("No");
    Pruebas.edt(() -> Pruebas.principal().jBSalir_actionPerformed(null));
    assertTrue(r.mensaje().contains("salir"));
    assertTrue(Pruebas.principal().isShowing());
  }
}
