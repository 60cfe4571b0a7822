package unnamed;

/**
 * The screen that holds one CampaignPanel. The panel fills in actions, networks and campaign when
 * it is built, sets its content into root, and stores its item list in body for filtering.
 */
public final class CampaignHost extends CoinsScreenBase {
    /** The theme and resolver that the panel builds its widgets from. */
    public final Context4 context;
    public final ComponentHandle root;
    public ActionTask5 actions;
    public NetworkComponentsProvider networks;
    public ListenerBinding campaign;
    public SyncedLayoutView body;

    public CampaignHost(Context4 context) {
        super(context, (byte) 9);
        this.context = context;
        this.root = new ComponentHandle();
    }

    @Override
    public final Content getContent() {
        return this.root;
    }
}
