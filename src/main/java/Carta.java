import javax.swing.JComponent;

public class Carta extends JComponent
{
 int num;
 int palo;
 int color;
 boolean esReverso;
 Carta cartaHija;
 int esqX;
 int esqY;
}
