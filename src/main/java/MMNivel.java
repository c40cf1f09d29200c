/*
 * Shows a small form where the player picks how many guess rows a Master Mind game gets, from 3 to
 * 10, and then starts it. The constructor lays out a title, a level combo and two buttons. OK
 * reads the combo, opens a new internal frame holding a MasterMind2 built with that count, and
 * then runs the same close step as Salir. Closing works by sending a CERRAR window event through
 * este, so the hosting frame decides how this panel goes away.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class MMNivel extends PanelInterno {

     private JLabel jLTitulo = null;
     private JLabel jLTitulo2 = null;  
     private JLabel jLNivel = null;
     private JComboBox jCNivel = null;  
     private JButton jBOK = null;
     /**
      * Combo choices. Each one is parsed as an int in jBOK_actionPerformed, so every entry must
      * stay a plain decimal number.
      */
     private String num[]={"3","4","5","6","7","8","9","10"};
     /**
      * Set to this after initialize. The button handlers read it only when clicked, and by then it
      * is filled.
      */
     private PanelInterno este;
     private JButton jBSalir = null;
     /**
      * Starts at 3 to match the combo's first entry, and is overwritten with the selected count on
      * OK.
      */
     private int nivel=3;
     
     public MMNivel(){
          super();
          initialize();
          este=this;
          
          
     }
     /**
      * Builds a four-row grid: row 0 holds the bold title and row 1 the prompt, both spanning two
      * columns; row 2 holds the label and combo; row 3 holds OK and Salir side by side. The
      * getters create the combo and buttons here, so the later handlers can use the fields
      * directly.
      */
     private void initialize() {
          GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
          gridBagConstraints10.gridx = 1;
          gridBagConstraints10.anchor = GridBagConstraints.NORTHWEST;
          gridBagConstraints10.insets = new java.awt.Insets(5,5,0,0);
          gridBagConstraints10.gridy = 3;
          GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
          gridBagConstraints9.gridx = 0;
          gridBagConstraints9.insets = new java.awt.Insets(5,5,0,0);
          gridBagConstraints9.gridy = 3;
          GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
          gridBagConstraints8.fill = GridBagConstraints.VERTICAL;
          gridBagConstraints8.gridy = 2;
          gridBagConstraints8.anchor = GridBagConstraints.NORTHWEST;
          gridBagConstraints8.insets = new java.awt.Insets(5,5,0,0);
          gridBagConstraints8.gridx = 1;
          GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
          gridBagConstraints7.gridx = 0;
          gridBagConstraints7.anchor = GridBagConstraints.NORTHWEST;
          gridBagConstraints7.insets = new java.awt.Insets(5,5,0,0);
          gridBagConstraints7.gridy = 2;
          jLNivel = new JLabel();
          jLNivel.setText("No. Niveles:");
          GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
          gridBagConstraints6.gridx = 0;
          gridBagConstraints6.gridwidth = 2;
          gridBagConstraints6.insets = new java.awt.Insets(5,0,0,0);
          gridBagConstraints6.gridy = 1;
          jLTitulo2 = new JLabel();
          jLTitulo2.setText("Selecciona el N\u00famero de Niveles");
          GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
          gridBagConstraints5.gridx = 0;
          gridBagConstraints5.gridwidth = 2;
          gridBagConstraints5.gridy = 0;
          jLTitulo = new JLabel();
          jLTitulo.setText("Master Mind");
          jLTitulo.setFont(new Font("Dialog", Font.BOLD, 18));
          this.setLayout(new GridBagLayout());
          this.setSize(new java.awt.Dimension(250,150));
          this.add(jLTitulo, gridBagConstraints5);
          this.add(jLTitulo2, gridBagConstraints6);
          this.add(jLNivel, gridBagConstraints7);
          this.add(getJCNivel(), gridBagConstraints8);
          this.add(getJBOK(), gridBagConstraints9);
          this.add(getJBSalir(), gridBagConstraints10);
     }
     
     /**
      * Lazily creates the combo from num. Since initialize calls this first, jCNivel is non-null
      * afterwards.
      */
     private JComboBox getJCNivel() {
          if(jCNivel==null){
               jCNivel = new javax.swing.JComboBox(num);
               jCNivel.setPreferredSize(new java.awt.Dimension(50,25));
          }
          return jCNivel;
     }
 
     private JButton getJBOK(){
          if(jBOK==null){
               jBOK=new JButton();
               jBOK.setText("OK");
               jBOK.setBackground(Color.blue);
               jBOK.setPreferredSize(new java.awt.Dimension(60,26));
               jBOK.addActionListener(new java.awt.event.ActionListener(){
                    public void actionPerformed(java.awt.event.ActionEvent e){ 
                         jBOK_actionPerformed(e);
                    }
               });
          }
          return jBOK;
          
     }
     /**
      * Example: choosing "7" gives nivel 7, and the new game gets seven guess rows. The game is
      * opened before this panel is closed, and the close reuses the Salir path so both buttons end
      * the same way.
      */
     private void jBOK_actionPerformed(java.awt.event.ActionEvent e){
          String sniv=jCNivel.getSelectedItem().toString();
          nivel=(Integer.valueOf(sniv)).intValue();
          FrameInterno fi = Inicio.getPrincipal().getNuevoFrameInterno("Master Mind",true,false,true,false);
          fi.setPanel(new MasterMind2(nivel));
          fi.setSize(new java.awt.Dimension(310,600));
          fi.show();
          System.out.println("Sale el Nivel");
          jBSalir_actionPerformed(e);
     }
     private JButton getJBSalir() {
          if(jBSalir==null){
               jBSalir = new JButton();
               jBSalir.setText("Salir");
               jBSalir.setPreferredSize(new java.awt.Dimension(70,26));
               jBSalir.addActionListener(new java.awt.event.ActionListener(){
                    public void actionPerformed(java.awt.event.ActionEvent e){
                         jBSalir_actionPerformed(e);
                    }
               });
          }
          return jBSalir;
     }
     /**
      * Asks the container to close this panel by raising a CERRAR event, rather than disposing
      * anything here.
      */
     private void jBSalir_actionPerformed(java.awt.event.ActionEvent e){
          este.eventoGenerado(EventoVentana.generar(EventoVentana.CERRAR));
     }
}
