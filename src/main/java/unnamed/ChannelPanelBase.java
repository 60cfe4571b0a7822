package unnamed;

/**
 * A panel that shows one group (EntityRowBinder.setSelectedItem): the group, the data cached for
 * it, its member list and details view, which a new group clears, and the group pane and empty pane,
 * of which one is visible.
 */
public abstract class ChannelPanelBase extends CoinsScreenBase {
    public GameInfo group;
    public Object cachedData;
    public ObjectList memberList;
    public Resettable detailsView;
    public Pane groupPane;
    public Pane emptyPane;

    public ChannelPanelBase(Object context, byte kind) {
        super(context, kind);
    }
}
