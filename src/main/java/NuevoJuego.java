public class NuevoJuego extends FrameModal
{
    public NuevoJuego(TableroDamas tablero)
    {
        super("Nuevo Juego");
    }
}
