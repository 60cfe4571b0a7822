package unnamed;

/**
 * The store-item form as its settings page reads and fills it (SettingsPage readOffer / writeOffer):
 * the purchase editor's form (PurchaseFormPanel, "Purchase Editor") lays out the widgets, in the rows
 * type, live, size, cost, deal, name, info, pict, tint, link, bill, mini bill, id, special ids and
 * time, and binds them here under the names the page uses; the page keeps the item being edited.
 */
public abstract class OfferEditor extends CoinsScreenBase {
	/** The store item shown (showStore binds it with its product). */
	public SkuItem offer;

	/** "Type": the consumable type of the item's SKU key, read-only. */
	public TextWidget2 statusLabel;
	/** "Live": whether the item is offered. */
	public PressableButton featuredBox;
	/** "Size": the item's amount (a membership's length in months), and its row. */
	public BoxLayoutView durationField;
	public GameDisplayOptionsPanel durationRow;
	/** "Cost": index i is SkuItem.TIMESTAMPS[i]. */
	public SelectBox costList;
	/** "Deal": index i is i percent off, the last FREE. */
	public SelectBox priorityList;
	public MultiplayerSetupScreen nameField;
	public MultiplayerSetupScreen infoField;
	public ImagePicker pictPicker;
	/** "Tint": the item colour (ARGB). */
	public WidgetBinder colorControl;
	public TextBuffer linkField;
	/** "Bill": read-only. */
	public TextBuffer detailField;
	/** "Mini Bill": less than 15 characters. */
	public TextBuffer billingField;
	/** "ID": the SKU key, read-only. */
	public TextBuffer offerIdField;
	/**
	 * The special-id rows' box, and per row (same index) the row, its store platform and its input
	 * (the form's specialIdRows box, removeRows, removeKeys and removeInputs; the form's own
	 * specialIdRows field hides this one inside the form).
	 */
	public BoxLayoutPanel specialIdList;
	public ObjectList specialIdRows;
	public ObjectList specialIdTypes;
	public ObjectList specialIdFields;
	/** "Time": updated and created dates. */
	public TextWidget2 datesLabel;

	protected OfferEditor(Object context, byte kind) {
		super(context, kind);
	}

	/** Adds an editable special-id row for a store platform (the form lays it out). */
	public abstract void addSpecialIdRow(StorePlatform platform, String value);

	/** Adds a special-id row, as the page fills the item's SKUs per platform. */
	public final void addSpecialId(StorePlatform platform, String value) {
		addSpecialIdRow(platform, value);
	}

	/** The form's widgets under the page's names, in the order the form lays them out. */
	protected final void bindOfferFields(TextWidget2 type, PressableButton live, BoxLayoutView size, GameDisplayOptionsPanel sizeRow, SelectBox cost, SelectBox deal, MultiplayerSetupScreen name, MultiplayerSetupScreen info, ImagePicker pict, WidgetBinder tint, TextBuffer link, TextBuffer bill, TextBuffer miniBill, TextBuffer id, BoxLayoutPanel specialIds, ObjectList rows, ObjectList platforms, ObjectList inputs, TextWidget2 time) {
		this.statusLabel = type;
		this.featuredBox = live;
		this.durationField = size;
		this.durationRow = sizeRow;
		this.costList = cost;
		this.priorityList = deal;
		this.nameField = name;
		this.infoField = info;
		this.pictPicker = pict;
		this.colorControl = tint;
		this.linkField = link;
		this.detailField = bill;
		this.billingField = miniBill;
		this.offerIdField = id;
		this.specialIdList = specialIds;
		this.specialIdRows = rows;
		this.specialIdTypes = platforms;
		this.specialIdFields = inputs;
		this.datesLabel = time;
	}
}
