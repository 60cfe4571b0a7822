/*
 * Builds the support panel when buildView runs. It looks up SupportState in the host, wires a
 * WidgetBinder with code 2 and the callback into that state, and places the binder, 400 wide, in a
 * titled OptionPanel. The binder then gets the panel as its target, and the panel is added to the
 * layout.
 */
package unnamed;

public final class SupportPanel extends CoinsScreenBase {
    public static final ComponentFactory3 TYPE_INFO;
    public NetworkComponentsProvider callback;

    static {
        TYPE_INFO = new ComponentFactory3(((byte) 3));
    }

    @Override
    public final void buildView(TextLayout2 layout, int x, int y) {
        // host is cast to IconLinkResolver, and a SupportState must be registered under
        // SupportState.KEY, because its fields are written at once.
        SupportState state = (SupportState) ((IconLinkResolver) this.host).lookup(SupportState.KEY);
        NetworkComponentsProvider callback = this.callback;
        WidgetBinder binder = new WidgetBinder(state, ((byte) 2));
        state.action = new BoundAction(binder, ((byte) 12));
        state.provider = callback;
        ChildWidget style = AppContext.theme.dialogStyle();
        OptionPanel panel = new OptionPanel(style, null, null, null);
        panel.title = LogSettings.logger.translate("Support[i18n]: Support");
        Content box = AppHelpers.createFixedWidthBox(400, binder);
        panel.setContent(box);
        binder.target = new PanelHolder(panel);
        layout.add(panel);
    }

    /** The context that the panel was built in, under the name that its view looks its state up in. */
    public final Object host;

    public SupportPanel(Object host, byte type) {
        super(host, type);
        // The host is kept here as well as passed to the superclass, so that buildView can cast
        // it.
        this.host = host;
    }
}
