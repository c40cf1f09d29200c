import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Menu entry that opens a game panel in an internal frame of the main window. Each entry gives
 * the frame's options and size in setValores and a new panel in getPanel; a null panel opens
 * nothing.
 */
public abstract class Accion extends AbstractAction {
	protected boolean Cerrable = true;
	protected boolean Maximizable = true;
	protected boolean Iconificable = true;
	protected boolean Modificable = true;
	protected int Ancho;
	protected int Alto;

	public Accion(String nombre) {
		super(nombre);
	}

	public abstract void setValores();

	public abstract PanelInterno getPanel();

	/**
	 * setValores runs first, so the size and options used below belong to this entry. The panel is
	 * set before the size is applied and the frame is shown.
	 */
	public void actionPerformed(ActionEvent e) {
		setValores();
		PanelInterno panel = getPanel();
		if (panel == null) {
			return;
		}
		FrameInterno fi = Inicio.getPrincipal().getNuevoFrameInterno(
		   (String) getValue(NAME), Modificable, Cerrable, Maximizable, Iconificable);
		fi.setPanel(panel);
		fi.setSize(Ancho, Alto);
		fi.show();
	}
}
