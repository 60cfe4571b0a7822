/*
 * Rebuilds the pool setup dialog on every buildContent call. It takes the context's ModelView,
 * sets its session to owner and wraps it in a ScopedView. That view is filled into a 300 by 200
 * box, set as the dialog's content and shown.
 */
package unnamed;

public final class PoolSetupPanel extends BaseAction {

    public static final ByteEnumType CODEC = new ByteEnumType((byte) 12);

    public NetworkComponentsProvider owner;


    public OptionPanel dialog;

    public PoolSetupPanel(Object context, byte kind) {
        super(context, kind);
    }



    @Override
    public final void buildContent(UiHost host, int width, int height) {
        // context must be a Context4 that holds a ModelView under defaultCodec. owner is copied
        // into the model as it stands, null included.
        ModelView model = (ModelView) ((Context4) context).get(ModelView.defaultCodec);
        NetworkComponentsProvider sessionOwner = this.owner;
        ScopedView panel = new ScopedView(model);
        model.session = sessionOwner;
        ChildWidget style = AppContext.theme.panelStyle();
        this.dialog = new OptionPanel(style, (String) null, (Content) null, (Refreshable5) null);
        this.dialog.title = LogSettings.logger.translate("PoolSetup[i18n]: Pool Setup");
        BaseWidget content = AppHelpers.createFilledBox(panel, 300, 200);
        this.dialog.setContent(content);
        host.show(this.dialog);
    }
}
