package unnamed;

/**
 * The header of a saved chess game as the chess AI fills it in after its move (PendingAction kind
 * 12), before the game is saved (SaveTask kind 0). The chess save file stores its header as a
 * DialogItem (DialogItem.DEFAULT_SETTINGS, read back by ParseCallback kind 0); toHeader() gives
 * that item. The fields follow the order in which the header codec (TypedCodec kind 11) writes
 * the item's fields.
 */
public final class SaveEntry {
	public final GameLink gameId;
	/** The map owner (DialogItem.owner). */
	public MapOwner mapName;
	/** The optional small number after the owner (DialogItem.content). */
	public UnsignedByte comment;
	/** The description text (DialogItem.label). */
	public String description;
	/** The start and end anchors (DialogItem.startAnchor, endAnchor). */
	public DateTime extraData;
	public DateTime tags;
	/** The page key (DialogItem.pageKey). */
	public MapTexture icon;
	public String name;
	public String title;
	/** Stands where the header keeps its status (DialogItem.status); the chess AI leaves it null. */
	public Object scenario;
	/** The turn (DialogItem.priority). */
	public int turn;
	/** Players in the game and those still active (DialogItem.minLevel, maxLevel). */
	public int playerCount;
	public int activeCount;
	/** DialogItem.mode. */
	public ProfileHolder2 result;
	/** The clock and the time control (DialogItem.formatter, source). */
	public TurnMarker clockState;
	public TimingLimit timeControl;
	/** The board size (DialogItem.startOffset, endOffset). */
	public short boardWidth;
	public short boardHeight;

	public SaveEntry(GameLink gameId) {
		this.gameId = gameId;
	}

	/** The header item that the chess save file stores for this entry. */
	public final DialogItem toHeader() {
		DialogItem item = new DialogItem(this.gameId);
		item.owner = this.mapName;
		item.content = this.comment;
		item.label = this.description;
		item.startAnchor = this.extraData;
		item.endAnchor = this.tags;
		item.pageKey = this.icon;
		item.nameText = this.name;
		item.title = this.title;
		item.priority = this.turn;
		item.minLevel = this.playerCount;
		item.maxLevel = this.activeCount;
		item.mode = this.result;
		item.formatter = this.clockState;
		item.source = this.timeControl;
		item.startOffset = this.boardWidth;
		item.endOffset = this.boardHeight;
		return item;
	}
}
