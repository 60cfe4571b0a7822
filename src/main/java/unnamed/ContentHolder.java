package unnamed;

/**
 * A screen that holds one bordered element as its content. The listener and target are assigned
 * from outside after construction.
 */
public final class ContentHolder extends CoinsScreenBase {
    public static final TaskFactory DEFAULT_TYPE = new TaskFactory((byte) 4);
    public static final TaskFactory TYPE = DEFAULT_TYPE;
    public final BorderedElement content;
    public ActionHandler listener;
    public ActionHandler7 target;
    public final NetworkComponentsProvider owner;
    /** The session a listed saved game is opened with; the saved-games list sets it. */
    public NetworkComponentsProvider provider;
    /** The picture of the listed entry, for example a saved game's preview. */
    public final ImageWidget preview = new ImageWidget(null);
    /** The account the listed entry belongs to; the list that builds the row sets it. */
    public Account account;
    /**
     * The panel in the listed entry's slot, which the ledger list binds to its host
     * (NationOverviewPanel); nothing sets it yet.
     */
    public HostBoundPanel panel;

    public ContentHolder(IconLinkResolver iconLinkResolver, NetworkComponentsProvider networkComponentsProvider) {
        super(iconLinkResolver, (byte) 9);
        owner = networkComponentsProvider;
        // The bordered element is made once here and always returned by getContent.
        content = new BorderedElement(AppContext.instance.getSkin(), null, 4, 0, 0, 3, (byte) 6);
    }

    @Override
    public final Content getContent() {
        return content;
    }

    /** Puts the given view into the bordered frame, in place of the one before. */
    public final void setContent(Content view) {
        content.setContent(view);
    }
}
