/*
 * Lays out the about panel with BorderLayout: the icon to the west, titulos in the centre and the
 * Aceptar button in a south panel. Pressing Aceptar calls stopPausa on titulos and then raises an
 * EventoVentana CERRAR through eventoGenerado.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * About panel: the program's icon beside the scrolling credits, closed with Aceptar.
 */
public class AcercaDe extends PanelInterno
{
 JLabel JLIcono = new JLabel(Inicio.getIcono());
 Titulos titulos = new Titulos();
 JPanel PanelSur = new JPanel();
 JButton JBAceptar = new JButton();

 public AcercaDe()
 {
  this.setLayout(new BorderLayout());
  JLIcono.setPreferredSize(new Dimension(170, 170));
  JBAceptar.setPreferredSize(new Dimension(85, 23));
  JBAceptar.setMnemonic('A');
  JBAceptar.setText("Aceptar");
  JBAceptar.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    jBAceptar_actionPerformed(e);
   }
  });
  this.add(JLIcono, BorderLayout.WEST);
  this.add(titulos, BorderLayout.CENTER);
  this.add(PanelSur, BorderLayout.SOUTH);
  PanelSur.add(JBAceptar, null);
 }

 void jBAceptar_actionPerformed(ActionEvent e)
 {
  // Called before the close event is raised, so titulos gets its stop call while the panel is
  // still open.
  titulos.stopPausa();
  eventoGenerado(EventoVentana.generar(EventoVentana.CERRAR));
 }
}
