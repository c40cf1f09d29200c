import java.awt.event.MouseEvent;

import javax.swing.JPanel;

public class PuzzleBoard extends JPanel {

	public void shuffleBoard() {
	}

	public void initBoard() {
	}

	public void setDrag(boolean drag) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
	}
}
