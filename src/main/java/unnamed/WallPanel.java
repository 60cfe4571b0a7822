package unnamed;

/**
 * A message wall screen, whose input posts through SendActionHandler (any kind but 0): the
 * viewer's details (whose account the posting checks read), the feed tab, the router that sends
 * a post to the wall's thread, and whether the wall is loaded.
 */
public final class WallPanel extends CoinsScreenBase {
    /** The viewer, whose account and access the posting checks read. */
    public Listener detailView;
    /** The tab that shows the wall's feed. */
    public TabEntry feedTab;
    /** Sends a post to the wall's thread. */
    public EventRouter listener;
    /** Whether the wall is loaded; a loaded wall skips the posting checks. */
    public boolean loaded;

    public WallPanel(Object context, byte kind) {
        super(context, kind);
    }
}
