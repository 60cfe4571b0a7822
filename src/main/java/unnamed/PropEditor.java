package unnamed;

/**
 * The prop form as its settings page reads and fills it (SettingsPage readProp / writeProp): the
 * product editor's form (ItemEditForm) lays out the rows and binds its widgets here under the names
 * the page uses (Type, Kind, Coin, Prop, Name, Info, Pict, Tint, Link, ID, User and Code rows and
 * the time label); the page keeps the prop being edited, a PurchaseRecord2 (the product editor's
 * Apply result, stored by PurchaseRecord2.serializer).
 */
public abstract class PropEditor extends BaseAction {
	/** The prop shown, or null. */
	public PurchaseRecord2 prop;

	public Label typeLabel;
	public DelayPicker categoryBox;
	public NumberField durationField;
	public GameDisplayOptionsPanel durationRow;
	public TextBox propField;
	public MultiplayerSetupScreen nameField;
	public MultiplayerSetupScreen infoField;
	public ImagePicker pictPicker;
	public WidgetBinder colorControl;
	public TextBox noteField;
	public TextBox idField;
	public TextBox idolField;
	public TextBox codeField;
	public Label datesLabel;

	protected PropEditor(Object context, byte kind) {
		super(context, kind);
	}
}
