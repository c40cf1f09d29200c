/*
 * Static access to the main Principal window: getPrincipal creates it on the first call and reuses
 * it, while inicio always builds a new one and replaces the stored reference.
 */
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class Inicio {
    private static Principal FPrincipal;

    public static Principal getPrincipal() {
      if(FPrincipal == null) {
        FPrincipal = new Principal("Juegos para Todos - Lumen Labs");
      }
      return FPrincipal;
    }


    public static Image getImagen() {
      Image imagen = new ImageIcon("Imagenes/Computadora.jpg").getImage();
      return imagen;
    }

     public static Icon getIcono() {
      Icon icono = new ImageIcon("Imagenes/Computadora.jpg");
      return icono;
    }

      public static void inicio(String[] args) {
        FPrincipal = new Principal("Juegos para Todos - Lumen Labs");

    }
}
