public class JSolitario extends PanelInterno
{
}
