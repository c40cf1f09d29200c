import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Random;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * The checkers board, 8 by 8 squares of 60 pixels; pieces stand on the dark squares. The whites
 * start on the three bottom rows and move first, the blacks on the three top rows. The rules:
 * a man moves one square diagonally forward and captures by jumping forward over an enemy piece
 * next to it onto the empty square beyond; a king moves and captures the same way in all four
 * diagonals. A capture is compulsory, and a piece that has captured goes on capturing while it
 * can. A man that ends its move on the far row becomes a king, which ends the move. A side with no
 * pieces or no legal move loses. A side played by the computer moves by itself, after a short
 * pause.
 */
public class TableroDamas extends JPanel implements MouseListener
{
    static final int VACIA = 0;
    static final int BLANCA = 1;
    static final int NEGRA = 2;
    static final int REINA_BLANCA = 3;
    static final int REINA_NEGRA = 4;
    private static final String[] nombres = {"", "blancas", "negras"};
    /**
     * The piece on each square, by row and column; row 0 is the top.
     */
    int[][] tablero = new int[8][8];
    /**
     * The side to move: 1 the whites, 2 the blacks.
     */
    int turno = 1;
    private int modo = 0;
    private boolean comenzado = false;
    private int selFila = -1, selColumna = -1;
    /**
     * The square of the piece that must go on capturing, or -1.
     */
    private int cadenaFila = -1, cadenaColumna = -1;
    private Random rdm = new Random();
    Timer pausa = new Timer(600, new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            juegaPC();
        }
    });

    public TableroDamas()
    {
        pausa.setRepeats(false);
        inicializar();
    }

    private void inicializar()
    {
        for (int f = 0; f < 8; f++)
        {
            for (int c = 0; c < 8; c++)
            {
                tablero[f][c] = VACIA;
                if ((f + c) % 2 == 1 && f < 3)
                {
                    tablero[f][c] = NEGRA;
                }
                else if ((f + c) % 2 == 1 && f > 4)
                {
                    tablero[f][c] = BLANCA;
                }
            }
        }
    }

    public boolean getComenzado()
    {
        return comenzado;
    }

    /**
     * 0 H vs H, 1 H vs PC, 2 PC vs H, 3 PC vs PC; the first named side plays the whites.
     */
    public void cambiarModo(int modo)
    {
        this.modo = modo;
        siguePC();
    }

    /**
     * Sets up the board and starts a game in the current mode.
     */
    public void nuevaPartida()
    {
        inicializar();
        turno = 1;
        selFila = -1;
        cadenaFila = -1;
        comenzado = true;
        repaint();
        siguePC();
    }

    private boolean esPC(int lado)
    {
        return modo == 3 || (modo == 1 && lado == 2) || (modo == 2 && lado == 1);
    }

    private void siguePC()
    {
        if (comenzado && esPC(turno))
        {
            pausa.restart();
        }
    }

    private int lado(int pieza)
    {
        return pieza == VACIA ? 0 : (pieza % 2 == 1 ? 1 : 2);
    }

    /**
     * The legal moves of the side as {from row, from column, to row, to column}: only captures
     * when there is one, and only the chain's piece while a chain goes on.
     */
    Vector movimientos(int lado)
    {
        Vector capturas = new Vector();
        Vector simples = new Vector();
        for (int f = 0; f < 8; f++)
        {
            for (int c = 0; c < 8; c++)
            {
                int pieza = tablero[f][c];
                if (lado(pieza) != lado || (cadenaFila >= 0 && (f != cadenaFila || c != cadenaColumna)))
                {
                    continue;
                }
                int adelante = lado == 1 ? -1 : 1;
                for (int df = -1; df <= 1; df += 2)
                {
                    if (pieza <= NEGRA && df != adelante)
                    {
                        continue;
                    }
                    for (int dc = -1; dc <= 1; dc += 2)
                    {
                        int f1 = f + df, c1 = c + dc, f2 = f + 2 * df, c2 = c + 2 * dc;
                        if (dentro(f1, c1) && tablero[f1][c1] == VACIA)
                        {
                            simples.add(new int[] {f, c, f1, c1});
                        }
                        else if (dentro(f2, c2) && lado(tablero[f1][c1]) == 3 - lado && tablero[f2][c2] == VACIA)
                        {
                            capturas.add(new int[] {f, c, f2, c2});
                        }
                    }
                }
            }
        }
        return !capturas.isEmpty() || cadenaFila >= 0 ? capturas : simples;
    }

    private boolean dentro(int f, int c)
    {
        return f >= 0 && f < 8 && c >= 0 && c < 8;
    }

    /**
     * Plays a legal move: the jumped piece leaves, a man on the far row is crowned, a capture
     * that can go on keeps the turn; otherwise the turn passes, and a side that cannot move loses.
     */
    void mover(int[] m)
    {
        int pieza = tablero[m[0]][m[1]];
        tablero[m[0]][m[1]] = VACIA;
        tablero[m[2]][m[3]] = pieza;
        boolean captura = Math.abs(m[2] - m[0]) == 2;
        if (captura)
        {
            tablero[(m[0] + m[2]) / 2][(m[1] + m[3]) / 2] = VACIA;
        }
        boolean corona = (pieza == BLANCA && m[2] == 0) || (pieza == NEGRA && m[2] == 7);
        if (corona)
        {
            tablero[m[2]][m[3]] = pieza + 2;
        }
        selFila = -1;
        cadenaFila = -1;
        if (captura && !corona)
        {
            cadenaFila = m[2];
            cadenaColumna = m[3];
            if (movimientos(turno).isEmpty())
            {
                cadenaFila = -1;
            }
        }
        if (cadenaFila < 0)
        {
            turno = 3 - turno;
        }
        repaint();
        if (movimientos(turno).isEmpty())
        {
            comenzado = false;
            pausa.stop();
            JOptionPane.showMessageDialog(this, "Fin del juego: ganan las " + nombres[3 - turno]);
            return;
        }
        siguePC();
    }

    private void juegaPC()
    {
        if (comenzado && esPC(turno))
        {
            Vector m = movimientos(turno);
            mover((int[]) m.get(rdm.nextInt(m.size())));
        }
    }

    /**
     * A first click selects one of the player's pieces, a second one the square to move it to.
     */
    public void mouseClicked(MouseEvent e)
    {
        if (!comenzado || esPC(turno))
        {
            return;
        }
        int f = e.getY() / 60;
        int c = e.getX() / 60;
        if (!dentro(f, c))
        {
            return;
        }
        if (lado(tablero[f][c]) == turno && cadenaFila < 0)
        {
            selFila = f;
            selColumna = c;
            repaint();
            return;
        }
        if (selFila < 0 && cadenaFila < 0)
        {
            JOptionPane.showMessageDialog(this, "Selecciona una de tus piezas (" + nombres[turno] + ")");
            return;
        }
        int desdeF = cadenaFila >= 0 ? cadenaFila : selFila;
        int desdeC = cadenaFila >= 0 ? cadenaColumna : selColumna;
        Vector legales = movimientos(turno);
        for (int i = 0; i < legales.size(); i++)
        {
            int[] m = (int[]) legales.get(i);
            if (m[0] == desdeF && m[1] == desdeC && m[2] == f && m[3] == c)
            {
                mover(m);
                return;
            }
        }
        int[] primera = (int[]) legales.get(0);
        JOptionPane.showMessageDialog(this, Math.abs(primera[2] - primera[0]) == 2
            ? "Movimiento no valido: hay que capturar" : "Movimiento no valido");
    }

    /**
     * The computer stops playing when the board leaves its frame.
     */
    public void removeNotify()
    {
        super.removeNotify();
        pausa.stop();
    }

    public void mousePressed(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        for (int f = 0; f < 8; f++)
        {
            for (int c = 0; c < 8; c++)
            {
                g.setColor((f + c) % 2 == 1 ? new Color(120, 70, 30) : new Color(240, 220, 170));
                if (f == selFila && c == selColumna)
                {
                    g.setColor(new Color(60, 160, 60));
                }
                g.fillRect(c * 60, f * 60, 60, 60);
                int pieza = tablero[f][c];
                if (pieza != VACIA)
                {
                    g.setColor(lado(pieza) == 1 ? Color.white : Color.black);
                    g.fillOval(c * 60 + 8, f * 60 + 8, 44, 44);
                    g.setColor(Color.gray);
                    g.drawOval(c * 60 + 8, f * 60 + 8, 44, 44);
                    if (pieza >= REINA_BLANCA)
                    {
                        g.setColor(Color.orange);
                        g.fillOval(c * 60 + 22, f * 60 + 22, 16, 16);
                    }
                }
            }
        }
    }
}
