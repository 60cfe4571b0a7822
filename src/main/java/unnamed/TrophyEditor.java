package unnamed;

/**
 * The trophy form as its settings page reads and fills it (SettingsPage readTrophy / writeTrophy):
 * the award editor's object properties form (ObjectPropertiesPanel, "Award Editor") lays out the
 * widgets, in the rows type, kind, name, info, icon, tint, link, gain and id, and binds them here
 * under the names the page uses; the page keeps the trophy being edited (null for a new one).
 */
public abstract class TrophyEditor extends CoinsScreenBase {
	/** The trophy shown, or null. */
	public FriendEntry trophy;

	/** "Type": the user type of the trophy's id, read-only. */
	public TextWidget2 typeLabel;
	/** "Kind": the trophy's category. */
	public DelayPicker categoryBox;
	public MultiplayerSetupScreen nameField;
	public MultiplayerSetupScreen infoField;
	/** "Icon": the trophy picture. */
	public ImagePicker iconPicker;
	/** "Tint": the trophy colour (ARGB). */
	public WidgetBinder colorControl;
	/** "Link": an optional web address. */
	public TextBuffer textField;
	/** "Gain": the trophy's value. */
	public BoxLayoutView valueField;
	/** "ID": the trophy's id, read-only. */
	public TextBuffer idField;

	protected TrophyEditor(Object context, byte kind) {
		super(context, kind);
	}

	/** The form's widgets under the page's names, in the order the form lays them out. */
	protected final void bindTrophyFields(TextWidget2 type, DelayPicker kind, MultiplayerSetupScreen name, MultiplayerSetupScreen info, ImagePicker icon, WidgetBinder tint, TextBuffer link, BoxLayoutView gain, TextBuffer id) {
		this.typeLabel = type;
		this.categoryBox = kind;
		this.nameField = name;
		this.infoField = info;
		this.iconPicker = icon;
		this.colorControl = tint;
		this.textField = link;
		this.valueField = gain;
		this.idField = id;
	}
}
