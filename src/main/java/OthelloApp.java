/*
 * Builds an Othello game screen inside a PanelInterno: a board model and its drawing panel, user
 * and computer score labels, a read-only debug area in a scroll pane, a show-moves checkbox, and
 * buttons for a new game and for leaving. The board panel is handed the model, both colours, the
 * debug area, both score labels and the checkbox, so it updates them. This class lays the parts
 * out at fixed coordinates with SpringLayout and routes the two buttons.
 */
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Spring;
import javax.swing.SpringLayout;

public class OthelloApp extends PanelInterno{

private BoardHotello b;
private BoardHotelloPanel bp;

private SpringLayout layout;

private char userColor = BoardHotello.BLACK;
private char whoStarts = BoardHotello.BLACK;

private JTextArea debug = null;
private JScrollPane debugScroll = null;
private JLabel user = null;
private JLabel userScore = null;
private JLabel computer = null;
private JLabel computerScore = null;
private JButton newgame = null;
private JButton exit = null;

private Checkbox showMoves = null;

private Thread thread;

private class NewGameHandler implements ActionListener {
    public void actionPerformed(ActionEvent e) {
        newGame();
    }
  }

private class ShowMovesHandler implements ItemListener 
  {
    private JPanel f;
     
      public ShowMovesHandler(JPanel frame) {
         f = frame;
        }

    /**
     * The checkbox state is not read here: bp was given the same Checkbox and is only asked to
     * repaint.
     */
    public void itemStateChanged(ItemEvent e) {
        f.repaint();
    }
  }




public OthelloApp(){ 
	debug = new JTextArea();
	debug.setEditable(false);
	debug.setFont(new Font("Courier", Font.PLAIN, 10));
	debugScroll = new JScrollPane(debug);
	debugScroll.setWheelScrollingEnabled(true);
	debugScroll.setAutoscrolls(true);
	user = new JLabel("Usuario:");
	computer = new JLabel("Computardora:");
	userScore = new JLabel("2");
	computerScore = new JLabel("2");
	showMoves = new Checkbox("Muestra movimientos");
	showMoves.setFont(new Font("Arial", Font.BOLD, 12));
	b = new BoardHotello();
	// bp must exist before newGame() below, which calls it. The user's colour and the starting
	// colour are both BLACK.
	bp = new BoardHotelloPanel(b , userColor, whoStarts, debug, userScore, computerScore, showMoves);
	newGame();
	newgame = new JButton("Juego Nuevo");
	newgame.addActionListener(new NewGameHandler());
	exit = new JButton("Salir");
	exit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                salir();
            }
        });
	showMoves.addItemListener(new ShowMovesHandler(bp));
	layout = new SpringLayout();
	setLayout(layout);
	addComponent(bp, 5, 5, 264, 264);
	addComponent(user, 297, 5, 80, 20 );
	addComponent(userScore, 307, 20, 30, 20);
	addComponent(computer, 287, 60, 80, 20);
	addComponent(computerScore, 307, 75, 30, 20);
	addComponent(debugScroll, 5, 274, 264, 60);
	addComponent(showMoves, 274, 132, 100, 20);
	addComponent(newgame, 274, 165, 100, 30);
	addComponent(exit, 274, 198, 100, 30);
	JLabel author = new JLabel("Autor:");
	author.setFont(new Font("Courier", Font.PLAIN, 10));
	addComponent(author, 297, 284, 100, 20);
	JLabel name = new JLabel("Estudio Ejemplo");
	name.setFont(new Font("Arial", Font.BOLD, 10));
	addComponent(name, 297, 297, 100, 20);
	Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension screen = tk.getScreenSize();
    // Centres the panel: on a 1920-px-wide screen with a 400-px-wide panel, x is (1920-400)/2 =
    // 760.
    int sX = (int)(screen.getWidth() - getWidth()) / 2;
    int sY = (int)(screen.getHeight() - getHeight()) / 2;
    setLocation(sX,sY);
	setVisible(true);
}

/**
 * Every constraint is a constant spring, so each component gets exactly this position and size,
 * and nothing stretches.
 */
private void addComponent(Component component, int x, int y, int width,
      int height) {
    add(component);
    SpringLayout.Constraints compCon = 
      layout.getConstraints(component);
    compCon.setX(Spring.constant(x));
    compCon.setY(Spring.constant(y));
    compCon.setWidth(Spring.constant(width));
    compCon.setHeight(Spring.constant(height));
  }

/**
 * The current game is ended before the board is reset. The constructor calls this once to set up
 * the first game.
 */
private void newGame() {
    bp.endGame();
    bp.reset();
  }

 final void salir()
	{
		
		// Leaving does not close anything directly. It hands a CERRAR event to eventoGenerado.
  		eventoGenerado(EventoVentana.generar(EventoVentana.CERRAR));
	}


}
