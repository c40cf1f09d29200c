/*
 * Modal dialog hosting a PanelInterno, owned by Inicio.getPrincipal unless a frame or dialog is
 * given. setPanel wires the panel as FrameInterno does, only CERRAR disposes it, and centrar
 * delegates to UtilSwing.
 */
import javax.swing.JDialog;
import javax.swing.JFrame;

public class FrameModal extends JDialog implements EventoVentanaListener {

  public FrameModal(String title) {
    super(Inicio.getPrincipal(), title, true);
  }

  public FrameModal(String title, JFrame Owner) {
    super(Owner, title, true);
  }

  public FrameModal(String title, JDialog Owner) {
    super(Owner, title, true);
  }

  public void setPanel(PanelInterno Panel) {
    this.getContentPane().add(Panel);
    Panel.addEventoVentanaListener(this);
    Panel.setFrameModal(this);
  }
  public void eventoGenerado(EventoVentana evento) {

      switch(evento.getTipoEvento()) {

        case EventoVentana.CERRAR:


            dispose();
            break;

     }
    


  }

  public void centrar() {
    UtilSwing.centrar(this);
  }
}
