package unnamed;

/**
 * The scroll position of a campaign screen's content: the list view (SyncedLayoutView) lays out
 * anew whenever offsetY differs from the one it last saw.
 */
public final class ContentScroll {
    public int offsetY;
}
