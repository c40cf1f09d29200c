import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Draws the Othello board and plays it: a click on a legal square lays the user's disc, then the
 * computer replies with the move that turns the most discs. A side with no legal move passes;
 * when neither can move the game ends.
 */
public class BoardHotelloPanel extends JPanel {

BoardHotello b;
private char userColor;
private char computerColor;
private char whoStarts;
private char turn;
private boolean playing = false;
private JTextArea debug;
private JLabel userScore;
private JLabel computerScore;
private Checkbox showMoves;

public BoardHotelloPanel(BoardHotello b, char userColor, char whoStarts, JTextArea debug,
		JLabel userScore, JLabel computerScore, Checkbox showMoves) {
	this.b = b;
	this.userColor = userColor;
	this.computerColor = BoardHotello.opponent(userColor);
	this.whoStarts = whoStarts;
	this.debug = debug;
	this.userScore = userScore;
	this.computerScore = computerScore;
	this.showMoves = showMoves;
	setBackground(new Color(0, 128, 0));
	addMouseListener(new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
			// y gives the row and x the column. cell() is at least 1, so the division never fails
			// on a panel not yet sized.
			click(e.getY() / cell(), e.getX() / cell());
		}
	});
}

/**
 * Ends the game in play; the board takes no more moves until reset.
 */
public void endGame() {
	playing = false;
}

/**
 * Starts a new game from the four start discs.
 */
public void reset() {
	b.reset();
	playing = true;
	turn = whoStarts;
	debug.append("Juego nuevo\n");
	scores();
	// At the start position both colours have legal moves, so the computer can open here.
	if (turn == computerColor)
		computerMove();
	repaint();
}

int cell() {
	return Math.max(1, Math.min(getWidth(), getHeight()) / 8);
}

private String name(char color) {
	return color == userColor ? "Usuario" : "Computadora";
}

/**
 * The column is shown as a letter and the row counts from 1: row 2, column 3 is "d3".
 */
private String square(int row, int col) {
	return "" + (char) ('a' + col) + (row + 1);
}

private void scores() {
	userScore.setText(Integer.toString(b.count(userColor)));
	computerScore.setText(Integer.toString(b.count(computerColor)));
}

/**
 * The user's move; a square that turns nothing, or a click out of turn, is refused.
 */
void click(int row, int col) {
	// Clicks right of or below the board land past the eighth cell.
	if (!playing || turn != userColor || row > 7 || col > 7)
		return;
	if (!b.isLegal(row, col, userColor)) {
		debug.append("Movimiento no valido: " + square(row, col) + "\n");
		return;
	}
	move(row, col, userColor);
}

private void move(int row, int col, char color) {
	int turned = b.play(row, col, color);
	debug.append(name(color) + ": " + square(row, col) + " (" + turned + " volteadas)\n");
	scores();
	repaint();
	next(color);
}

/**
 * Hands the turn on: the other side moves if it can, else it passes; when neither can, the game
 * ends.
 */
private void next(char moved) {
	char other = BoardHotello.opponent(moved);
	// When the other side cannot move, it passes and the side that just moved goes again.
	if (b.canMove(other)) {
		turn = other;
	} else if (b.canMove(moved)) {
		debug.append(name(other) + " pasa\n");
		turn = moved;
	} else {
		end();
		return;
	}
	// Computer moves chain through move and next until the user has a turn or the game ends.
	if (turn == computerColor)
		computerMove();
}

private void computerMove() {
	// This is reached only when the computer has a legal move, so best ends above 0 and bestRow is
	// a real square. The strict > keeps the first of equal squares, by row then column.
	int bestRow = -1, bestCol = -1, best = 0;
	for (int r = 0; r < 8; r++)
		for (int c = 0; c < 8; c++)
			if (b.value(r, c, computerColor) > best) {
				best = b.value(r, c, computerColor);
				bestRow = r;
				bestCol = c;
			}
	move(bestRow, bestCol, computerColor);
}

private void end() {
	playing = false;
	int user = b.count(userColor);
	int computer = b.count(computerColor);
	String winner = user > computer ? "gana Usuario" : user < computer ? "gana Computadora" : "empate";
	debug.append("Fin del juego: " + winner + " " + user + "-" + computer + "\n");
}

protected void paintComponent(Graphics g) {
	super.paintComponent(g);
	int cell = cell();
	// Hints show only while the user is to move.
	boolean marks = showMoves.getState() && playing && turn == userColor;
	for (int r = 0; r < 8; r++) {
		for (int c = 0; c < 8; c++) {
			g.setColor(Color.black);
			g.drawRect(c * cell, r * cell, cell, cell);
			char disc = b.get(r, c);
			if (disc != BoardHotello.EMPTY) {
				g.setColor(disc == BoardHotello.BLACK ? Color.black : Color.white);
				g.fillOval(c * cell + 3, r * cell + 3, cell - 6, cell - 6);
			} else if (marks && b.isLegal(r, c, userColor)) {
				g.setColor(Color.yellow);
				g.fillOval(c * cell + cell / 2 - 3, r * cell + cell / 2 - 3, 6, 6);
			}
		}
	}
}
}
