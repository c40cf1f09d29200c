import javax.swing.JTextField;

public class Buscaminas extends PanelInterno
{
 JTextField txtTiempo = new JTextField("0");
}
