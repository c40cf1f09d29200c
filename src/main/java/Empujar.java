/*
 * Implements a box-pushing puzzle on a 7×8 grid of cell codes: -1 floor, 0 wall, 1 goal, 2 ball, 3
 * player, 4 ball on goal, 5 player on goal. Each cell is mirrored by a 40-pixel JLabel whose icon
 * miImagen picks from its code. On each key release, the arrow keys run a mover method, then
 * valeJugada, then one of the four vale methods; these edit mapa and the affected labels in place
 * and keep cuentaCasas, the count of balls on goals, current. A level is won when cuentaCasas
 * equals casas, and the next key release then advances through termine and setMapa. Each accepted
 * move saves a snapshot so Z can undo it, and R reloads the level.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Stack;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

public class Empujar extends PanelInterno implements KeyListener {

  /**
   * declaramos las variables que se van a utilizar 
   */
  private Nivel miNivel = new Nivel();
  /**
   * direcciones de movimiento del jugador
   */
  private static final int ARRIBA = 0;
  /**
   * Together with ARRIBA these are the codes valeJugada switches on. Any other value matches no
   * case and the move is refused.
   */
  private static final int DERECHA = 1;
  private static final int ABAJO = 2;
  private static final int IZQUIERDA = 3;
  /**
   * declaramos jLabel
   */
  public JLabel[][] imagenes;
  /**
   * Board indexed [row][column]. The vale methods edit it in place and undo replaces it with a
   * saved copy. The array made here is replaced by the level grid as soon as the constructor calls
   * setMapa(1).
   */
  private int[][] mapa = new int[7][8];
  private Container miContenedor;
  /**
   * con este contenedor estaremos colocando los elementos del juego
   */
  private JLabel misJugadas;
  private JLabel instrucciones; /* obtenemos las instruccioines del juego*/
  /**
   * Number of balls currently on goals: raised when a ball is pushed onto a goal and lowered when
   * one is pushed off it.
   */
  int cuentaCasas;
  /**
   * Target for cuentaCasas. yaGano reports a win when the two are equal.
   */
  int casas;
  /**
   * Always one more than the moves made: it starts at 1, and each move displays the value before
   * incrementing it.
   */
  private int jugadas;
  /**
   * Current level number, 1 to 5. Level 5 is the end-of-game case in setMapa.
   */
  private int n;
  /**
   * Board, houses filled and move count before each move of the level, for Z.
   */
  private Stack deshacer = new Stack();

  /**
   * Constructor de la clase
   */
  public Empujar() {
    // setMapa(1) runs before imagenes exists, which is why level 1 in setMapa skips dibujar. The
    // loop below sets every label's icon from the freshly loaded mapa instead.
    setMapa(1);
    miContenedor = this;
    miContenedor.setLayout(null);
    /**
     * asignamos los componentes al contenedor
     */
    miContenedor.setBackground(new Color(255, 255, 255));
    /**
     * color de fondo blanco
     */
    misJugadas = new JLabel("Jugadas: 0");
    // Placed at y 300, just below the board, whose last row ends at 6×40+10+40 = 290.
    misJugadas.setBounds(10, 300, 200, 20);
    miContenedor.add(misJugadas);
 /**
  * Muestra las instrucciones
  */
    instrucciones = new JLabel("R = Reiniciar");
    // Placed at x 340, right of the board, whose last column ends at 7×40+10+40 = 330.
    instrucciones.setBounds(340, 8, 100, 20);
    miContenedor.add(instrucciones);  /*Instrucciones para jugar*/
    // Reassigning instrucciones leaves the first label in the container, so both instruction lines
    // are shown.
    instrucciones = new JLabel("Z=deshacer jugada");
    instrucciones.setBounds(340, 28, 150, 20);
    miContenedor.add(instrucciones);
    /*
     *TABLERO DEL JUEGO 
     */
    imagenes = new JLabel[7][8];
    for (int i = 0; i < 7; i++) {
      for (int j = 0; j < 8; j++) {

        imagenes[i][j] = new JLabel(new ImageIcon(miImagen(i, j)), SwingConstants.CENTER);
        // A cell's pixel position follows from its indices. For example, cell [2][3] sits at x =
        // 3×40+10 = 130 and y = 2×40+10 = 90.
        imagenes[i][j].setBounds((j * 40) + 10, (i * 40) + 10, 40, 40); /*Tamaño de las imagenes*/
        miContenedor.add(imagenes[i][j]);  /*Agregar las imagenes*/
      }
    }
    // The panel listens to its own keys; keyReleased is where moves, restart and undo are handled.
    addKeyListener(this);
    setVisible(true);
  }

  /**
   * carga el nivel indicado
   * @param num
   */
  public void setMapa(int num) {

    // Clearing the undo stack keeps Z from restoring a board from another level or from before a
    // restart. jugadas goes back to 1 so the first move displays 1.
    n = num;
    deshacer.clear();
    jugadas = 1;
    switch (n) {
      case 1:
        // Level 1 does not redraw here because the constructor calls this before the labels exist.
        // Later reloads of level 1, from R or case 5, call dibujar themselves.
        mapa = miNivel.getNivel1();
        casas = miNivel.getCasas1();
        cuentaCasas = 0;
        break;
      case 2:
        // Level numbers map to Nivel getters out of order: 2 loads getNivel4 and 4 loads
        // getNivel2.
        mapa = miNivel.getNivel4();
        casas = miNivel.getCasas4();
        cuentaCasas = 0;
        dibujar();
        break;
      case 3:
        mapa = miNivel.getNivel3();
        casas = miNivel.getCasas3();
        // Levels 3 and 4 start with one goal already counted toward casas.
        cuentaCasas = 1;
        dibujar();
        break;
      case 4:
        mapa = miNivel.getNivel2();
        casas = miNivel.getCasas2();
        cuentaCasas = 1;
        dibujar();
        break;
      // After the last level a message is shown and the game starts over at level 1.
      case 5:

        // setMapa(1) sets n back to 1 and clears undo; dibujar follows because case 1 does not
        // draw. Any n above 5 matches no case and leaves the board as it was.
        JOptionPane.showMessageDialog(null, "JUEGO FINALIZADO");
        setMapa(1);
        dibujar();
      break;
    }


  }

  /**
   * metodo que redibuja todas las casillas
   */
  public void dibujar() {
    /**
     * obtenemos los datos de imagen
     */
    for (int i = 0; i < 7; i++) {
      for (int j = 0; j < 8; j++) {
        // Rebuilds all 56 icons from mapa. Undo and restart need this because they replace the
        // whole board at once.
        imagenes[i][j].setIcon(new ImageIcon(miImagen(i, j)));

      }
    }
  }

  /**
   * 
   * @param x
   * @param y
   * @return
   */
  private String miImagen(int x, int y) {
    /**
     * obtenemos la ruta de la imagen de la casilla
     */
    String imagen = "";
    // Codes 3 and 5 share the player image. 4 has its own ball-on-goal image, so a filled goal is
    // visible.
    if (mapa[x][y] == -1) {
      imagen = "imagenes/empuja/nada.jpg";
    }/*Imagen del fondo		*/ else if (mapa[x][y] == 0) {
      imagen = "imagenes/empuja/pared.jpg";
    }/*Imagen de la pared 	*/ else if (mapa[x][y] == 1) {
      imagen = "imagenes/empuja/casa.gif";
    }/*Imagen del objetivo	*/ else if (mapa[x][y] == 2) {
      imagen = "imagenes/empuja/bola.gif";
    }/*Imagen de la bola	*/ else if (mapa[x][y] == 3 || mapa[x][y] == 5) {
      imagen = "imagenes/empuja/bicho.gif";
    }/*Imagen del jugador	*/ else if (mapa[x][y] == 4) {
      imagen = "imagenes/empuja/casabola.gif";
    }
    /*Imagen de objetivo + bola */

    return imagen;
  }

  /**
   * metodo para buscar en el eje y 
   * @return
   */
  private int buscarBichoY() {
    // Returns the row index i of the player (code 3 or 5), or -1 if there is none; valeJugada uses
    // it as X, the first index. break leaves only the inner loop, so the later rows are still
    // scanned.
    int bichoY = -1;
    for (int i = 0; i < 7; i++) {
      for (int j = 0; j < 8; j++) {
        if (mapa[i][j] == 3 || mapa[i][j] == 5) {
          bichoY = i;
          break;

        }
      }

    }
    return bichoY;
  }

  /**
   * metodo para buscar en el eje x.
   * @return
   */
  private int buscarBichoX() {
    // Returns the column index j of the player. As in buscarBichoY, break exits only the inner
    // loop.
    int bichoX = -1;
    for (int i = 0; i < 7; i++) {
      for (int j = 0; j < 8; j++) {
        if (mapa[i][j] == 3 || mapa[i][j] == 5) {
          bichoX = j;
          break;

        }
      }

    }
    return bichoX;
  }

  /**
   * 
   * @param posicion
   * @return
   */
  private boolean valeJugada(int posicion) {
    // Each row is cloned before the vale method runs, because that method edits mapa in place and
    // leaves no other way back. The copy is pushed only if the move succeeded.
    boolean siVale = false;
    int[][] antes = new int[7][8];
    for (int i = 0; i < 7; i++) {
      antes[i] = mapa[i].clone();
    }
    int casasAntes = cuentaCasas;
    // X is the row and Y the column, matching the mapa[X][Y] indexing in the vale methods.
    int X = buscarBichoY();
    int Y = buscarBichoX();
    switch (posicion) {
      case ARRIBA:
        if (valeArriba(X, Y)) {
          siVale = true;


        }
        break;
      case DERECHA:
        if (valeDerecha(X, Y)) {
          siVale = true;

        }
        break;
      case ABAJO:
        if (valeAbajo(X, Y)) {
          siVale = true;

        }
        break;
      case IZQUIERDA:
        if (valeIzquierda(X, Y)) {
          siVale = true;

        }
        break;
    }
    if (siVale) {
      // Entry layout is board copy, cuentaCasas, jugadas, all from before the move; the Z handler
      // unpacks them in this order.
      deshacer.push(new Object[] {antes, new Integer(casasAntes), new Integer(jugadas)});
    }
    return siVale;
  }

  /**
   * muestra el numero de jugadas
   * @param i
   */
  private void setMensaje(int i) {
    misJugadas.setText("Jugadas: " + i);
  }

  /**
   * mueve el jugador hacia arriba y actualiza las jugadas
   */
  private void moverArriba() {
    if (valeJugada(ARRIBA)) {
      // Shows the value before the increment. On a fresh level the first move displays 1 and
      // leaves jugadas at 2.
      setMensaje(jugadas++);

    }
  }

  /**
   * mueve el jugador hacia la derecha y actualiza las jugadas
   */
  private void moverDerecha() {
    if (valeJugada(DERECHA)) {
      setMensaje(jugadas++);

    }
  }

  /**
   * mueve el jugador hacia abajo y actualiza las jugadas
   */
  private void moverAbajo() {
    if (valeJugada(ABAJO)) {
      setMensaje(jugadas++);

    }
  }

  /**
   * mueve el jugador hacia la izquierda y actualiza las jugadas
   */
  private void moverIzquierda() {
    if (valeJugada(IZQUIERDA)) {
      setMensaje(jugadas++);

    }
  }

  /**
   * @param X
   * @param Y
   * @return
   */
  public boolean valeArriba(int X, int Y) {

    // Tries to step the player one row up. Floor becomes player (3) and a goal becomes
    // player-on-goal (5). A ball is pushed only when the cell beyond is floor or a goal. A ball on
    // a goal is pushed onto floor or another goal. Every other combination reaches the final
    // return false with mapa unchanged.
    if (mapa[X - 1][Y] == -1) {
      quitarBicho(X, Y);
      mapa[X - 1][Y] = 3;
      imagenes[X - 1][Y].setIcon(new ImageIcon(miImagen(X - 1, Y)));
      return true;
    } else if (mapa[X - 1][Y] == 2) {
      // A ball landing on a goal becomes code 4 and adds one filled goal.
      if (mapa[X - 2][Y] == 1) {
        mapa[X - 2][Y] = 4;
        imagenes[X - 2][Y].setIcon(new ImageIcon(miImagen(X - 2, Y)));
        cuentaCasas++;
        mapa[X - 1][Y] = 3;
        imagenes[X - 1][Y].setIcon(new ImageIcon(miImagen(X - 1, Y)));
        quitarBicho(X, Y);

        return true;
      } else if (mapa[X - 2][Y] == 2) {
        // A ball blocked by another ball or a wall refuses the move before any cell is written.
        return false;
      } else if (mapa[X - 2][Y] == 0) {
        return false;
      } else if (mapa[X - 2][Y] == -1) {
        mapa[X - 2][Y] = 2;
        imagenes[X - 2][Y].setIcon(new ImageIcon(miImagen(X - 2, Y)));

        mapa[X - 1][Y] = 3;
        imagenes[X - 1][Y].setIcon(new ImageIcon(miImagen(X - 1, Y)));
        quitarBicho(X, Y);
        return true;
      }
    } else if (mapa[X - 1][Y] == 4) {

      // Pushing a ball off a goal onto floor lowers the count, and the player stands on the
      // vacated goal as code 5.
      if (mapa[X - 2][Y] == -1) {
        cuentaCasas--;
        mapa[X - 2][Y] = 2;
        imagenes[X - 2][Y].setIcon(new ImageIcon(miImagen(X - 2, Y)));
        mapa[X - 1][Y] = 5;
        imagenes[X - 1][Y].setIcon(new ImageIcon(miImagen(X - 1, Y)));
        quitarBicho(X, Y);
        return true;
      } else if (mapa[X - 2][Y] == 1) {
        mapa[X - 2][Y] = 4;
        imagenes[X - 2][Y].setIcon(new ImageIcon(miImagen(X - 2, Y)));
        mapa[X - 1][Y] = 5;
        imagenes[X - 1][Y].setIcon(new ImageIcon(miImagen(X - 1, Y)));
        quitarBicho(X, Y);
        return true;
      }


    } else if (mapa[X - 1][Y] == 1) {
      quitarBicho(X, Y);
      mapa[X - 1][Y] = 5;
      imagenes[X - 1][Y].setIcon(new ImageIcon(miImagen(X - 1, Y)));
      return true;
    }

    // Reached for a wall ahead, or for a ball whose next cell holds a player, a ball on a goal, or
    // something else not handled above.
    return false;
  }

  /**
   * 
   * @param X
   * @param Y
   * @return
   */
  public boolean valeDerecha(int X, int Y) {
    // Same rules as valeArriba, applied to the cells one and two columns to the right.
    if (mapa[X][Y + 1] == -1) {
      quitarBicho(X, Y);
      mapa[X][Y + 1] = 3;
      imagenes[X][Y + 1].setIcon(new ImageIcon(miImagen(X, Y + 1)));
      return true;
    } else if (mapa[X][Y + 1] == 2) {
      if (mapa[X][Y + 2] == 1) {
        cuentaCasas++;
        mapa[X][Y + 2] = 4;
        imagenes[X][Y + 2].setIcon(new ImageIcon(miImagen(X, Y + 2)));
        mapa[X][Y + 1] = 3;
        imagenes[X][Y + 1].setIcon(new ImageIcon(miImagen(X, Y + 1)));
        quitarBicho(X, Y);
        return true;
      } else if (mapa[X][Y + 2] == 2) {
        return false;
      } else if (mapa[X][Y + 2] == 0) {
        return false;
      } else if (mapa[X][Y + 2] == -1) {
        mapa[X][Y + 2] = 2;
        imagenes[X][Y + 2].setIcon(new ImageIcon(miImagen(X, Y + 2)));
        mapa[X][Y + 1] = 3;
        imagenes[X][Y + 1].setIcon(new ImageIcon(miImagen(X, Y + 1)));
        quitarBicho(X, Y);
        return true;
      }
    } else if (mapa[X][Y + 1] == 4) {
      if (mapa[X][Y + 2] == -1) {
        cuentaCasas--;
        mapa[X][Y + 2] = 2;
        imagenes[X][Y + 2].setIcon(new ImageIcon(miImagen(X, Y + 2)));
        mapa[X][Y + 1] = 5;
        imagenes[X][Y + 1].setIcon(new ImageIcon(miImagen(X, Y + 1)));
        quitarBicho(X, Y);
        return true;
      } else if (mapa[X][Y + 2] == 1) {
        mapa[X][Y + 2] = 4;
        imagenes[X][Y + 2].setIcon(new ImageIcon(miImagen(X, Y + 2)));
        mapa[X][Y + 1] = 5;
        imagenes[X][Y + 1].setIcon(new ImageIcon(miImagen(X, Y + 1)));
        quitarBicho(X, Y);
        return true;
      }

    } else if (mapa[X][Y + 1] == 1) {
      quitarBicho(X, Y);
      mapa[X][Y + 1] = 5;
      imagenes[X][Y + 1].setIcon(new ImageIcon(miImagen(X, Y + 1)));
      return true;
    }

    return false;
  }

  /**
   * 
   * @param X
   * @param Y
   * @return
   */
  public boolean valeAbajo(int X, int Y) {
    // Same rules as valeArriba, applied to the cells one and two rows down.
    if (mapa[X + 1][Y] == -1) {

      quitarBicho(X, Y);
      mapa[X + 1][Y] = 3;
      imagenes[X + 1][Y].setIcon(new ImageIcon(miImagen(X + 1, Y)));
      return true;
    } else if (mapa[X + 1][Y] == 2) {

      if (mapa[X + 2][Y] == 1) {
        cuentaCasas++;
        mapa[X + 2][Y] = 4;
        imagenes[X + 2][Y].setIcon(new ImageIcon(miImagen(X + 2, Y)));
        mapa[X + 1][Y] = 3;
        imagenes[X + 1][Y].setIcon(new ImageIcon(miImagen(X + 1, Y)));
        quitarBicho(X, Y);
        return true;
      } else if (mapa[X + 2][Y] == 2) {
        return false;
      } else if (mapa[X + 2][Y] == 0) {
        return false;
      } else if (mapa[X + 2][Y] == -1) {
        mapa[X + 2][Y] = 2;
        imagenes[X + 2][Y].setIcon(new ImageIcon(miImagen(X + 2, Y)));
        mapa[X + 1][Y] = 3;
        imagenes[X + 1][Y].setIcon(new ImageIcon(miImagen(X + 1, Y)));
        quitarBicho(X, Y);
        return true;
      }
    } else if (mapa[X + 1][Y] == 4) {

      if (mapa[X + 2][Y] == -1) {
        cuentaCasas--;
        mapa[X + 2][Y] = 2;
        imagenes[X + 2][Y].setIcon(new ImageIcon(miImagen(X + 2, Y)));
        mapa[X + 1][Y] = 5;
        imagenes[X + 1][Y].setIcon(new ImageIcon(miImagen(X + 1, Y)));
        quitarBicho(X, Y);
        return true;
      } else if (mapa[X + 2][Y] == 1) {
        mapa[X + 2][Y] = 4;
        imagenes[X + 2][Y].setIcon(new ImageIcon(miImagen(X + 2, Y)));
        mapa[X + 1][Y] = 5;
        imagenes[X + 1][Y].setIcon(new ImageIcon(miImagen(X + 1, Y)));
        quitarBicho(X, Y);
        return true;
      }

    } else if (mapa[X + 1][Y] == 1) {
      quitarBicho(X, Y);
      mapa[X + 1][Y] = 5;
      imagenes[X + 1][Y].setIcon(new ImageIcon(miImagen(X + 1, Y)));
      return true;
    }

    return false;
  }

  /**
   * 
   * @param X
   * @param Y
   * @return
   */
  public boolean valeIzquierda(int X, int Y) {

    // Same rules as valeArriba, applied to the cells one and two columns to the left.
    if (mapa[X][Y - 1] == -1) {
      quitarBicho(X, Y);
      mapa[X][Y - 1] = 3;
      imagenes[X][Y - 1].setIcon(new ImageIcon(miImagen(X, Y - 1)));
      return true;
    } else if (mapa[X][Y - 1] == 2) {
      if (mapa[X][Y - 2] == 1) {
        cuentaCasas++;
        mapa[X][Y - 2] = 4;
        imagenes[X][Y - 2].setIcon(new ImageIcon(miImagen(X, Y - 2)));
        mapa[X][Y - 1] = 3;
        imagenes[X][Y - 1].setIcon(new ImageIcon(miImagen(X, Y - 1)));
        quitarBicho(X, Y);
        return true;
      } else if (mapa[X][Y - 2] == 2) {
        return false;
      } else if (mapa[X][Y - 2] == 0) {
        return false;
      } else if (mapa[X][Y - 2] == -1) {
        mapa[X][Y - 2] = 2;
        imagenes[X][Y - 2].setIcon(new ImageIcon(miImagen(X, Y - 2)));
        mapa[X][Y - 1] = 3;
        imagenes[X][Y - 1].setIcon(new ImageIcon(miImagen(X, Y - 1)));
        quitarBicho(X, Y);
        return true;
      }
    } else if (mapa[X][Y - 1] == 4) {
      if (mapa[X][Y - 2] == -1) {

        cuentaCasas--;
        mapa[X][Y - 2] = 2;
        imagenes[X][Y - 2].setIcon(new ImageIcon(miImagen(X, Y - 2)));
        mapa[X][Y - 1] = 5;
        imagenes[X][Y - 1].setIcon(new ImageIcon(miImagen(X, Y - 1)));
        quitarBicho(X, Y);



        return true;
      } else if (mapa[X][Y - 2] == 1) {
        mapa[X][Y - 2] = 4;
        imagenes[X][Y - 2].setIcon(new ImageIcon(miImagen(X, Y - 2)));
        mapa[X][Y - 1] = 5;
        imagenes[X][Y - 1].setIcon(new ImageIcon(miImagen(X, Y - 1)));
        quitarBicho(X, Y);



        return true;
      }
    } else if (mapa[X][Y - 1] == 1) {
      quitarBicho(X, Y);
      mapa[X][Y - 1] = 5;
      imagenes[X][Y - 1].setIcon(new ImageIcon(miImagen(X, Y - 1)));

      return true;
    }

    return false;
  }

  /**
   * 
   * @param X
   * @param Y
   */
  public void quitarBicho(int X, int Y) {

    // Clears the cell the player leaves: a player on a goal leaves the goal (1) behind, and any
    // other code becomes floor. The origin cell is never among the cells a vale method overwrites,
    // so calling this before or after them gives the same board.
    if (mapa[X][Y] == 5) {
      mapa[X][Y] = 1;
      imagenes[X][Y].setIcon(new ImageIcon(miImagen(X, Y)));
    } /* Quitar el jugador del objetivo */ else {
      mapa[X][Y] = -1;
      imagenes[X][Y].setIcon(new ImageIcon(miImagen(X, Y)));
    } /* Quitar el jugador de una casilla vacia */


  }

  public void keyPressed(KeyEvent e) {
    // Presses are only logged; all game actions happen on release.
    System.out.println("Presione: " + e.getKeyCode());
  }

  public void keyTyped(KeyEvent e) {
  }

  public void keyReleased(KeyEvent e) {
    System.out.println("Livere: " + e.getKeyCode());
    // The win is checked before the key is handled. The move that fills the last goal is processed
    // normally, and the next release of any key calls termine.
    if (!yaGano()) {
      int tecla = e.getKeyCode();
      switch (tecla) {

        case KeyEvent.VK_LEFT:/* "FLECHA IZQUIERDA" MUEVE AL JUGADOR HACIA LA IZQUIERDA*/

          moverIzquierda();
          break;
        case KeyEvent.VK_UP:/* "FLECHA ARRIBA"MUEVE AL JUGADOR HACIA ARRIBA */

          moverArriba();
          break;
        case KeyEvent.VK_RIGHT: /* "FLECHA DERECHA" MUEVE AL JUGADOR HACIA LA DERECHA*/

          moverDerecha();
          break;

        case KeyEvent.VK_DOWN:/* "FLECHA ABAJO"MUEVE AL JUGADOR HACIA ABAJO*/

          moverAbajo();
          break;

        case KeyEvent.VK_R: /*REINICIAR EL NIVEL DE ACTUAL */

          // Reloads the level and redraws it, which level 1 needs since setMapa skips drawing it.
          // The label shows 0 while jugadas is 1, so the next move displays 1.
          setMapa(n);
          dibujar();
          setMensaje(0);
          break;

        case KeyEvent.VK_Z: /* "Z" DESHACE LA ULTIMA JUGADA */

          if (!deshacer.empty()) {
            // The popped copy becomes the live board. Example: after two moves jugadas is 3 and
            // the label shows 2; undo restores jugadas 2 and shows 1.
            Object[] jugada = (Object[]) deshacer.pop();
            mapa = (int[][]) jugada[0];
            cuentaCasas = ((Integer) jugada[1]).intValue();
            jugadas = ((Integer) jugada[2]).intValue();
            dibujar();
            setMensaje(jugadas - 1);
          }
          break;
      }

    } else {
      termine();

    }
  }

  /**
   * pasa al siguiente nivel
   */
  private void termine() {
    // From level 4, n becomes 5, so setMapa shows the final message and restarts at level 1.
    n++;
    setMensaje(0);
    /**
     * volvemos a poner el mensaje para volver a reiniciar el juego
     */
    JOptionPane.showMessageDialog(null, "EXCELENTE\nPASASTE AL SIGUIENTE NIVEL");
    setMapa(n);
  }

  private boolean yaGano() {
    // Levels 3 and 4 start cuentaCasas at 1, so on those levels yaGano counts that starting value
    // toward the equality.
    if (cuentaCasas == casas) {
      return true;
    }
    return false;
  }
}
