/*
 * Wraps JOptionPane option dialogs in three kinds: OK/Cancel, Yes/No, and information with a
 * single OK button. Each constructor shows the dialog at once, blocks until the user answers and
 * stores the chosen option index. The static Mensaje helpers build an instance and return that
 * index. The index matches the BOTON constants: 0 for the first button and 1 for the second.
 */
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class Mensajes extends JDialog {
	
	/**
	 * Type codes matched against the Tipo argument. A value outside them shows no dialog and
	 * leaves the result at 0, the same as BOTON_ACEPTAR.
	 */
	public static int TIPO_CONFIRMACION = 1;
    public static int TIPO_SI_NO = 2;
    public static int TIPO_INFORMACION = 3;
    public static int BOTON_ACEPTAR = 0;
    public static int BOTON_CANCELAR = 1;
    public static int BOTON_SI = 0;
    public static int BOTON_NO = 1;
	JOptionPane p = new JOptionPane();
	private int retorno;
	private  Component Padre;
	private Component Hijo;
	private JPanel Panel = new JPanel();
	private static int padresMenos;
	
  //Constructor
  public Mensajes(int Tipo, Object Mensaje, String Titulo) {
          //Se define el padre
	  Padre = Inicio.getPrincipal().getEscritorio();
      	  // Shown as an internal dialog inside the desktop of the main window obtained from
      	  // Inicio.
      	  if (Tipo == this.TIPO_CONFIRMACION) {
      	  retorno = JOptionPane.showInternalOptionDialog(Padre, Mensaje,
                      Titulo, JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null,
                      new Object[]{ "Aceptar", "Cancelar" }, "Aceptar");
  } else if (Tipo == this.TIPO_SI_NO) {
      retorno = JOptionPane.showInternalOptionDialog(Padre, Mensaje,Titulo, JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, 
          null,new Object[]{"Si", "No" }, "Si");
  } else if (Tipo == this.TIPO_INFORMACION) {
      retorno = JOptionPane.showInternalOptionDialog(Padre, Mensaje, Titulo, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, 
                  null, new Object[]{"Aceptar" }, "Aceptar");
  }
  p.setVisible(true);
}

 public Mensajes(int Tipo, Object Mensaje, String Titulo,JComponent Manda) {
              //Se define el padre
	 Padre = Manda;
    // Shown as an ordinary modal dialog positioned relative to the given component.
    if (Tipo== this.TIPO_CONFIRMACION) {
        retorno = JOptionPane.showOptionDialog(Padre, Mensaje,
                Titulo, JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null,
                new Object[]{ "Aceptar", "Cancelar" }, "Aceptar");
        } else if (Tipo == this.TIPO_SI_NO) {
            retorno = JOptionPane.showOptionDialog(Padre, Mensaje,
                Titulo, JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null,
                new Object[]{"Si", "No" }, "Si");
        } else if (Tipo == this.TIPO_INFORMACION) {
            retorno = JOptionPane.showOptionDialog(Padre, Mensaje, Titulo, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, 
                    null, new Object[]{"Aceptar" }, "Aceptar");
        }
     p.setVisible(true);
    }

  //get del resultado
  private int getValorRetorno() {
      // Closing the dialog without choosing gives JOptionPane.CLOSED_OPTION, which is -1.
      return retorno;
  }

  public static int Mensaje(int Tipo, Object Mensaje, String Titulo) {
    Mensajes m = new Mensajes(Tipo, Mensaje, Titulo);
    return m.getValorRetorno();
  }

  public static int Mensaje(int Tipo, Object Mensaje, String Titulo,JComponent Manda){
	  Mensajes m = new Mensajes(Tipo, Mensaje, Titulo,Manda);
	  return m.getValorRetorno();
  }

}
