package unnamed;

/**
 * The player overview: a list of the players, the selected player's row (TurnInfoPanel2) and details
 * (PlayerOverviewDetails). A new selection in the list updates both (TaggedHandler.refresh4, as the
 * list's close listener).
 */
public final class PlayerOverviewScreen extends BoxLayoutPanel {
    public final ViewHost host;
    public final ItemListView playerList;
    public final TurnInfoPanel2 turnInfo;
    public final PlayerOverviewDetails details;

    public PlayerOverviewScreen(ViewHost host, ElementVisitor2 visitor) {
        super(Orientation.VERTICAL);
        this.host = host;
        this.playerList = new ItemListView(host);
        // Kind 29: the next kind that no TaggedHandler uses yet; its onClose runs refresh4 for every kind.
        this.playerList.listener = new TaggedHandler(this, (byte) 29);
        this.addChild(this.playerList, false);
        this.turnInfo = new TurnInfoPanel2(host, visitor, false);
        this.addChild(this.turnInfo, false);
        this.details = new PlayerOverviewDetails(host, visitor);
        this.addChild(this.details, true);
    }
}
