package unnamed;

/**
 * The quick-join entry form as its settings page reads and fills it (SettingsPage
 * readQuickJoinEntry / writeQuickJoinEntry): the game editor's lobby options form
 * (LobbyOptionsPanel, "Game Editor") lays out the widgets, in the page's order live, name, room,
 * ware, rated, anon, view and time, and binds them here under the names the page uses. The popup
 * that opens the editor gives it the rooms and the wares to choose from (PopupScreen.showSettings)
 * and the page keeps the entry being edited.
 */
public abstract class QuickJoinEditor extends BaseAction {
	/** The entry shown, or null for a new one. */
	public PlayerRecord entry;
	/** The rooms of the room list, entry i at list index i. */
	public Group2[] rooms;
	/** The wares of the ware list, entry i at list index i. */
	public Ware[] wares;

	/** "Game is Active": the entry is offered for quick join. */
	public PressableButton enabledBox;
	/** The entry's name, which must hold {ITER}. */
	public MultiplayerSetupScreen nameField;
	public Dropdown roomList;
	public Dropdown wareList;
	/** "Rated": the entry's games count for the ranking. */
	public PressableButton rankingBox;
	/** "Anon": guests may join the entry's games. */
	public PressableButton guestsBox;
	/** "Publicly Viewable": spectators may watch the entry's games. */
	public PressableButton spectatorsBox;
	/** When the entry was updated and created. */
	public Label datesLabel;

	protected QuickJoinEditor(Object context, byte kind) {
		super(context, kind);
	}

	/** The form's widgets under the page's names, in the order the form lays them out. */
	protected final void bindEntryFields(PressableButton enabled, MultiplayerSetupScreen name, Dropdown rooms, Dropdown wares, PressableButton ranking, PressableButton guests, PressableButton spectators, Label dates) {
		this.enabledBox = enabled;
		this.nameField = name;
		this.roomList = rooms;
		this.wareList = wares;
		this.rankingBox = ranking;
		this.guestsBox = guests;
		this.spectatorsBox = spectators;
		this.datesLabel = dates;
	}

	/** The wares to choose from, as the popup gets their records. */
	public final void setWares(IdentifiedItem3[] items) {
		Ware[] views = new Ware[items.length];
		for (int i = 0; i < items.length; i++) {
			views[i] = Ware.of(items[i]);
		}
		this.wares = views;
	}
}
