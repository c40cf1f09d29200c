/**
 * The Othello board: 8 by 8 cells, each empty, black or white. A move must turn at least one
 * disc of the other colour, in any of the eight directions.
 */
public class BoardHotello {

public static final char BLACK = 'B';
public static final char WHITE = 'W';
public static final char EMPTY = '.';

/**
 * These are the eight neighbours. No pair is 0,0, so a ray never stays on its own square.
 */
private static final int[][] DIRECTIONS = {{-1, -1}, {-1, 0}, {-1, 1}, {0, -1}, {0, 1},
	{1, -1}, {1, 0}, {1, 1}};

/**
 * The cells by row and column.
 */
char[][] board = new char[8][8];

public BoardHotello() {
	reset();
}

/**
 * Empties the board and lays the four start discs.
 */
public void reset() {
	for (int r = 0; r < 8; r++)
		for (int c = 0; c < 8; c++)
			board[r][c] = EMPTY;
	// White sits on one diagonal of the centre and black on the other.
	board[3][3] = WHITE;
	board[4][4] = WHITE;
	board[3][4] = BLACK;
	board[4][3] = BLACK;
}

public char get(int row, int col) {
	return board[row][col];
}

public static char opponent(char color) {
	return color == BLACK ? WHITE : BLACK;
}

/**
 * How many discs a disc of this colour at row, col would turn in one direction.
 */
private int flips(int row, int col, char color, int[] d) {
	int n = 0;
	int r = row + d[0];
	int c = col + d[1];
	while (r >= 0 && r < 8 && c >= 0 && c < 8 && board[r][c] == opponent(color)) {
		n++;
		r += d[0];
		c += d[1];
	}
	// A run counts only when a disc of the mover's colour closes it; reaching the edge or an empty
	// cell gives 0. With the start discs, black at row 2, column 3 looking down passes white at
	// 3,3 and meets black at 4,3, which gives 1.
	return (r >= 0 && r < 8 && c >= 0 && c < 8 && board[r][c] == color) ? n : 0;
}

/**
 * The discs a move would turn, 0 when the square is taken or turns nothing.
 */
public int value(int row, int col, char color) {
	if (board[row][col] != EMPTY)
		return 0;
	int n = 0;
	for (int[] d : DIRECTIONS)
		n += flips(row, col, color, d);
	return n;
}

public boolean isLegal(int row, int col, char color) {
	return value(row, col, color) > 0;
}

/**
 * Lays the disc and turns the discs it closes in; returns how many were turned.
 */
public int play(int row, int col, char color) {
	// There is no legality check here; the panel plays only squares that isLegal or value accept.
	// The rays from one square share no cell, so turning one direction leaves the counts of the
	// others unchanged.
	int total = 0;
	for (int[] d : DIRECTIONS) {
		int n = flips(row, col, color, d);
		for (int i = 1; i <= n; i++)
			board[row + d[0] * i][col + d[1] * i] = color;
		total += n;
	}
	board[row][col] = color;
	return total;
}

public int count(char color) {
	int n = 0;
	for (int r = 0; r < 8; r++)
		for (int c = 0; c < 8; c++)
			if (board[r][c] == color)
				n++;
	return n;
}

public boolean canMove(char color) {
	for (int r = 0; r < 8; r++)
		for (int c = 0; c < 8; c++)
			if (isLegal(r, c, color))
				return true;
	return false;
}
}
