/*
 * Single-method listener that FrameInterno and FrameModal implement to receive EventoVentana
 * events.
 */
import java.util.EventListener;

public interface EventoVentanaListener extends EventListener{
  public abstract void eventoGenerado(EventoVentana evento);

}
