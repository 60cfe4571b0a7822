package unnamed;

public final class RingPanel extends DelegatingView2 {

    public PlayerKickHandler clickHandler;
    /**
     * Three parallel lists, each built with the same arguments: the users, their ratings and their
     * partners, read by the same index.
     */
    public final ObjectList users = new ObjectList(100, 0);
    public final ObjectList ratings = new ObjectList(100, 0);
    public final ObjectList partners = new ObjectList(100, 0);

    public RingPanel(ListPanel2 panel) {
        super(panel);
        // The handler is installed on the panel given, not on this object's own field.
        panel.headerLayer = new PlayerKickHandler(this);
    }
}
