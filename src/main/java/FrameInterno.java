/*
 * Internal frame that hosts a PanelInterno. setPanel adds the panel and hands it this frame as
 * listener and owner. A CERRAR event disposes the frame; other event types are ignored.
 */
import javax.swing.JInternalFrame;

public class FrameInterno extends JInternalFrame implements EventoVentanaListener {

  public FrameInterno(String title, boolean resizable, boolean closable, boolean maximizable, boolean iconifiable) {
    super(title, resizable, closable, maximizable, iconifiable);
  }

  public void setPanel(PanelInterno Panel) {
    this.getContentPane().add(Panel);
    Panel.addEventoVentanaListener(this);
    Panel.setFrameInterno(this);
  }

  public void eventoGenerado(EventoVentana evento) {

    if (evento.getTipoEvento() == EventoVentana.CERRAR) {
      dispose();
    }
  }
}
