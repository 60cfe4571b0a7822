package unnamed;

public final class ResultPanel extends BaseAction {
    public static final ModeDispatcher2 DEFAULT_STYLE = new ModeDispatcher2((byte) 17);
    public OptionPanel body;
    public HeaderView header;
    public TextTrigger footer;

    public ResultPanel(Object context, byte kind) {
        super(context, kind);
    }

    @Override
    public final void layout(UiHost host, int i, int i2) {
        host.showWindow(this.body);
    }
}
