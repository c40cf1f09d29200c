import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Random;

import javax.swing.JPanel;

/**
 * The numbered sliding puzzle: tiles 1 to 15 and one gap on a 4 by 4 board. Puzzle hands every
 * mouse event to the methods below. With drag off a click on a tile beside the gap slides it in;
 * with drag on such a tile follows the mouse and drops into the gap when released over it.
 */
public class PuzzleBoard extends JPanel {

	static final int LADO = 4;
	/**
	 * The tile at each place, row by row; 0 is the gap.
	 */
	int[] casillas = new int[LADO * LADO];
	String estado = "";
	private boolean drag = false;
	private boolean revuelto = false;
	private int movimientos = 0;
	private int arrastrada = -1;
	private int ratonX, ratonY, desdeX, desdeY;
	private Random rdm = new Random();

	public PuzzleBoard() {
		initBoard();
	}

	public void initBoard() {
		for (int i = 0; i < casillas.length; i++)
			casillas[i] = (i + 1) % casillas.length;
		revuelto = false;
		movimientos = 0;
		estado = "";
		repaint();
	}

	/**
	 * Mixes the tiles by random legal slides from the ordered board, so it can always be solved.
	 */
	public void shuffleBoard() {
		initBoard();
		while (ordenado()) {
			for (int n = 0; n < 300; n++) {
				int hueco = hueco();
				int vecina = hueco + new int[] {-LADO, LADO, -1, 1}[rdm.nextInt(4)];
				if (junto(vecina))
					mover(vecina);
			}
		}
		revuelto = true;
		movimientos = 0;
		estado = "";
		repaint();
	}

	public void setDrag(boolean drag) {
		this.drag = drag;
	}

	public void mousePressed(MouseEvent e) {
		int i = casilla(e.getX(), e.getY());
		if (drag && junto(i)) {
			arrastrada = i;
			desdeX = e.getX();
			desdeY = e.getY();
			ratonX = e.getX();
			ratonY = e.getY();
		}
	}

	public void mouseDragged(MouseEvent e) {
		if (arrastrada >= 0) {
			ratonX = e.getX();
			ratonY = e.getY();
		}
	}

	/**
	 * A dragged tile released over the gap drops into it; anywhere else it goes back.
	 */
	public void mouseReleased(MouseEvent e) {
		if (arrastrada >= 0) {
			int i = arrastrada;
			arrastrada = -1;
			if (casilla(e.getX(), e.getY()) == hueco())
				jugar(i);
			repaint();
		}
	}

	public void mouseClicked(MouseEvent e) {
		int i = casilla(e.getX(), e.getY());
		if (!drag && junto(i))
			jugar(i);
	}

	private void jugar(int i) {
		mover(i);
		if (!ordenado())
			estado = "";
		else if (revuelto) {
			revuelto = false;
			estado = "¡Ordenado en " + movimientos + " movimientos!";
		}
		repaint();
	}

	private void mover(int i) {
		int hueco = hueco();
		casillas[hueco] = casillas[i];
		casillas[i] = 0;
		movimientos++;
	}

	private int hueco() {
		int i = 0;
		while (casillas[i] != 0)
			i++;
		return i;
	}

	/**
	 * Whether the place holds a tile beside the gap, in the same row or column.
	 */
	private boolean junto(int i) {
		if (i < 0 || i >= casillas.length)
			return false;
		int hueco = hueco();
		int distancia = Math.abs(i / LADO - hueco / LADO) + Math.abs(i % LADO - hueco % LADO);
		return distancia == 1;
	}

	private boolean ordenado() {
		for (int i = 0; i < casillas.length; i++)
			if (casillas[i] != (i + 1) % casillas.length)
				return false;
		return true;
	}

	int lado() {
		return Math.max(1, Math.min(getWidth(), getHeight()) / LADO);
	}

	private int casilla(int x, int y) {
		int lado = lado();
		if (x < 0 || y < 0 || x >= lado * LADO || y >= lado * LADO)
			return -1;
		return (y / lado) * LADO + x / lado;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		int lado = lado();
		g.setColor(Color.darkGray);
		g.fillRect(0, 0, lado * LADO, lado * LADO);
		g.setFont(new Font("Dialog", Font.BOLD, lado / 3));
		for (int i = 0; i < casillas.length; i++) {
			if (casillas[i] == 0)
				continue;
			int x = (i % LADO) * lado;
			int y = (i / LADO) * lado;
			if (i == arrastrada) {
				x += ratonX - desdeX;
				y += ratonY - desdeY;
			}
			g.setColor(new Color(230, 200, 140));
			g.fillRoundRect(x + 3, y + 3, lado - 6, lado - 6, 15, 15);
			g.setColor(Color.black);
			String numero = Integer.toString(casillas[i]);
			g.drawString(numero, x + (lado - g.getFontMetrics().stringWidth(numero)) / 2,
					y + lado / 2 + lado / 8);
		}
		if (!estado.equals("")) {
			g.setFont(new Font("Dialog", Font.BOLD, 24));
			g.setColor(Color.red);
			g.drawString(estado, 10, lado * LADO / 2);
		}
	}
}
