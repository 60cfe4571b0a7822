/*
 * Builds an item edit form as a vertical box of labelled rows: Type, Kind, Coin, Prop, Name, Info,
 * Pict, Tint, Link, ID, User, Code and Time. Each row is a ColumnLayout that pairs a translated
 * caption with a control, most of them 390 wide. Each editor is given a listener object that holds
 * this form; changed forwards to the listener once one is set. The constructor ends by copying
 * every control into the PropEditor fields, and getContent returns the box.
 */
package unnamed;

/**
 * Form with one labelled row per item property. Most editors report their changes back to this form.
 */
public final class ItemEditForm extends PropEditor
{
	public static final Defaults2 DEFAULTS = new Defaults2((byte) 26);
	/**
	 * TYPE and KEY are the same object as DEFAULTS, so any of the three names yields the one
	 * instance built with byte 26.
	 */
	public static final Defaults2 TYPE = DEFAULTS;
	/** The same factory key, under the name that the product editor reads. */
	public static final Defaults2 KEY = DEFAULTS;

	/**
	 * Whether the game can notify the player while it runs in the background
	 * (MultiplayerSetupScreen.canRunInBackground): the auto-save step offers to turn notifications
	 * on only then (PopupScreen.showAutoSave).
	 */
	public static boolean isEnabled() {
		// Static and evaluated on every call; nothing is cached here, and no form instance is
		// needed.
		return MultiplayerSetupScreen.canRunInBackground();
	}

	/**
	 * Kept as a field so the superclass can be given the whole coin row as durationRow, not just
	 * the picker.
	 */
	public final ColumnLayout coinRow;

	/**
	 * The box that getContent returns; rows appear in the order the constructor adds them, with
	 * spacing 16.
	 */
	public final BoxLayoutPanel list;

	public final Label title;

	public final DelayPicker delayPicker;

	/**
	 * Declared as a BoxLayoutView but always built as a NumberField; the cast to durationField
	 * depends on that.
	 */
	public final BoxLayoutView coinPicker;

	/**
	 * This field and the link, ID, User and Code fields are declared as TextBuffer but built as
	 * TextBox, which the casts at the end of the constructor depend on.
	 */
	public final TextBuffer propField;

	public final MultiplayerSetupScreen scriptField;

	public final MultiplayerSetupScreen infoField;

	public final ConfigPanel2 iconPicker;

	public final WidgetBinder tintPicker;

	public final TextBuffer linkField;

	public final TextBuffer hostField;

	public final TextBuffer hostEncSalt;

	public final TextBuffer fedField;

	/**
	 * The constructor never assigns this field, so it starts null.
	 */
	public ItemRecord item;

	/**
	 * Told whenever one of the editors changes (the product editor's page, which then enables its
	 * Apply button); stays null until the editor sets it.
	 */
	public TaggedTask listener;

	/** One of the rows was edited: the listener, once set, is told the form changed. */
	public final void changed()
	{
		// The listener stays null until the editor sets it, so edits reported before then are
		// ignored instead of failing on null.
		if (this.listener != null) {
			this.listener.refresh();
		}
	}

	/* -- Timestamp. -- */

	public final Label timeLabel;

	/**
	 * The constructor never assigns this field either, so it starts null.
	 */
	public VaultClient session;

