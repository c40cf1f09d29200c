public class JGato extends PanelInterno
{
}
