import java.awt.Checkbox;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class BoardHotelloPanel extends JPanel {

public BoardHotelloPanel(BoardHotello b, char userColor, char whoStarts, JTextArea debug,
		JLabel userScore, JLabel computerScore, Checkbox showMoves) {
}

public void endGame() {
}

public void reset() {
}
}
