/*
 * Shows body as a window whenever layout runs; body, header and footer are not assigned here, and
 * both constants name the same StageFactory2.
 */
package unnamed;

public final class ResultPanel extends BaseAction {
    public static final StageFactory2 DEFAULT_STYLE = new StageFactory2((byte) 17);
    public static final StageFactory2 FACTORY = DEFAULT_STYLE;
    public OptionPanel body;
    public WidgetBinder header;
    public ActionDispatcher5 footer;

    public ResultPanel(Object context, byte kind) {
        super(context, kind);
    }

    @Override
    public final void layout(UiHost host, int i, int i2) {
        host.showWindow(this.body);
    }
}
