public class Raya extends PanelInterno
{
}
