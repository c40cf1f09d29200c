public class Parejas extends PanelInterno
{
}
