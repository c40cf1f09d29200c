/**
 * Carries one window event type code, normally one of the six constants from ACEPTAR to MOSTRAR.
 * The constructor is private, so instances come only from generar, which stores whatever int it is
 * given.
 */
public class EventoVentana {

  private int TipoEvento;
  public static final int ACEPTAR = 1;
  public static final int CANCELAR = 2;
  public static final int APLICAR = 3;
  public static final int CERRAR = 4;
  public static final int ESCONDER = 5;
  public static final int MOSTRAR = 6;

  private EventoVentana(int tipo) {
    this.TipoEvento = tipo;
  }

  public int getTipoEvento() {
    return this.TipoEvento;
  }

  public static EventoVentana generar(int TipoEvento) {
    return new EventoVentana(TipoEvento);
  }
}
