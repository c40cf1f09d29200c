/*
 * Hosts a draughts board in an internal panel, with buttons to start a game, change the player
 * mode and close. The board sits at a fixed 480×480 position in a panel with no layout manager. A
 * NuevoJuego built around the same board is shown to begin a game. The selected mode index is
 * passed to the board only when Cambiar is pressed.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class JDamas extends PanelInterno
{
    private TableroDamas mesa;
    private NuevoJuego nuevo;
    private JPanel PanelCentro = new JPanel();
    private JPanel PanelSur = new JPanel();
    private PanelInterno este;
    private JButton JBNuevo = new JButton();
    private JButton JBSalir = new JButton();
    private JButton JBCambiar = new JButton();
    /**
     * Combo entries in index order; the selected index, 0 to 3, is passed as is to
     * TableroDamas.cambiarModo.
     */
    private String[] modos ={"H vs H","H vs PC","PC vs H","PC vs PC"};
    private JComboBox comboModos;
    private int modoJuego = 0;
    
    public JDamas()
    {
        try
        {
            este = this;
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    private void jbInit()throws Exception
    {
        this.setSize(555,577);
        this.setLayout(new BorderLayout());
        this.setVisible(true);
        this.add(PanelCentro,BorderLayout.CENTER);
        // With a null layout the board only appears where setBounds places it.
        PanelCentro.setLayout(null);
        PanelCentro.setSize(485,535);
        mesa = new TableroDamas();
        PanelCentro.add(mesa);
        mesa.setBounds(0,0,480,480);
        // The board receives its own mouse events, so clicks on squares are handled inside
        // TableroDamas.
        mesa.addMouseListener(mesa);
        nuevo = new NuevoJuego(mesa);
        JBNuevo.setPreferredSize(new Dimension(95, 46));
        JBNuevo.setMnemonic('N');
        JBNuevo.setText("<html><p>Nuevo</p><p>Juego</p></html>");
        JBNuevo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jBNuevo_actionPerformed(e);
            }
        });
        JBSalir.setPreferredSize(new Dimension(75, 46));
        JBSalir.setMnemonic('S');
        JBSalir.setText("Salir");
        JBSalir.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            { 
                jBSalir_actionPerformed(e);
            }
        });
        JBCambiar.setPreferredSize(new Dimension(95, 46));
        JBCambiar.setMnemonic('C');
        JBCambiar.setText("<html><p>Cambiar</p><p>Modo</p></html>");
        JBCambiar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jBCambiar_actionPerformed(e);
            }
        });
        comboModos = new JComboBox(modos);
        comboModos.setSelectedIndex(0);
        this.add(PanelSur, BorderLayout.SOUTH);
        PanelSur.add(JBNuevo, null);
        PanelSur.add(JBCambiar,null);
        PanelSur.add(comboModos,null);
        PanelSur.add(JBSalir, null);
        repaint();
    }

    void jBSalir_actionPerformed(ActionEvent e)
    {
        este.eventoGenerado(EventoVentana.generar(EventoVentana.CERRAR));
    }

    /**
     * Opens the new-game dialog only when the board reports that no game has started.
     */
    void jBNuevo_actionPerformed(ActionEvent e)
    {
        if (mesa.getComenzado())
        {
            JOptionPane.showMessageDialog(null,"Hay un error\nYa Existe una partida en juego");
        }
        else
        {
            nuevo.setVisible(true);
        }

    }
    /**
     * Changing the combo alone has no effect; the mode reaches the board only through this button.
     */
    void jBCambiar_actionPerformed(ActionEvent e)
    {
        modoJuego = comboModos.getSelectedIndex();
        mesa.cambiarModo(modoJuego);
    }
}
