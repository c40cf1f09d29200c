/*
 * Plays two rounds of hangman through the panel's buttons. In the first round, each pass presses
 * the next unpressed letter of the first word that still fits the board, so the word is guessed.
 * In the second round, only letters that no fitting word holds are pressed, so every press misses.
 * candidatas filters Palabras.txt against the slot labels and the enabled letter buttons, and each
 * round's reply is registered before the clicks that end it.
 */
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

public class AhorcadoTest {

  private JAhorcado ahorcado;

  @After
  public void cerrar() {
    Pruebas.cerrarTodo();
  }

  /** The words of Palabras.txt that fit what the slots show and the letters still to guess. */
  private List<String> candidatas() throws Exception {
    List<String> lista = new ArrayList<>();
    for (String p : Files.readAllLines(Paths.get("Palabras.txt"))) {
      int n = p.length();
      // A word fits only if its length matches the filled slots: slot n-1 has text and slot n is
      // empty, unless the word fills all 20 slots. A 5-letter word, for example, needs JLLetra[4]
      // set and JLLetra[5] empty. The FIN line is skipped.
      boolean vale = !p.equals("FIN") && n <= 20 && !ahorcado.JLLetra[n - 1].getText().isEmpty()
          && (n == 20 || ahorcado.JLLetra[n].getText().isEmpty());
      for (int i = 0; vale && i < n; i++) {
        String s = ahorcado.JLLetra[i].getText();
        // An underscore slot needs a letter whose button is still enabled, and a shown slot must
        // hold that very letter.
        vale = s.equals("_") ? ahorcado.JBLetra[p.charAt(i) - 'A'].isEnabled() : s.equals("" + p.charAt(i));
      }
      if (vale) {
        lista.add(p);
      }
    }
    return lista;
  }

  private String contador(int i) {
    return ((JLabel) ahorcado.PanelDatos.getComponent(i)).getText();
  }

  @Test
  public void unaPalabraAdivinadaYOtraPerdida() throws Exception {
    Pruebas.edt(() -> Pruebas.principal().jBAhorcado_actionPerformed(null));
    ahorcado = Pruebas.panel(JAhorcado.class);
    Pruebas.click(ahorcado.JBNuevo);
    Pruebas.Respuesta gana = Pruebas.responder("OK");
    // The loop runs until JBNuevo is enabled again, pressing one letter per pass.
    while (!ahorcado.JBNuevo.isEnabled()) {
      for (char c : candidatas().get(0).toCharArray()) {
        if (ahorcado.JBLetra[c - 'A'].isEnabled()) {
          Pruebas.click(ahorcado.JBLetra[c - 'A']);
          break;
        }
      }
    }
    assertEquals("Felcidades Ya Ganaste!!", gana.mensaje());
    Pruebas.click(ahorcado.JBNuevo);
    List<String> posibles = candidatas();
    Pruebas.Respuesta pierde = Pruebas.responder("OK");
    // Walks back from Z, pressing only letters absent from every word listed before the first
    // press.
    for (char c = 'Z'; !ahorcado.JBNuevo.isEnabled(); c--) {
      final char letra = c;
      if (posibles.stream().noneMatch(p -> p.indexOf(letra) >= 0)) {
        Pruebas.click(ahorcado.JBLetra[c - 'A']);
      }
    }
    assertEquals("Lo sentimos mucho Perdiste!!", pierde.mensaje());
    // Components 1 and 3 of PanelDatos both read 1 after one won and one lost round.
    assertEquals("1", contador(1));
    assertEquals("1", contador(3));
  }
}
