import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Naves and Ping Pong on a machine with no sound device: the pom runs this class alone, with an
 * ALSA configuration that has no device, and the games play on in silence.
 */
public class SinSonidoTest {

  @After
  public void cerrar() {
    Pruebas.cerrarTodo();
  }

  @Test
  public void navesDisparaSinSonido() throws Exception {
    Pruebas.edt(() -> Pruebas.principal().JBNaves_actionPerformed(null));
    Menu menu = ArcadeTest.ventana(Menu.class);
    // With no sound device the menu holds no sound, yet the game below must still start, fire and
    // close.
    assertNull(menu.sonido);
    Nave nave = menu.nave;
    SwingUtilities.invokeLater(() -> menu.com.doClick());
    Pruebas.esperar(() -> nave.isShowing());
    Pruebas.click(nave.comenzar);
    Pruebas.esperar(() -> nave.naveEnemiga.isVisible());
    Pruebas.click(nave.pausar);
    ArcadeTest.disparar(nave, nave.pox + 53);
    Pruebas.esperar(() -> nave.nd == 1);
    Pruebas.click(nave.salir);
    Pruebas.edt(() -> menu.sal.doClick());
  }

  @Test
  public void pingPongCuentaUnPuntoSinSonido() throws Exception {
    JPong pong = Pruebas.abrir("Ping Pong", JPong.class);
    PongPanel p = pong.panelJuego;
    // Without a device no clip is loaded; the rally must still score.
    assertNull(p.clipDing);
    Pruebas.click(Pruebas.boton(pong, "Jugar"));
    Pruebas.raton(p, 100, 100, MouseEvent.BUTTON1);
    // Waits for the pause that follows a point; exactly one point shows it is counted once,
    // without its sound.
    Pruebas.esperar(() -> p.pause && p.point1 + p.point2 > 0);
    assertEquals(1, p.point1 + p.point2);
    Pruebas.edt(p::stop);
  }
}