	public ItemEditForm()
	{
		super(ClientContext.current, (byte) 9);

		final Context4 context = ClientContext.current;
		
		list = UiFactory.createVerticalBoxSpaced(16);
	
		/* -- Title. -- */
		
		this.title = new Label(AppContext.skin.labelStyle());

		// Each caption is the translated key followed by ": ". The same label is passed twice to
		// Builder.pair, as in every row below.
		final Label typeLabel = new Label(AppContext.skin.labelStyle(), Formatter.translateWithSuffix(Localizer.logger, "Type[i18n]: Type", new StringBuilder(), ": "));

		// The type value is a label in the 0x80FFFFFF colour, indented 16 and sized 390 by 30. The
		// "-." layout string and byte 1 are used for every row.
		this.list.add(new ColumnLayout("-.", new Element2[] {Builder.pair(typeLabel, typeLabel), UiFactory.withColor(0x80FFFFFF, UiFactory.withSize(UiFactory.indent(16, UiFactory.wrap(this.title)), 390, 30))}, (byte) 1), false);

		/* -- Kind pick. -- */

		this.delayPicker = new DelayPicker((NodeView) context.getCachedFont(NodeView.KEY));
		
		// Nothing in this class switches the kind picker out of DISABLED.
		this.delayPicker.setState(Enabled.DISABLED);
		
		this.delayPicker.optionList = new ItemEditListener(this);

		final Label kindLabel = new Label(AppContext.skin.labelStyle(), Formatter.translateWithSuffix(Localizer.logger, "Kind[i18n]: Kind", new StringBuilder(), ": "));
		
		// The picker is held to 195 wide inside the 390-wide cell that the other rows use for
		// their controls.
		this.list.add(new ColumnLayout("-.", new Element2[] {Builder.pair(kindLabel, kindLabel), UiFactory.withWidth(390, UiFactory.wrap(UiFactory.withWidth(195, this.delayPicker)))}, (byte) 1), false);

		/* -- Coins. -- */

		this.coinPicker = new NumberField(new ChartLayout(AppContext.skin));

		this.coinPicker.formatter = new GameEventHandler((byte) 16);

		// The coin range is 0 to 1000000. The step buttons below move by 1, 10 or 100 in either
		// direction; for example, "<<" at 25 asks for 15.
		this.coinPicker.setMinimum(0);

		this.coinPicker.setMaximum(1000000);

		// More arrows mean a larger step: "<", "<<" and "<<<" subtract 1, 10 and 100, and ">",
		// ">>" and ">>>" add the same amounts.
		this.coinPicker.addDecrementStep(-1, "<");

		this.coinPicker.addDecrementStep(-10, "<<");

		this.coinPicker.addDecrementStep(-100, "<<<");

		this.coinPicker.addIncrementStep(1, ">");

		this.coinPicker.addIncrementStep(10, ">>");

		this.coinPicker.addIncrementStep(100, ">>>");

		this.coinPicker.listener = new ItemEditListener(this);

		final Label coinLabel = new Label(AppContext.skin.labelStyle(), Formatter.translateWithSuffix(Localizer.logger, "Coin[i18n]: Coin", new StringBuilder(), ": "));
		
		this.coinRow = new ColumnLayout("-.", new Element2[] {Builder.pair(coinLabel, coinLabel), UiFactory.withWidth(390, this.coinPicker)}, (byte) 1);

		this.list.add(this.coinRow, false);

		/* -- Props. -- */

		final LabelPanel propHint = AppContext.skin.textFieldStyle();

		this.propField = new TextBox(propHint);
		
		this.propField.setHint("\"pack:#<SUID>\" for pack/idol/etc. (optional)");

		// The GridDemo byte differs for each text field in this form: 0 ID, 1 User, 2 Code, 3
		// Prop, 4 Name, 5 Info and 6 Link.
		this.propField.listener = new GridDemo(this, (byte) 3);

		final Label propLabel = new Label(AppContext.skin.labelStyle(), Formatter.translateWithSuffix(Localizer.logger, "Prop[i18n]: Prop", new StringBuilder(), ": "));
		
		this.list.add(new ColumnLayout("-.", new Element2[] {Builder.pair(propLabel, propLabel), UiFactory.withWidth(390, this.propField)}, (byte) 1), false);

		/* -- Name and info fields. -- */

		this.scriptField = new MultiplayerSetupScreen((ChartPanel2) context.getCachedFont(ChartPanel2.DEFAULT_STYLE));

		this.scriptField.setDescriptionHandler(new GridDemo(this, (byte) 4));

		final Label nameLabel = new Label(AppContext.skin.labelStyle(), Formatter.translateWithSuffix(Localizer.logger, "Name[i18n]: Name", new StringBuilder(), ": "));
		
		this.list.add(new ColumnLayout("-.", new Element2[] {Builder.pair(nameLabel, nameLabel), UiFactory.withWidth(390, this.scriptField)}, (byte) 1), false);

		// The Info field uses the two-argument constructor with null. Its cell is 390 by 70,
		// taller than the other single-line rows.
		this.infoField = new MultiplayerSetupScreen((ChartPanel2) context.getCachedFont(ChartPanel2.DEFAULT_STYLE), null);

		this.infoField.setDescriptionHandler(new GridDemo(this, (byte) 5));

		final Label infoLabel = new Label(AppContext.skin.labelStyle(), Formatter.translateWithSuffix(Localizer.logger, "Info[i18n]: Info", new StringBuilder(), ": "));
		
		this.list.add(new ColumnLayout("-.", new Element2[] {Builder.pair(infoLabel, infoLabel), UiFactory.withSize(this.infoField, 390, 70)}, (byte) 1), false);

		/* -- Pict. -- */

		final MapScreen2 mapScreen = (MapScreen2) context.getCachedFont(MapScreen2.FACTORY);

		final PanelState imageSettings = PanelState.of(80, 80, 80, 80);

		imageSettings.sizeLimit = 19200L;

		// resize is the same object as imageSettings.cache, so the two writes below change the
		// settings passed to the picker.
		final CacheEntry2 resize = imageSettings.cache;

		resize.count = 256;

		resize.enabled = true;

		this.iconPicker = new ConfigPanel2(mapScreen, imageSettings, true);

		// The starting folder is the "pict" path under the session's storage paths. The cast
		// throws ClassCastException if the screen factory is not a GameSettings.
		this.iconPicker.setSelection(((GameSettings) ClientState.session.screenFactory).storagePaths.resolve("pict"));

		this.iconPicker.payload = new ItemEditListener(this);

		final Label pictLabel = new Label(AppContext.skin.labelStyle(), Formatter.translateWithSuffix(Localizer.logger, "Pict[i18n]: Pict", new StringBuilder(), ": "));
		
		this.list.add(new ColumnLayout("-.", new Element2[] {Builder.pair(pictLabel, pictLabel), UiFactory.withWidth(390, UiFactory.wrap(this.iconPicker))}, (byte) 1), false);

		/* -- Tint. -- */

		this.tintPicker = new WidgetBinder((MapScreen) context.getCachedFont(MapScreen.KEY), 0);

		this.tintPicker.target = new ItemEditListener(this);

		final Label tintLabel = new Label(AppContext.skin.labelStyle(), Formatter.translateWithSuffix(Localizer.logger, "Tint[i18n]: Tint", new StringBuilder(), ": "));

		this.list.add(new ColumnLayout("-.", new Element2[] {Builder.pair(tintLabel, tintLabel), UiFactory.withWidth(390, UiFactory.wrap(this.tintPicker))}, (byte) 1), false);
		
		/* -- Link. -- */

		final LabelPanel linkHint = AppContext.skin.textFieldStyle();

		this.linkField = new TextBox(linkHint);

		this.linkField.setHint("e.g. \"http://www.site.com\" (optional)");

		this.linkField.listener = new GridDemo(this, (byte) 6);

		final Label linkLabel = new Label(AppContext.skin.labelStyle(), Formatter.translateWithSuffix(Localizer.logger, "Link[i18n]: Link", new StringBuilder(), ": "));

		this.list.add(new ColumnLayout("-.", new Element2[] {Builder.pair(linkLabel, linkLabel), UiFactory.withWidth(390, this.linkField)}, (byte) 1), false);

		/* -- ID, user and code fields (disabled). -- */

		final LabelPanel idHint = AppContext.skin.textFieldStyle();

		this.hostField = new TextBox(idHint);
		
		// The ID, User and Code fields start DISABLED and are never re-enabled here. They still
		// get listeners like the editable fields.
		this.hostField.setState(Enabled.DISABLED);
			
		this.hostField.listener = new GridDemo(this, (byte) 0);

		final Label idLabel = new Label(AppContext.skin.labelStyle(), Formatter.translateWithSuffix(Localizer.logger, "ID[i18n]: ID", new StringBuilder(), ": "));
		
		this.list.add(new ColumnLayout("-.", new Element2[] {Builder.pair(idLabel, idLabel), UiFactory.withWidth(390, this.hostField)}, (byte) 1), false);
		
		final LabelPanel ownerHint = AppContext.skin.textFieldStyle();

		this.fedField = new TextBox(ownerHint);
		
		this.fedField.setState(Enabled.DISABLED);
		
		this.fedField.listener = new GridDemo(this, (byte) 1);

		final Label userLabel = new Label(AppContext.skin.labelStyle(), Formatter.translateWithSuffix(Localizer.logger, "User[i18n]: User", new StringBuilder(), ": "));
		
		this.list.add(new ColumnLayout("-.", new Element2[] {Builder.pair(userLabel, userLabel), UiFactory.withWidth(390, this.fedField)}, (byte) 1), false);

		final LabelPanel saltHint = AppContext.skin.textFieldStyle();

		this.hostEncSalt = new TextBox(saltHint);
		
		this.hostEncSalt.setState(Enabled.DISABLED);
		
		this.hostEncSalt.listener = new GridDemo(this, (byte) 2);

		final Label codeLabel = new Label(AppContext.skin.labelStyle(), Formatter.translateWithSuffix(Localizer.logger, "Code[i18n]: Code", new StringBuilder(), ": "));
		
		this.list.add(new ColumnLayout("-.", new Element2[] {Builder.pair(codeLabel, codeLabel), UiFactory.withWidth(390, this.hostEncSalt)}, (byte) 1), false);

		/* -- Timestamp. -- */

		this.timeLabel = new Label(AppContext.skin.labelStyle());

		final Label timeCaption = new Label(AppContext.skin.labelStyle(), Formatter.translateWithSuffix(Localizer.logger, "Time[i18n]: Time", new StringBuilder(), ": "));
		
		// The time value is styled like the type value: same colour, indent 16 and size 390 by 30.
		this.list.add(new ColumnLayout("-.", new Element2[] {Builder.pair(timeCaption, timeCaption),
			UiFactory.withColor(0x80FFFFFF, UiFactory.withSize(UiFactory.indent(16, UiFactory.wrap(this.timeLabel)), 390, 30))}, (byte) 1), false);

		// The rows under the names the settings page reads and fills them by (SettingsPage readProp /
		// writeProp): Type, Kind, the coin count and its row as the duration, Prop, Name, Info,
		// Pict, Tint, Link as the note, and the disabled ID, User (the idol) and Code rows.
		super.typeLabel = this.title;
		// These copies come after every control is built; if they ran earlier, the superclass
		// would receive null for controls not yet created.
		super.categoryBox = this.delayPicker;
		// The cast succeeds because coinPicker was created as a NumberField.
		super.durationField = (NumberField) this.coinPicker;
		super.durationRow = this.coinRow;
		// These TextBox casts succeed because each field was created with new TextBox.
		super.propField = (TextBox) this.propField;
		super.nameField = this.scriptField;
		super.infoField = this.infoField;
		super.pictPicker = this.iconPicker;
		super.colorControl = this.tintPicker;
		super.noteField = (TextBox) this.linkField;
		super.idField = (TextBox) this.hostField;
		super.idolField = (TextBox) this.fedField;
		super.codeField = (TextBox) this.hostEncSalt;
		super.datesLabel = this.timeLabel;
	}

	@Override
	public Content getContent()
	{
		// Hosts display the spaced box of rows, not the editor object itself.
		return this.list;
	}
}
