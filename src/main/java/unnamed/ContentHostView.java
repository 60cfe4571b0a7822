package unnamed;

/**
 * Action that shows its model screen on the host when rendered.
 */
public final class ContentHostView extends CoinsScreenBase {

    public PopupScreen model;
    public Client viewHost;
    public boolean dirty;
    public final DialogOutcomeStyle source;
    /** The handler the results popup's host (PopupScreen(ViewHost)) installs on this view: kind 27 over that popup. */
    public ActionHandler6 x;
    /** Where and how large the hosted popup is laid out; PopupScreen(ViewHost) copies it into its results layout. */
    public ContentLayout layout = new ContentLayout();
    /**
     * The holder whose reference is the Installer of the play context the results popup refreshes
     * when dismissed (ActionRunnable3), as BattleResultsScreen.owner holds that of its handler.
     */
    public ActionHandler7 parent;

    public ContentHostView(Context4 context, DialogOutcomeStyle source) {
        super(context, (byte) 9);
        dirty = false;
        this.source = source;
    }

    @Override
    public final void render(UiHost host, int x, int y) {
        // The model must be set before render, as it is not set in the constructor.
        host.showScreen(model);
    }

    public static final ElementFactory5 FACTORY = new ElementFactory5((byte) 24);
}
