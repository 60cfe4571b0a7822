package unnamed;

/**
 * The screen that holds one CampaignPanel. The panel fills in actions, networks and campaign when
 * it is built, sets its content into root, and stores its item list in body for filtering. It is
 * the kind-9 screen that the registry builds for GameConfig3.TYPE_TAG (GameConfig3 has the same
 * root, list, step, session and binding under other names, which nothing reads).
 */
public final class CampaignHost extends CoinsScreenBase {
    /** The registry key of this screen (ComponentFactory5 kind 9, built by DefaultFactory2). */
    public static final ComponentFactory5 TYPE_TAG = GameConfig3.TYPE_TAG;

    /** The theme and resolver that the panel builds its widgets from. */
    public final Context4 context;
    public final ComponentHandle root;
    public ActionTask5 actions;
    public NetworkComponentsProvider networks;
    public ListenerBinding campaign;
    public SyncedLayoutView body;
    /** The scroll position of the content, which the item list (body) follows. Nothing moves it yet. */
    public final ContentScroll content = new ContentScroll();

    public CampaignHost(Context4 context) {
        super(context, (byte) 9);
        this.context = context;
        // The content sits 2 px in from the left, 4 from the top and 1 from the right, as in
        // GameConfig3 (whose box takes the theme's root style, AppContext.INSTANCE.createRoot()).
        this.root = new ComponentHandle(EmptyLayout.INSTANCE, null, 2, 4, 1, 0);
    }

    @Override
    public final Content getContent() {
        return this.root;
    }
}
