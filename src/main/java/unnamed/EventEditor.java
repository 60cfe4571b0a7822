package unnamed;

/**
 * The scheduled-event form as its settings page reads and fills it (SettingsPage readEvent /
 * setEvent): the event options form (EventSettingsPanel) lays out the widgets and binds them here
 * under the names the page uses; the popup that opens the editor gives it the rooms, wares and
 * trophies to choose from, and the page keeps the event being edited.
 */
public abstract class EventEditor extends BaseAction {
	/** The event shown (ScheduledEvent = Friend: MAJOR_EVENT, timer = schedule, model = form), or null. */
	public Friend event;
	public Group2[] rooms;
	public Ware[] wares;
	public FriendEntry[] trophies;

	public PressableButton activeBox;
	public DelayPicker categoryBox;
	public MultiplayerSetupScreen nameField;
	public NumberField startField;
	public Dropdown endList;
	public MultiplayerSetupScreen infoField;
	public ImagePicker pictPicker;
	public WidgetBinder colorControl;
	public TextBuffer linkField;
	public Dropdown roomList;
	public Dropdown wareList;
	public Dropdown formList;
	public Dropdown sizeList;
	public Dropdown roundList;
	public Dropdown prepTimeList;
	public SettingsPage schedulePage;
	public PressableButton autoInitBox;
	public PressableButton statsBox;
	public PressableButton rankingBox;
	public Dropdown playerLimitList;
	public Dropdown timeLimitList;
	public DelayPicker requiredItemBox;
	public DelayPicker excludedItemBox;
	public PressableButton guestsBox;
	public PressableButton spectatorsBox;
	public Dropdown teamLimitList;
	public PressableButton openBox;
	public TextBuffer sponsorField;
	public TextBuffer noteField;
	public PressableButton sponsoredMapBox;
	public PrizeSelector firstPrizeSelector;
	public PrizeSelector secondPrizeSelector;
	public PrizeSelector thirdPrizeSelector;
	public Dropdown trophyList;
	public TextBuffer idField;
	public Label datesLabel;

	protected EventEditor(Object context, byte kind) {
		super(context, kind);
	}
}
