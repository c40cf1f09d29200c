/*
 * Plays a Master Mind round on an absolutely positioned panel with these parts: a hidden
 * four-color code drawn from nine colors, level rows of four guess buttons, a 2×2 block of score
 * pegs beside each row, a nine-color palette and an undo button. Clicking a palette color paints
 * the next cell of the current row. The fourth click calls getAnswers, which counts exact matches
 * with checkBlacks and color-only matches with checkWhites, shows the pegs in shuffled order and
 * moves to the next row. currRow and currCol are the one cursor into the board, shared by the
 * palette listeners, undo and getAnswers. When the game ends, the player chooses to play again,
 * which opens a new level chooser, or to quit; both close this panel.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Random;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;

public class MasterMind2 extends PanelInterno{

    Color theColor;
    Vector v = new Vector();
    JButton[][] b;
    JButton[][] bResp;
    JButton[] bTarget = new JButton[4];
    JButton bCover = new JButton();
    JButton[] bColor = new JButton[9];
    JButton bUndo = new JButton("Deshacer");

    /**
     * True once a color has been placed since the last scoring or undo. Undo acts only while it is
     * set, so only the most recent cell can be cleared.
     */
    boolean clicked = false;
    /**
     * row and col start as the pixel position of guess row 0, and initialize reuses them as layout
     * cursors. Rows stack upward from y 400 in steps of 40.
     */
    int row = 400;
    int col = 10;
    /**
     * Index of the next cell to paint in currRow, from 0 to 3; reaching 4 triggers scoring.
     */
    int currCol = 0;

    int j2;
    int currRow = 0;
   
    int j;
    Color co;
    /**
     * Working copy of the code. Scoring overwrites matched entries with black, and returnColors
     * restores them from targetOrig.
     */
    Color targetColor[] = new Color[4];
    Color targetOrig[] = new Color[4];
    Color[] arrCol;
    Color[] arrResp = new Color[4];
    int blackCount;
    int whiteCount;
    Random generator = new Random();
    int[] arrRandom = new int[4];
    /**
     * Filled with a permutation of 0..8. The first four entries choose the code colors, so the
     * four code colors are always different.
     */
    int[] targetNum = new int[9];             //number of colors
    int limit;
    int level;
    private PanelInterno este;

    public MasterMind2(int n) {
    	this.level=n;
    	// Index of the last guess row.
    	limit = level-1;
        initialize();
        este=this;
    }

    private void initialize() {
        setSize(new java.awt.Dimension(460,705));
        setLayout(null);
        b = new JButton[level][4];
        bResp = new JButton[level][4];

        // Opaque strip over the code area. The code buttons also start invisible; the strip is
        // hidden when the game ends.
        bCover.setBounds(10,10,220,20);
        this.add(bCover);

        int targetCol = 10;
        int targetRow = 10;
        randomizeNumbers (targetNum,9);

        for (int z = 0 ; z <= 3 ; z++) {                            // z = CTE NUMBER OF COLUMNS
          targetOrig[z] = setColor(targetNum[z]);
          bTarget[z] = new JButton();
          bTarget[z].setBounds(targetCol,targetRow,40,20);
          bTarget[z].setBackground(targetOrig[z]);
          bTarget[z].setVisible(false);
          this.add(bTarget[z]);
          targetCol = targetCol + 60;
        }
        
        targetColor[0]=targetOrig[0];
        targetColor[1]=targetOrig[1];
        targetColor[2]=targetOrig[2];
        targetColor[3]=targetOrig[3];

        for (int r = 0 ; r <= level-1 ; r++) {
            for (int c = 0 ; c <= 3 ; c++) {
                b[r][c] = new JButton();
                b[r][c].setBounds(col,row,40,20);
                this.add(b[r][c]);
                col += 60;
            }
            row -= 40;
            col = 10;

        }

        col = 250;
        row = 410;
        // Each peg block is 2×2. col goes from 250 to 265, then passes 265 and drops back to 250
        // one line (11 px) up. Four pegs move row up 22 px, and the extra 18 makes 40 px per guess
        // row, so each block lines up with its guess row.
        for (int r = 0 ; r <= level-1 ; r++) {
            for (int c = 0 ; c <= 3 ; c++) {
                bResp[r][c] = new JButton();
                bResp[r][c].setBounds(col,row,20,10);
                this.add(bResp[r][c]);
                col += 15;
                if (col > 265) {
                    col -= 30;
                    row -= 11;
                }
            }
            row -= 18;
        }

        col = 15;
        row = 500;

		j=0;
		while (j <= 8) {
          bColor[j] = new JButton();
          bColor[j].setBounds(col,row,20,20);
          if (j==0) {
               bColor[j].setBackground(Color.blue);
               this.add(bColor[j]);
          } else if (j==1) {
               bColor[j].setBackground(Color.white);
               this.add(bColor[j]);
          } else if (j==2) {
			   bColor[j].setBackground(Color.yellow);
               this.add(bColor[j]);
          } else if (j==3) {
			   bColor[j].setBackground(Color.green);
               this.add(bColor[j]);
          } else if (j==4) {
			   bColor[j].setBackground(Color.pink);
               this.add(bColor[j]);
          } else if (j==5) {
			   bColor[j].setBackground(Color.red);
               this.add(bColor[j]);
          } else if (j==6) {
			   bColor[j].setBackground(Color.orange);
               this.add(bColor[j]);
          } else if (j==7) {
			   bColor[j].setBackground(Color.magenta);
               this.add(bColor[j]);
          } else if (j==8) {
			   bColor[j].setBackground(Color.cyan);
               this.add(bColor[j]);
          }
          col = col + 35;
          if (col > 155) {
              col = 15;
              row = row + 22;
          }
		  j++;
    	}

        for (int h=0 ; h<=8 ; h++) {
           // h+1 makes the palette tag 1-based, so tag 1 is blue and tag 9 is cyan.
           bColor[h].addMouseListener(new customListenerM(h+1));  // JButton AND INT FOR COLOR TYPE
        }

        bUndo.addMouseListener(new MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                 if (clicked) {
                    currCol--;
                    // A scored row clears clicked, so undo never steps back into it; the branch
                    // below is only a guard.
                    if (currCol < 0) {
                         currCol=3;
                         currRow--;
                        if (currRow < 0) {
                            currRow=0;
                        }
                    }
                    b[currRow][currCol].setBackground(Color.lightGray);
                    clicked = false;
                 }
              }
           }
        );
        bUndo.setBounds(15,550,80,20);
        this.add(bUndo);
     }

    /**
     * Rejection sampling: any draw in [0, count) that repeats an earlier one is discarded. The
     * result is a random permutation of 0..count-1, copied into the first count slots of the
     * caller's array, which must hold at least count entries.
     */
    void randomizeNumbers (int [] IarrRandom, int count) {            //count = number of numbers
      int[] IarrRandom2 = new int[count];
      IarrRandom2[0] = generator.nextInt(count);
       int op = 1;
       while (op <= count - 1) {
         IarrRandom2[op] = generator.nextInt(count);
         // a repeated number is drawn again
         boolean repetido = false;
         for (int w2 = 0 ; w2 <=  op -1 ; w2++) {
           if (IarrRandom2[op] == IarrRandom2[w2]) {
               repetido = true;
               break;
           }
         }
         if (!repetido) {
             op++;
         }
      }
      int c = 0;
      while (c <= count -1) {
         IarrRandom[c] = IarrRandom2[c];
         c++;
      }
     }

              /**
               * Listener for one palette button; tp is its 1-based color tag.
               */
              class customListenerM extends MouseAdapter {

    int tp;
                 public void mousePressed(MouseEvent e) {
                  // Once currRow passes limit the board is full, so further clicks only show the
                  // end message.
                  if (currRow <= limit) {
                     clicked = true;
                     if (tp == 1) {
                       b[currRow][currCol].setBackground(Color.blue);
                     } else if (tp == 2) {
                         b[currRow][currCol].setBackground(Color.white);
                     } else if (tp == 3) {
                         b[currRow][currCol].setBackground(Color.yellow);
                     } else if (tp == 4) {
                         b[currRow][currCol].setBackground(Color.green);
                     } else if (tp == 5) {
                         b[currRow][currCol].setBackground(Color.pink);
                     } else if (tp == 6) {
                         b[currRow][currCol].setBackground(Color.red);
                     } else if (tp == 7) {
                         b[currRow][currCol].setBackground(Color.orange);
                     } else if (tp == 8) {
                         b[currRow][currCol].setBackground(Color.magenta);
                     } else if (tp == 9) {
                         b[currRow][currCol].setBackground(Color.cyan);
                     }

                     currCol++;
                     if (currCol > 3) {                   // 3= CTE COLUMS-1
                         getAnswers();
                     }
                  } else if (currRow > limit) {
                     JOptionPane.showMessageDialog(null,"FIN del JUEGO");
                  }
                 }
                  customListenerM(int tp) {
                      this.tp = tp;
                  }
             }

    /**
     * Maps a code index 0..8 to a color. The order differs from the palette tags, and only the
     * resulting Color objects are compared.
     */
    Color setColor (int x) {
        Color tc = new Color(2,2,2);
        if (x == 0) {
           tc = Color.blue;
        } else if (x == 1) {
            tc = Color.yellow;
        } else if (x == 2) {
			tc = Color.green;
        } else if (x == 3) {
			tc = Color.white;
        } else if (x == 4) {
			tc = Color.pink;
        } else if (x == 5) {
			tc = Color.red;
        } else if (x == 6) {
			tc = Color.orange;
        } else if (x == 7) {
			tc = Color.magenta;
        } else if (x == 8) {
			tc = Color.cyan;
        }
      return tc;
    }

    /**
     * Called when currCol reaches 4, so the four reads below are cells 0 to 3 of currRow.
     */
    void getAnswers() {
         Color c1 = b[currRow][currCol - 4].getBackground();    // Color AS RGB
         Color c2 = b[currRow][currCol - 3].getBackground();
         Color c3 = b[currRow][currCol - 2].getBackground();
         Color c4 = b[currRow][currCol - 1].getBackground();
           int num = checkBlacks(c1,c2,c3,c4);
           if (num != 4 && currRow <= limit) {
             int num2 = checkWhites();
             fillRespArray (num,num2);
             // A fresh permutation of 0..3 places the pegs, so their position does not show which
             // guess cell matched. Unfilled slots of arrResp are null.
             randomizeNumbers(arrRandom,4);
             for (int y = 0 ; y <= 3 ; y++) {
               bResp[currRow][y].setBackground(arrResp[arrRandom[y]]);
             }
             // Undoes the blackening done by the two checks, and clears the peg arrays before the
             // next row.
             returnColors();
             initArrResp();
             initArrRandom();
             if (currRow == limit) {
                bCover.setVisible(false);
                for (int u=0 ; u<=3 ; u++) {
                  bTarget[u].setVisible(true);
                }
              int ans = JOptionPane.showConfirmDialog(null,"Fin del uego. \u00bfOtro Intento?");
                 if (ans == JOptionPane.YES_OPTION)
                 {
                    playAgain();
                 }
                 else {
                    quit();
                 }
             }
           } else if (num == 4) {
               bCover.setVisible(false);
              int ans = JOptionPane.showConfirmDialog(null,"Lo Lograste! \u00bfOtro juego?");
                 if (ans == JOptionPane.YES_OPTION)
                 {
                    playAgain();
                 }
                 else {
                     quit();
                 }
               int num2 = 0;
               fillRespArray (num,num2);
           }
         // Advances after every scored row, including the last one, which leaves currRow above
         // limit.
         currCol = 0;
         currRow ++;
         clicked = false;
    }

     /**
      * Compares position by position with ==, so a match needs the same Color constant object;
      * both the code and the guesses are set from java.awt.Color constants. Matched entries become
      * black in both arrays so checkWhites skips them. Example: code blue, red, green, white
      * against guess blue, green, red, red gives 1.
      */
     int checkBlacks(Color co1, Color co2, Color co3, Color co4) {
         arrCol = new Color[4];                                     // Color array
         int count = 0;
         arrCol[0]= co1;
         arrCol[1]= co2;
         arrCol[2]= co3;
         arrCol[3]= co4;
         for (int g = 0; g <= 3 ; g++) {
             if (targetColor[g] == arrCol[g]) {               //comparisson
                 targetColor[g] = Color.black;                //like a substitution
                 arrCol[g] = Color.black;
                 count ++;
             }
         }
         return count;
     }
     /**
      * Counts color-only matches among the entries checkBlacks left. Continuing the example: green
      * finds the code's green, and the first red finds the code's red. The second red finds
      * nothing, since that code entry is now black, giving 2. Breaking after a match lets each
      * code entry count for at most one guess entry.
      */
     int checkWhites() {
         int count = 0;
         for (int u =0 ; u<= 3 ; u++) {
            if (arrCol[u] != Color.black) {
                for (int uu = 0; uu <= 3 ; uu++) {
		if (targetColor[uu] != Color.black && targetColor[uu] == arrCol[u]) {
                  count += 1;
                  arrCol[u] = Color.black;
                  targetColor[uu] = Color.black;
                  break;
                 }
              }
           }
         }
        return count;
     }

     /**
      * Writes num blacks, then num2 whites, starting at index 0. With 1 and 2 it fills slots 0 to
      * 2 and leaves slot 3 unchanged.
      */
     void fillRespArray (int num, int num2) {
          int k = 0;
          for ( k=0 ; k <= num-1 ; k++) {
             arrResp[k]= Color.black;
          }
        if ( num2 != 0) {
          for (int k2 = k ; k2 <= ( num + num2 - 1 ) ; k2++ ) {
            arrResp[k2] = Color.white;
          }
        }
     }
     void returnColors(){
          for (int i =0 ; i <= 3 ; i++) {
             targetColor[i] = targetOrig[i];
          }
     }
     void initArrResp(){
          for (int n = 0 ; n <= 3 ; n++) {
            arrResp[n] = null;
          }
     }
     void initArrRandom(){
          for (int n = 0 ; n <= 3 ; n++) {
             arrRandom[n] = 9;
          }
     }

  	/**
  	 * Opens a fresh level chooser, then closes this panel.
  	 */
  	void playAgain(){
  		FrameInterno fi = Inicio.getPrincipal().getNuevoFrameInterno("Master Mind",false, false, false, false);
		fi.setPanel(new MMNivel());
		fi.setSize(new Dimension(250,250));
		fi.show();
		este.eventoGenerado(EventoVentana.generar(EventoVentana.CERRAR));
  	}
  	void quit(){
  		este.eventoGenerado(EventoVentana.generar(EventoVentana.CERRAR));
  	}
 }
