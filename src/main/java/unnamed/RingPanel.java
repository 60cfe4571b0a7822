package unnamed;

public final class RingPanel extends DelegatingView2 {

    public PlayerKickHandler kickHandler;
    /**
     * Three buffers, each built with the same arguments, one per side and centre.
     */
    public final ObjectList leftBuffer = new ObjectList(100, 0);
    public final ObjectList rightBuffer = new ObjectList(100, 0);
    public final ObjectList centerBuffer = new ObjectList(100, 0);

    public RingPanel(ListPanel2 panel) {
        super(panel);
        // The handler is installed on the panel given, not on this object's own field.
        panel.headerLayer = new PlayerKickHandler(this);
    }
}
