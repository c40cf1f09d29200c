/*
 * Builds a small modal frame asking whether to start a new game, holding the TableroDamas it will
 * act on. Its content is a PanelInterno with the question in the centre and Aceptar and Cancelar
 * below. Both buttons close by raising an EventoVentana CERRAR on that panel, and Aceptar first
 * calls nuevaPartida on the board.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The new-game dialog of Damas: Aceptar sets up the board and starts a game in the mode chosen,
 * Cancelar closes it.
 */
public class NuevoJuego extends FrameModal
{
    private TableroDamas tablero;
    /**
     * Close events go through this panel, which setPanel makes the frame's content.
     */
    private PanelInterno panel = new PanelInterno(new BorderLayout());
    JButton JBAceptar = new JButton();
    JButton JBCancelar = new JButton();

    public NuevoJuego(TableroDamas tablero)
    {
        super("Nuevo Juego");
        this.tablero = tablero;
        JPanel PanelSur = new JPanel();
        JBAceptar.setPreferredSize(new Dimension(95, 23));
        JBAceptar.setMnemonic('A');
        JBAceptar.setText("Aceptar");
        JBAceptar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jBAceptar_actionPerformed(e);
            }
        });
        JBCancelar.setPreferredSize(new Dimension(95, 23));
        JBCancelar.setMnemonic('C');
        JBCancelar.setText("Cancelar");
        JBCancelar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                panel.eventoGenerado(EventoVentana.generar(EventoVentana.CERRAR));
            }
        });
        panel.add(new JLabel("¿Comenzar una partida nueva?", SwingConstants.CENTER), BorderLayout.CENTER);
        panel.add(PanelSur, BorderLayout.SOUTH);
        PanelSur.add(JBAceptar, null);
        PanelSur.add(JBCancelar, null);
        setPanel(panel);
        setSize(300, 120);
        centrar();
    }

    void jBAceptar_actionPerformed(ActionEvent e)
    {
        // The new game is set up before the close event is raised, so the board is reset even
        // though the dialog then goes away.
        tablero.nuevaPartida();
        panel.eventoGenerado(EventoVentana.generar(EventoVentana.CERRAR));
    }
}
