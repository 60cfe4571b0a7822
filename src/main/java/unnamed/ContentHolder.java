package unnamed;

/**
 * A screen that holds one bordered element as its content. The listener and target are assigned
 * from outside after construction.
 */
public final class ContentHolder extends CoinsScreenBase {
    public static final TaskFactory DEFAULT_TYPE = new TaskFactory((byte) 4);
    public final BorderedElement content;
    public ActionHandler listener;
    public NetworkComponentsProvider target;
    public final NetworkComponentsProvider owner;

    public ContentHolder(Context4 iconLinkResolver, NetworkComponentsProvider networkComponentsProvider) {
        super(iconLinkResolver, (byte) 9);
        owner = networkComponentsProvider;
        // The bordered element is made once here and always returned by getContent.
        content = new BorderedElement(AppContext.instance.getSkin(), null, 4, 0, 0, 3, (byte) 6);
    }

    @Override
    public final Content getContent() {
        return content;
    }
}
