import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RompecabezasTest {

  private final File records = new File("records.dat");
  private final File copia = new File("target/records.dat.copia");
  private Rompecabezas rompecabezas;

  @Before
  public void abrir() throws Exception {
    if (records.exists()) {
      Files.copy(records.toPath(), copia.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    records.delete();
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
}
