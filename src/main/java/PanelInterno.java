/*
 * Relays window events up a tree of nested panels: each panel keeps a listener list, and adding a
 * PanelInterno child with constraints registers the parent on that child, so an event raised in a
 * child reaches every ancestor's listeners. It also holds the internal frame or modal dialog that
 * hosts the panel.
 */
import java.awt.Component;
import java.awt.LayoutManager;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;

public class PanelInterno extends JPanel implements EventoVentanaListener {
	/**
	 * Created lazily on first registration and null until then, which notificar and
	 * removeEventoVentanaListener treat as having no listeners.
	 */
	private Vector Listeners;
	private JInternalFrame FrameInterno;
        private JDialog FrameModal;
	public PanelInterno() {
		super();
	}
	public PanelInterno(boolean Doble) {
		super(Doble);
	}
	public PanelInterno(LayoutManager Administrador) {
		super(Administrador);
	}
	public PanelInterno(LayoutManager Administrador,boolean Doble) {
		super(Administrador,Doble);
	}
	public void addEventoVentanaListener(EventoVentanaListener Listener) {
		if(Listeners==null) {
			Listeners = new Vector();
		}
		if(!Listeners.contains(Listener)) {
			Listeners.add(Listener);
		}
	}
	public void removeEventoVentanaListener(EventoVentanaListener Listener) {
		if(Listeners!=null) {
			if(Listeners.contains(Listener)) {
				Listeners.remove(Listener);
			}
		}
	}
	public void notificar(EventoVentana Evento) {
		if(Listeners!=null) {
			Iterator I = Listeners.iterator();
			while(I.hasNext()) {
				((EventoVentanaListener)I.next()).eventoGenerado(Evento);
			}
		}
	}
	public JInternalFrame getFrameInterno() {
		return FrameInterno;
	}
	public void setFrameInterno(JInternalFrame Frame) {
		FrameInterno = Frame;
	}
        public JDialog getFrameModal(){
            return FrameModal;
        }
        public void setFrameModal(JDialog Frame){
            FrameModal = Frame;
        }
	public void eventoGenerado(EventoVentana EV) {
		notificar(EV);
	}
	/**
	 * Only this two-argument overload links children; the cast fails for any component that is not
	 * a PanelInterno, and that exception is swallowed, so such components are simply added.
	 */
	public void add(Component comp,Object constraints) {
		super.add(comp,constraints);
		try {
			((PanelInterno)comp).addEventoVentanaListener(this);
		} catch(Exception e) {
		}
	}
}
