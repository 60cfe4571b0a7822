/*
 * Builds a single scrolling form of event settings, one row per setting, and hands each control to
 * the EventEditor superclass. The constructor creates the controls in display order and appends
 * each row to the vertical `panel` as it goes. Each row is a caption and a control in a 350-wide
 * box. Every interactive control gets a listener that carries this panel plus a byte code, so
 * change handling can tell the sources apart. The last block copies each control into a superclass
 * field, and `getContent` exposes the finished `panel`. The two `createComponent` overloads obtain
 * nested sub-editors from the panel's `Context4`.
 */
package unnamed;

/**
 * A final event form whose superclass receives `context` and the code 9; its public fields expose
 * the built controls for direct access.
 */
public final class EventSettingsPanel extends EventEditor {
	public static final ByteEnumType DEFAULT_TYPE = new ByteEnumType((byte) 6);
	/**
	 * These five fields are not assigned in the constructor, so they hold null until other code
	 * sets them.
	 */
	public Ware[] slots;
	public TaskHandler dialogHost;
	public Group2[] rowEditors;
	public ButtonBar[] buttons;
	public Friend layoutHelper;
	/**
	 * Root container of the form: rows are appended to it strictly in the order the constructor
	 * runs, so moving a block of code moves that row on screen; `getContent` returns this object.
	 */
	public final BoxLayoutPanel panel = UiFactory.createVerticalList(16);
	public final PressableButton liveToggle;
	public final DelayPicker kindChooser;
	public final MultiplayerSetupScreen nameField;
	public final BoxLayoutView iterSpinner;
	public final SelectBox maxIterCombo;
	public final MultiplayerSetupScreen descriptionField;
	public final ConfigPanel2 iconPicker;
	public final WidgetBinder tintPicker;
	public final TextBuffer linkField;
	public final SelectBox roomCombo;
	public final SelectBox wareCombo;
	public final SelectBox formCombo;
	public final SelectBox maxXPlayersCombo;
	public final SelectBox slotCombo;
	public final SelectBox prepCombo;
	public final Label cronLabel;
	public final SettingsPage sourceSelector;
	public final PressableButton autoStartToggle;
	public final PressableButton ratedToggle;
	public final PressableButton rankedToggle;
	public final SelectBox bestRankCombo;
	public final SelectBox worstRankCombo;
	public final DelayPicker ratingChooser;
	public final DelayPicker ratingChooserAlt;
	public final PressableButton anonToggle;
	public final PressableButton viewToggle;
	public final SelectBox clanLimitCombo;
	public final PressableButton nonClanToggle;
	public final TextBuffer sponsorNameField;
	public final TextBuffer sponsorLinkField;
	public final PressableButton mapToggle;
	public final PlayerSetupScreen prize1Picker;
	public final PlayerSetupScreen prize2Picker;
	public final PlayerSetupScreen prize3Picker;
	public final SelectBox awardCombo;
	public final TextBuffer idField;
	public final Label timeLabel;

	/**
	 * All fields are final and assigned once here. The superclass constructor has already run
	 * before any control exists, so the controls are visible through superclass fields only after
	 * the handoff block at the end.
	 */
	public EventSettingsPanel(Context4 context) {
		super(context, (byte) 9);

		var liveColors = getColors();
		// The same colour set is passed as both arguments of the toggle brush.
		var liveStyle = BrushFactory.createToggle(liveColors, liveColors);
		liveToggle = new PressableButton(liveStyle);
		// Toggle codes are distinct per toggle: 3 for live, 0 auto-start, 1 rated, 2 ranked, 4
		// anon, 5 view, 6 non-clan, 7 map.
		liveToggle.listener = new ToggleListener(this, (byte) 3);
		// Captions are the localized text with ": " appended, so "Live" becomes a label reading
		// "Live: ".
		var uiText = new Label(getColors().getLabelFont(), Formatter.appendTranslated(Localizer.logger, "Live[i18n]: Live", new StringBuilder(), ": "));
		var liveCaption = Builder.createIdentity(uiText, uiText);
		var liveSpacer = UiFactory.createSpacer(5);
		var activeFont = getColors().getLabelFont();
		var activeText = Localizer.logger.localize("EventIsActive[i18n]: Event is Active");
		// Live row content: the toggle, a 5-unit spacer and a colour-boxed "Event is Active" text.
		Element2[] liveElements = {
				liveToggle,
				liveSpacer,
				UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-2130706433, new Label(activeFont, activeText)))
		};
		Object defaultOption = ColumnLayout.DEFAULT_OPTION_TYPE;
		// In every row of this form, the pattern string has one character per element ("-." with
		// two cells, "..." with three). A cell added to a row needs a matching character.
		panel.addChild(new ColumnLayout("-.", new Element2[]{
				liveCaption,
				UiFactory.createFixedWidthBox(350, UiFactory.createLeftMiddleBox(new ColumnLayout("...", liveElements, (byte) 1)))
		}, (byte) 1), false);

		var caption2 = getColors();
		// A horizontal bar drawn with a scroll brush from the colours splits the form into groups.
		// The same construction comes again before the ware group and the prep group.
		var caption = BrushFactory.createScroll(caption2, caption2);

		var panel2 = Orientation.HORIZONTAL;

		panel.addChild(new OrientedPanel(caption, panel2), false);

		// The kind chooser needs a `NodeView`, which is resolved from the context by its type key
		// and cast.
		var context2 = (NodeView) context.resolve(NodeView.TYPE);

		var model = LayoutHelper.MAJOR_MINOR_OPTIONS;

		kindChooser = new DelayPicker(context2, model);
		// Option-list changes report code 12. `NextAdvanceListener` codes run from 0 to 20 with no
		// repeats across the form.
		kindChooser.optionList = new NextAdvanceListener(this, (byte) 12);
		var uiText4 = new Label(getColors().getLabelFont(), Formatter.appendTranslated(Localizer.logger, "Kind[i18n]: Kind", new StringBuilder(), ": "));
		panel.addChild(new ColumnLayout("-.", new Element2[]{
				Builder.createIdentity(uiText4, uiText4),
				UiFactory.createFixedWidthBox(350, kindChooser)
		}, (byte) 1), false);

		long lastTickTime = MultiplayerSetupScreen.lastTickTime;
		var styleKey = ChartPanel2.DEFAULT_STYLE;

		// The name field is built on a `ChartPanel2` resolved from the context through
		// `ChartPanel2.DEFAULT_STYLE`; the description field below takes the same key through
		// `getCachedFont`.
		nameField = new MultiplayerSetupScreen(
				(ChartPanel2) context.resolve(styleKey)
		);
		// The text passed here is the hint users see, naming the {ITER} and {YEAR} placeholders
		// for the event name.
		nameField.setDescription("Use {ITER} and/or {YEAR} in the name!");
		// Text listener codes: 2 name, 3 description, 4 own link field, 0 sponsor name, 1 sponsor
		// link.
		nameField.setDescriptionHandler(new TextListener(this, (byte) 2));

		var uiText6 = new Label(getColors().getLabelFont(), Formatter.appendTranslated(Localizer.logger, "Name[i18n]: Name", new StringBuilder(), ": "));

		panel.addChild(new ColumnLayout("-.", new Element2[]{
				Builder.createIdentity(uiText6, uiText6),
				UiFactory.createFixedWidthBox(350, nameField)
		}, (byte) 1), false);
		// The declared type is `BoxLayoutView`, but the object is a `NumberField`; the handoff
		// later casts it back to `NumberField`, so constructing anything else here would fail with
		// a `ClassCastException` at the end of the constructor.
		iterSpinner = new NumberField(new ChartLayout(getColors()));
		iterSpinner.setAlign(1);
		iterSpinner.setValue(1000000);
		iterSpinner.setStep(1);
		// Stepper items pair a label with an amount: "<" with -1 and "<<" with -10 are inserted
		// before the value, ">" with 1 and ">>" with 10 after it.
		iterSpinner.insertItemBefore(-1, "<");
		iterSpinner.insertItemBefore(-10, "<<");
		iterSpinner.insertItemAfter(1, ">");
		iterSpinner.insertItemAfter(10, ">>");
		iterSpinner.listener = new NextAdvanceListener(this, (byte) 17);

		var uiText8 = new Label(getColors().getLabelFont(), Formatter.appendTranslated(Localizer.logger, "Iter[i18n]: Iter", new StringBuilder(), ": "));
		panel.addChild(new ColumnLayout("-.", new Element2[]{
				Builder.createIdentity(uiText8, uiText8),
				UiFactory.createFixedWidthBox(350, iterSpinner)
		}, (byte) 1), false);
		// Also cast to `Dropdown` at the handoff, so it must stay a `Dropdown` instance.
		maxIterCombo = new Dropdown(getColors().getComboStyle());
		maxIterCombo.setDefaultPlaceholder();
		// Items are added in this order: "unlimited", then "1x" to "10x", then "never", for 12
		// entries. In add order, "3x" is the fourth entry.
		maxIterCombo.addItemWithActions(Localizer.logger.localize("unlimited[i18n]: unlimited"), null, null);

		int iter = 1;

		// The post-increment adds the label before raising `iter`, so the loop writes 1 through 10
		// and stops when `iter` reaches 11.
		while (iter <= 10) {
			maxIterCombo.addItemWithActions(iter++ + "x", null, null);
		}

		maxIterCombo.addItemWithActions(Localizer.logger.localize("never[i18n]: never"), null, null);
		maxIterCombo.popupController = new NextAdvanceListener(this, (byte) 18);

		var uiText10 = new Label(getColors().getLabelFont(), Formatter.appendTranslated(Localizer.logger, "MaxIter[i18n]: Max. Iter", new StringBuilder(), ": "));
		panel.addChild(new ColumnLayout("-.", new Element2[]{
				Builder.createIdentity(uiText10, uiText10),
				UiFactory.createFixedWidthBox(350, maxIterCombo)
		}, (byte) 1), false);
		// Unlike the name field, this one takes its style through `getCachedFont` and a second
		// null argument.
		descriptionField = new MultiplayerSetupScreen(
				(ChartPanel2) context.getCachedFont(styleKey),
				null
		);
		descriptionField.setDescription("Give an event description...");
		descriptionField.setDescriptionHandler(new TextListener(this, (byte) 3));
		var uiText12 = new Label(getColors().getLabelFont(), Formatter.appendTranslated(Localizer.logger, "Info[i18n]: Info", new StringBuilder(), ": "));
		var infoCaption = Builder.createIdentity(uiText12, uiText12);
		var infoBox = UiFactory.createFixedWidthBox(350, descriptionField);

		// Only the info row wraps its box in a padding box (0, 110), which sets its size apart
		// from the one-line rows.
		panel.addChild(new ColumnLayout("-.", new Element2[]{infoCaption, UiFactory.createPaddingBox(infoBox, 0, 110)}, (byte) 1), false);

		var screen = (MapScreen2) context.getCachedFont(MapScreen2.FACTORY);
		// The timeout and cache settings are written before `ConfigPanel2` is constructed, so they
		// are already set when the picker receives the object.
		var settings = ViewSettings.create(80, 80, 80, 80);
		settings.timeoutMillis = 19200L;
		var cacheEntry = settings.cacheEntry;
		cacheEntry.count = 256;
		cacheEntry.enabled = true;
		iconPicker = new ConfigPanel2(screen, settings, true);
		// The picture source path comes from the session's screen factory. The factory is cast to
		// `GameSettings`, so a session with another factory type throws here.
		iconPicker.setSource(((GameSettings) App.session.screenFactory).storagePaths.resolve("pict"));
		iconPicker.payload = new NextAdvanceListener(this, (byte) 19);
		var uiText14 = new Label(getColors().getLabelFont(), Formatter.appendTranslated(Localizer.logger, "Icon[i18n]: Icon", new StringBuilder(), ": "));
		var iconCaption = Builder.createIdentity(uiText14, uiText14);
		var iconBox = UiFactory.createFixedWidthBox(350, UiFactory.createLeftMiddleBox(iconPicker));

		panel.addChild(new ColumnLayout("-.", new Element2[]{iconCaption, iconBox}, (byte) 1), false);

		var screen2 = (MapScreen) context.getCachedFont(MapScreen.FACTORY);

		tintPicker = new WidgetBinder(screen2, 0);
		// Tint changes report code 20.
		tintPicker.target = new NextAdvanceListener(this, (byte) 20);

		var uiText16 = new Label(getColors().getLabelFont(), Formatter.appendTranslated(Localizer.logger, "Tint[i18n]: Tint", new StringBuilder(), ": "));
		var tintCaption = Builder.createIdentity(uiText16, uiText16);
		var tintBox = UiFactory.createFixedWidthBox(350, UiFactory.createLeftMiddleBox(tintPicker));

		panel.addChild(new ColumnLayout("-.", new Element2[]{tintCaption, tintBox}, (byte) 1), false);
		// This field is a separate object from the sponsor link field, although both show the same
		// optional web-address hint.
		linkField = new TextBuffer(
				getColors().getTextFieldStyle()
		);
		linkField.setHint("e.g. \"http://www.site.com\" (optional)");
		linkField.listener = new TextListener(this, (byte) 4);

		var uiText18 = new Label(getColors().getLabelFont(), Formatter.appendTranslated(Localizer.logger, "Link[i18n]: Link", new StringBuilder(), ": "));
		var linkCaption = Builder.createIdentity(uiText18, uiText18);
		var linkBox = UiFactory.createFixedWidthBox(350, linkField);

		panel.addChild(new ColumnLayout("-.", new Element2[]{linkCaption, linkBox}, (byte) 1), false);
		// The room dropdown gets only its placeholder here and no items. Its contents have to be
		// filled in by other code before it offers choices.
		roomCombo = new Dropdown(getColors().getComboStyle());
		roomCombo.setDefaultPlaceholder();
		roomCombo.popupController = new NextAdvanceListener(this, (byte) 0);

		var uiText20 = new Label(getColors().getLabelFont(), Formatter.appendTranslated(Localizer.logger, "Room[i18n]: Room", new StringBuilder(), ": "));
		var roomCaption = Builder.createIdentity(uiText20, uiText20);
		var roomBox = UiFactory.createFixedWidthBox(350, roomCombo);

		panel.addChild(new ColumnLayout("-.", new Element2[]{roomCaption, roomBox}, (byte) 1), false);

		var caption4 = getColors();
		var caption3 = BrushFactory.createScroll(caption4, caption4);

		var panel3 = Orientation.HORIZONTAL;

		panel.addChild(new OrientedPanel(caption3, panel3), false);
		// Like the room list, the ware dropdown starts with no items here.
		wareCombo = new Dropdown(getColors().getComboStyle());
		wareCombo.setDefaultPlaceholder();
		wareCombo.popupController = new NextAdvanceListener(this, (byte) 1);
		var uiText22 = new Label(getColors().getLabelFont(), Formatter.appendTranslated(Localizer.logger, "Ware[i18n]: Ware", new StringBuilder(), ": "));
		var wareCaption = Builder.createIdentity(uiText22, uiText22);
		var wareBox = UiFactory.createFixedWidthBox(350, wareCombo);

		panel.addChild(new ColumnLayout("-.", new Element2[]{wareCaption, wareBox}, (byte) 1), false);
		// The three form options are added in a fixed order, Match, Tournament, League. Code that
		// maps a selection index to a form depends on that order.
		formCombo = new Dropdown(getColors().getComboStyle());
		formCombo.setDefaultPlaceholder();

		formCombo.addItemWithActions(
				Localizer.logger.localize("Match[i18n]: Match"),
				null,
				null
		);

		formCombo.addItemWithActions(
				Localizer.logger.localize("Tournament[i18n]: Tournament"),
				null,
				null
		);

		formCombo.addItemWithActions(
				Localizer.logger.localize("League[i18n]: League"),
				null,
				null
		);

		formCombo.popupController = new NextAdvanceListener(this, (byte) 2);

		var uiText24 = new Label(getColors().getLabelFont(), Formatter.appendTranslated(Localizer.logger, "Form[i18n]: Form", new StringBuilder(), ": "));
		var formCaption = Builder.createIdentity(uiText24, uiText24);
		var formBox = UiFactory.createFixedWidthBox(350, formCombo);

		panel.addChild(new ColumnLayout("-.", new Element2[]{formCaption, formBox}, (byte) 1), false);
		// The dropdown is built with the argument 10000, which matches the top of the loop range
		// below.
		maxXPlayersCombo = new Dropdown(getColors().getComboStyle(), 10000);
		maxXPlayersCombo.setDefaultPlaceholder();

		long playerCount = 2L;

		// The loop writes 9999 entries, "Max. 2 Players" through "Max. 10000 Players". Entry k in
		// add order means k + 2 players, so entry 0 is 2 and entry 9998 is 10000.
		while (playerCount <= 10000L) {
			maxXPlayersCombo.addItemWithActions(
					Dialogs.formatText(
							"MaxXPlayers[i18n]: Max. {0} Players",
							playerCount++
					),
					null,
					null
			);
		}

		maxXPlayersCombo.popupController = new NextAdvanceListener(this, (byte) 3);

		var playersSpacer = UiFactory.createEmptySpacer();
		var playersBox = UiFactory.createFixedWidthBox(350, maxXPlayersCombo);

		// An empty spacer fills the caption column, so this dropdown sits under the Form row
		// without a caption of its own; the slot row below uses the same layout.
		panel.addChild(new ColumnLayout("-.", new Element2[]{playersSpacer, playersBox}, (byte) 1), false);
		slotCombo = new Dropdown(getColors().getComboStyle());
		slotCombo.setDefaultPlaceholder();
		slotCombo.popupController = new NextAdvanceListener(this, (byte) 4);

		var slotSpacer = UiFactory.createEmptySpacer();
		var slotBox = UiFactory.createFixedWidthBox(350, slotCombo);

		panel.addChild(new ColumnLayout("-.", new Element2[]{slotSpacer, slotBox}, (byte) 1), false);

		var caption6 = getColors();
		var caption5 = BrushFactory.createScroll(caption6, caption6);

		var panel5 = Orientation.HORIZONTAL;

		panel.addChild(new OrientedPanel(caption5, panel5), false);
		prepCombo = new Dropdown(getColors().getComboStyle());
		prepCombo.setDefaultPlaceholder();

		int durationIndex = 0;

		// Reads `GameSettings2.PRESET_DURATIONS` entries 0 through 13. The array needs at least 14
		// entries, or the constructor throws `ArrayIndexOutOfBoundsException`.
		while (durationIndex < 14) {
			prepCombo.addItemWithActions(
					GdxUtils.formatText("PrepareAtX[i18n]: Prepare @ {0}", AppContext.formatDuration(GameSettings2.PRESET_DURATIONS[durationIndex], true)),
					null,
					null
			);
			durationIndex++;
		}

		prepCombo.popupController = new NextAdvanceListener(this, (byte) 5);

		var uiText26 = new Label(getColors().getLabelFont(), Formatter.appendTranslated(Localizer.logger, "Prep[i18n]: Prep", new StringBuilder(), ": "));
		var prepCaption = Builder.createIdentity(uiText26, uiText26);
		var prepBox = UiFactory.createFixedWidthBox(350, prepCombo);

		panel.addChild(new ColumnLayout("-.", new Element2[]{prepCaption, prepBox}, (byte) 1), false);
		// The cron label starts with no text. It is also absent from the handoff block, so only
		// this class's public field reaches it.
		cronLabel = new Label(
				getColors().getLabelFont()
		);

		var cronSpacer = UiFactory.createEmptySpacer();
		Object linkListener = ExpandableText.DEFAULT_LISTENER;
		// Right-aligned "Cron" link text that points to an outside reference page about cron
		// syntax.
		var cronLink = UiFactory.createRightMiddleBox(new ExpandableText(getColors().getLinkStyle(), "Cron", "https://en.wikipedia.org/wiki/Cron"));

		// Four cells ("-..."): empty caption, link, a ": " label, and the cron label in a 350x30
		// filled box with 16 left padding.
		panel.addChild(new ColumnLayout("-...", new Element2[]{
				cronSpacer,
				cronLink,
				UiFactory.createRightMiddleBox(new Label(getColors().getLabelFont(), ": ")),
				UiFactory.createColorBox(-2130706433, UiFactory.createFilledBox(UiFactory.createLeftPaddingBox(16, UiFactory.createLeftMiddleBox(cronLabel)), 350, 30))
		}, (byte) 1), false);

		// The cron sub-editor is built first, then wrapped in a `SettingsPage`. Its change
		// listener must reference that page, so the page has to exist before the listener is set.
		var cronEditor = (CronEditor) createComponent(CronEditor.DEFAULT_TYPE);
		SettingsPage selector = new SettingsPage(cronEditor);
		cronEditor.changeListener = new ActionHandler6(selector, (byte) 21);
		sourceSelector = selector;
		// The page reports to this panel with code 6. Changes thus travel from the cron editor to
		// the page (code 21) and from the page to the panel.
		sourceSelector.callback = new NextAdvanceListener(this, (byte) 6);
		// From here on rows go through `createHorizontalGroup` and the one-argument `addChild`, in
		// place of `ColumnLayout` and the `false` flag.
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{UiFactory.createEmptySpacer(), UiFactory.createFixedWidthBox(350, sourceSelector)}));
		var separatorStyle = getColors().getSeparatorStyle();
		var horizontal = Orientation.HORIZONTAL;
		panel.addChild(new OrientedPanel(separatorStyle, horizontal));

		autoStartToggle = new PressableButton(getColors().getToggleStyle());
		autoStartToggle.listener = new ToggleListener(this, (byte) 0);
		var autoCaption = UiFactory.createRightMiddleBox(UiFactory.createTextLayout(new Label(getColors().getLabelFont(), Builder.appendLocalized("Auto[i18n]: Auto", ": ", new StringBuilder()))));
		var autoSpacer = UiFactory.createSpacer(5);
		var autoHint = UiFactory.createLeftMiddleBox(UiFactory.createTransparentBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), Dialogs.translate("AutoStartsWhenFullETC[i18n]: Auto-starts when full.")))));
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{autoCaption, UiFactory.createFixedWidthBox(350, UiFactory.createHorizontalGroup("..-", new Element2[]{autoStartToggle, autoSpacer, autoHint}))}));
		var separatorStyle2 = getColors().getSeparatorStyle();
		panel.addChild(new OrientedPanel(separatorStyle2, horizontal));

		ratedToggle = new PressableButton(getColors().getToggleStyle());
		ratedToggle.listener = new ToggleListener(this, (byte) 1);
		var ratedCaption = UiFactory.createRightMiddleBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), Builder.appendLocalized("Rated[i18n]: Rated", ": ", new StringBuilder()))));
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{ratedCaption, UiFactory.createFixedWidthBox(350, UiFactory.createLeftMiddleBox(ratedToggle))}));

		// The ranked toggle's caption is "TOP"; the hint beside it reads "Ranked Event."
		rankedToggle = new PressableButton(getColors().getToggleStyle());
		rankedToggle.listener = new ToggleListener(this, (byte) 2);
		var rankedCaption = UiFactory.createRightMiddleBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), Builder.appendLocalized("TOP[i18n]: TOP", ": ", new StringBuilder()))));
		var rankedSpacer = UiFactory.createSpacer(5);
		var rankedHint = UiFactory.createLeftMiddleBox(UiFactory.createTransparentBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), Dialogs.translate("RankedEventETC[i18n]: Ranked Event.")))));
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{rankedCaption, UiFactory.createFixedWidthBox(350, UiFactory.createHorizontalGroup("..-", new Element2[]{rankedToggle, rankedSpacer, rankedHint}))}));
		// Unlike the earlier dropdowns, this one gets no placeholder. Items are added with
		// `addItem`, and the first item is selected explicitly.
		bestRankCombo = new Dropdown(getColors().getComboStyle(), 1000);
		bestRankCombo.popupController = new NextAdvanceListener(this, (byte) 7);
		bestRankCombo.addItem(Dialogs.translate("any[i18n]: any"));

		int bestRank = 1;

		// The int is widened to long for the comparison. The loop writes "≥ 1." through "≥ 1000.",
		// so the list is "any" at index 0, ranks 1 to 1000 at indices 1 to 1000, and "unranked" at
		// 1001, for 1002 items.
		while (bestRank <= 1000L) {
			bestRankCombo.addItem("≥ " + bestRank++ + ".");
		}

		bestRankCombo.addItem(Dialogs.translate("unranked[i18n]: unranked"));
		// Starts on "any", so a new event imposes no lower rank bound until the user picks one.
		bestRankCombo.selectFirst();
		worstRankCombo = new Dropdown(getColors().getComboStyle(), 1000);
		worstRankCombo.popupController = new NextAdvanceListener(this, (byte) 8);
		worstRankCombo.addItem(Dialogs.translate("any[i18n]: any"));

		int worstRank = 1;

		// Mirrors the best-rank list with "≤": index n for 1 ≤ n ≤ 1000 means rank n, index 0
		// means "any" and index 1001 means "unranked".
		while (worstRank <= 1000L) {
			worstRankCombo.addItem("≤ " + worstRank++ + ".");
		}

		worstRankCombo.addItem(Dialogs.translate("unranked[i18n]: unranked"));
		worstRankCombo.selectFirst();
		var rankingCaption = UiFactory.createRightMiddleBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), Builder.appendLocalized("Ranking[i18n]: Ranking", ": ", new StringBuilder()))));
		var rankingDashFont = getColors().getSmallFont();
		// Three cells ("-.-"): the best-rank list, a " - " separator and the worst-rank list.
		var rankingBox = UiFactory.createFixedWidthBox(350, UiFactory.createHorizontalGroup("-.-", new Element2[]{bestRankCombo, UiFactory.createLeftMiddleBox(UiFactory.createTransparentBox(new Label(rankingDashFont, " - "))), worstRankCombo}));
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{rankingCaption, rankingBox}));

		var ratingType = ContentWrapper2.DEFAULT_PARAMS;
		// Each chooser gets its own `createComponent` call for the same type key. The first
		// chooser is built with `true`, the second with `false`.
		var ratingWrapper = (ContentWrapper2) createComponent(ratingType);
		ratingChooser = new DelayPicker(ratingWrapper, true);
		ratingChooser.optionList = new NextAdvanceListener(this, (byte) 9);
		var ratingWrapperAlt = (ContentWrapper2) createComponent(ratingType);
		ratingChooserAlt = new DelayPicker(ratingWrapperAlt, false);
		ratingChooserAlt.optionList = new NextAdvanceListener(this, (byte) 10);
		var ratingCaption = UiFactory.createRightMiddleBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), Builder.appendLocalized("Rating[i18n]: Rating", ": ", new StringBuilder()))));
		var ratingDashFont = getColors().getSmallFont();
		var ratingBox = UiFactory.createFixedWidthBox(350, UiFactory.createHorizontalGroup("-.-", new Element2[]{ratingChooser, UiFactory.createLeftMiddleBox(UiFactory.createTransparentBox(new Label(ratingDashFont, " - "))), ratingChooserAlt}));
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{ratingCaption, ratingBox}));

		anonToggle = new PressableButton(getColors().getToggleStyle());
		anonToggle.listener = new ToggleListener(this, (byte) 4);
		var anonCaption = UiFactory.createRightMiddleBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), Builder.appendLocalized("Anon[i18n]: Anon", ": ", new StringBuilder()))));
		var anonSpacer = UiFactory.createSpacer(5);
		var anonHint = UiFactory.createLeftMiddleBox(UiFactory.createTransparentBox(new Label(getColors().getSmallFont(), Dialogs.translate("IncognitoModeETC[i18n]: Incognito Mode."))));
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{anonCaption, UiFactory.createFixedWidthBox(350, UiFactory.createLeftMiddleBox(UiFactory.createHorizontalGroup("...", new Element2[]{anonToggle, anonSpacer, anonHint})))}));

		viewToggle = new PressableButton(getColors().getToggleStyle());
		viewToggle.listener = new ToggleListener(this, (byte) 5);
		var viewCaption = UiFactory.createRightMiddleBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), Builder.appendLocalized("View[i18n]: View", ": ", new StringBuilder()))));
		var viewSpacer = UiFactory.createSpacer(5);
		var viewHint = UiFactory.createLeftMiddleBox(UiFactory.createTransparentBox(new Label(getColors().getSmallFont(), Dialogs.translate("PubliclyViewableETC[i18n]: Publicly Viewable."))));
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{viewCaption, UiFactory.createFixedWidthBox(350, UiFactory.createLeftMiddleBox(UiFactory.createHorizontalGroup("...", new Element2[]{viewToggle, viewSpacer, viewHint})))}));
		// Items are "none" at index 0, "max. 1 / clan" through "max. 32 / clan" at indices 1 to
		// 32, and "no limit" at 33, for 34 entries. No placeholder is set and no first item is
		// selected.
		clanLimitCombo = new Dropdown(getColors().getComboStyle(), 64);
		clanLimitCombo.popupController = new NextAdvanceListener(this, (byte) 11);
		clanLimitCombo.addItem(Dialogs.translate("none[i18n]: none"));

		int clanLimit = 1;

		// String.valueOf turns the count into text before formatting, and the post-increment stops
		// the loop once 32 is written.
		while (clanLimit <= 32) {
			clanLimitCombo.addItem(Dialogs.formatText("maxDOTXPerClan[i18n]: max. {0} / clan", String.valueOf(clanLimit++)));
		}

		clanLimitCombo.addItem(Dialogs.translate("noLimit[i18n]: no limit"));
		var clansCaption = UiFactory.createRightMiddleBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), Builder.appendLocalized("Clans[i18n]: Clans", ": ", new StringBuilder()))));
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{clansCaption, UiFactory.createFixedWidthBox(350, clanLimitCombo)}));

		nonClanToggle = new PressableButton(getColors().getToggleStyle());
		nonClanToggle.listener = new ToggleListener(this, (byte) 6);
		var nonClanCaption = UiFactory.createRightMiddleBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), Builder.appendLocalized("NonClan[i18n]: Non-Clan", ": ", new StringBuilder()))));
		var nonClanSpacer = UiFactory.createSpacer(5);
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{nonClanCaption, UiFactory.createFixedWidthBox(350, UiFactory.createLeftMiddleBox(UiFactory.createHorizontalGroup("...", new Element2[]{
				nonClanToggle,
				nonClanSpacer,
				UiFactory.createLeftMiddleBox(UiFactory.createTransparentBox(new Label(getColors().getSmallFont(), Dialogs.translate("NonClanPlayersAllowedETC[i18n]: Non-Clan players allowed."))))
		})))}));

		sponsorNameField = new TextBuffer(
				getColors().getTextFieldStyle()
		);
		sponsorNameField.setHint("e.g. \"Company X\" (optional)");
		sponsorNameField.listener = new TextListener(this, (byte) 0);
		var sponsorCaption = UiFactory.createRightMiddleBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), Builder.appendLocalized("Sponsor[i18n]: Sponsor", ": ", new StringBuilder()))));
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{sponsorCaption, UiFactory.createFixedWidthBox(350, sponsorNameField)}));
		// The sponsor link row uses an empty spacer as its caption, so it reads as the second line
		// of the Sponsor entry.
		sponsorLinkField = new TextBuffer(
				getColors().getTextFieldStyle()
		);
		sponsorLinkField.setHint("e.g. \"http://www.site.com\" (optional)");
		sponsorLinkField.listener = new TextListener(this, (byte) 1);

		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{UiFactory.createEmptySpacer(), UiFactory.createFixedWidthBox(350, sponsorLinkField)}));

		mapToggle = new PressableButton(getColors().getToggleStyle());
		mapToggle.listener = new ToggleListener(this, (byte) 7);
		var mapCaption = UiFactory.createRightMiddleBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), Builder.appendLocalized("OpenMap[i18n]: Open Map", ": ", new StringBuilder()))));
		var mapSpacer = UiFactory.createSpacer(5);
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{mapCaption, UiFactory.createFixedWidthBox(350, UiFactory.createLeftMiddleBox(UiFactory.createHorizontalGroup("...", new Element2[]{
				mapToggle,
				mapSpacer,
				UiFactory.createLeftMiddleBox(UiFactory.createTransparentBox(new Label(getColors().getSmallFont(), Dialogs.translate("MapIsSponsoredETC[i18n]: Map is sponsored."))))
		})))}));

		var prizeType = ScrollableHeaderScreen.FACTORY;
		// Each prize picker wraps its own `ScrollableHeaderScreen`, and the placeholder goes on
		// that screen's combo, not on the picker.
		var prizeScreen1 = (ScrollableHeaderScreen) createComponent(prizeType);
		prize1Picker = new PlayerSetupScreen(prizeScreen1, (byte) 1);
		prizeScreen1.combo.setDefaultPlaceholder();
		prize1Picker.addTextItem(Dialogs.translate("NA[i18n]: N/A"));

		// Prize lists hold "N/A" plus the first 16 of `Sponsorship.AMOUNT_STEPS`, which must have
		// at least 16 entries. The first amount sits at index 1.
		int[] amountSteps = Sponsorship.AMOUNT_STEPS;
		int stepIndex = 0;

		while (stepIndex < 16) {
			prize1Picker.addAmount(amountSteps[stepIndex++]);
		}

		((ScrollableHeaderScreen) prize1Picker.screen).combo.popupController = new NextAdvanceListener(
				this,
				(byte) 13
		);
		// Fills {0} with the prize number and appends ": ", so the caption reads as "Prize 1."
		// followed by the suffix.
		String prizeText1 = Builder.appendFormatted("PrizeX[i18n]: Prize {0}.", new Object[]{1}, new StringBuilder(), ": ");
		var prizeCaption1 = UiFactory.createRightMiddleBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), prizeText1)));
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{prizeCaption1, UiFactory.createFixedWidthBox(350, prize1Picker)}));

		var prizeScreen2 = (ScrollableHeaderScreen) createComponent(prizeType);
		prize2Picker = new PlayerSetupScreen(prizeScreen2, (byte) 1);
		prizeScreen2.combo.setDefaultPlaceholder();
		prize2Picker.addTextItem(Dialogs.translate("NA[i18n]: N/A"));

		stepIndex = 0;

		while (stepIndex < 16) {
			prize2Picker.addAmount(amountSteps[stepIndex++]);
		}

		((ScrollableHeaderScreen) prize2Picker.screen).combo.popupController = new NextAdvanceListener(
				this,
				((byte) 14)
		);
		String prizeText2 = Builder.appendFormatted("PrizeX[i18n]: Prize {0}.", new Object[]{2}, new StringBuilder(), ": ");
		var prizeCaption2 = UiFactory.createRightMiddleBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), prizeText2)));
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{prizeCaption2, UiFactory.createFixedWidthBox(350, prize2Picker)}));

		var prizeScreen3 = (ScrollableHeaderScreen) createComponent(prizeType);
		prize3Picker = new PlayerSetupScreen(prizeScreen3, (byte) 1);
		prizeScreen3.combo.setDefaultPlaceholder();
		prize3Picker.addTextItem(Dialogs.translate("NA[i18n]: N/A"));

		stepIndex = 0;

		while (stepIndex < 16) {
			prize3Picker.addAmount(amountSteps[stepIndex++]);
		}

		((ScrollableHeaderScreen) prize3Picker.screen).combo.popupController = new NextAdvanceListener(
				this,
				((byte) 15)
		);
		String prizeText3 = Builder.appendFormatted("PrizeX[i18n]: Prize {0}.", new Object[]{3}, new StringBuilder(), ": ");
		var prizeCaption3 = UiFactory.createRightMiddleBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), prizeText3)));
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{prizeCaption3, UiFactory.createFixedWidthBox(350, prize3Picker)}));
		// The award dropdown gets no items here, only a placeholder and listener code 16.
		awardCombo = new Dropdown(getColors().getComboStyle());
		awardCombo.setDefaultPlaceholder();
		awardCombo.popupController = new NextAdvanceListener(this, (byte) 16);
		var awardCaption = UiFactory.createRightMiddleBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), Builder.appendLocalized("Award[i18n]: Award", ": ", new StringBuilder()))));
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{awardCaption, UiFactory.createFixedWidthBox(350, awardCombo)}));

		var separatorStyle3 = getColors().getSeparatorStyle();
		panel.addChild(new OrientedPanel(separatorStyle3, Orientation.HORIZONTAL));
		idField = new TextBuffer(
				getColors().getTextFieldStyle()
		);
		// The field is disabled, so the ID is shown for reading only.
		idField.setState(Enabled.DISABLED);

		var idCaption = UiFactory.createRightMiddleBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), Builder.appendLocalized("ID[i18n]: ID", ": ", new StringBuilder()))));
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{idCaption, UiFactory.createFixedWidthBox(350, idField)}));
		timeLabel = new Label(
				getColors().getSmallFont()
		);

		var timeCaption = UiFactory.createRightMiddleBox(UiFactory.createTextLayout(new Label(getColors().getSmallFont(), Builder.appendLocalized("Time[i18n]: Time", ": ", new StringBuilder()))));
		var timeBox = UiFactory.createTransparentBox(UiFactory.createFilledBox(UiFactory.createLeftPaddingBox(16, UiFactory.createLeftMiddleBox(timeLabel)), 350, 30));
		panel.addChild(UiFactory.createHorizontalGroup("-.", new Element2[]{timeCaption, timeBox}));

		// Superclass slots are filled last, after every final field holds its control. Each slot
		// receives the same object the panel laid out, not a copy.
		super.activeBox = this.liveToggle;
		super.categoryBox = this.kindChooser;
		super.nameField = this.nameField;
		super.startField = (NumberField) iterSpinner;
		super.endList = (Dropdown) maxIterCombo;
		super.infoField = this.descriptionField;
		super.pictPicker = this.iconPicker;
		super.colorControl = this.tintPicker;
		// The panel's own link (after the tint) is the event's note; the sponsor link is the link
		// that readEvent refuses without a sponsor name ("Link available, but no sponsor name.").
		super.noteField = this.linkField;
		super.roomList = (Dropdown) roomCombo;
		super.wareList = (Dropdown) wareCombo;
		super.formList = (Dropdown) formCombo;
		super.sizeList = (Dropdown) maxXPlayersCombo;
		super.roundList = (Dropdown) slotCombo;
		super.prepTimeList = (Dropdown) prepCombo;
		super.schedulePage = this.sourceSelector;
		super.autoInitBox = this.autoStartToggle;
		// The slot names differ from the captions here. The ranked "TOP" toggle goes to
		// `statsBox`, and the rated toggle goes to `rankingBox`.
		super.statsBox = this.rankedToggle;
		super.rankingBox = this.ratedToggle;
		// The best-rank list fills `playerLimitList`, the worst-rank list `teamLimitList`, and the
		// clan list `timeLimitList`.
		super.playerLimitList = (Dropdown) bestRankCombo;
		super.timeLimitList = (Dropdown) clanLimitCombo;
		// The true-flag rating chooser goes to `requiredItemBox`; the false-flag one goes to
		// `excludedItemBox`.
		super.requiredItemBox = this.ratingChooser;
		super.excludedItemBox = this.ratingChooserAlt;
		super.guestsBox = this.anonToggle;
		super.spectatorsBox = this.viewToggle;
		super.teamLimitList = (Dropdown) worstRankCombo;
		super.openBox = this.nonClanToggle;
		super.sponsorField = this.sponsorNameField;
		// `super.linkField` is the sponsor link. Inside this class an unqualified `linkField`
		// means the panel's own link, which is the note field, so the qualifier decides which
		// control is meant.
		super.linkField = this.sponsorLinkField;
		super.sponsoredMapBox = this.mapToggle;
		super.firstPrizeSelector = this.prize1Picker;
		super.secondPrizeSelector = this.prize2Picker;
		super.thirdPrizeSelector = this.prize3Picker;
		super.trophyList = (Dropdown) awardCombo;
		super.idField = this.idField;
		super.datesLabel = this.timeLabel;
	}

	@Override
	public final Content getContent() {
		// Returns the same `panel` instance on every call, with all rows already added by the
		// constructor.
		return panel;
	}


	/** A sub-editor of the form: the screen that the panel's context builds for the type key. */
	public final DelegatingWrapper createComponent(GameUtil type) {
		// Casts the stored context back to `Context4`; a context of another type would throw
		// `ClassCastException` here.
		return ((Context4) this.context).getCachedFont(type);
	}

	/** A sub-editor of the form that its provider builds in the panel's context. */
	public final DelegatingWrapper createComponent(ScreenProvider provider) {
		// Leaves construction to the provider, passing it the panel's context, whereas the other
		// overload asks the context itself for the type key.
		return provider.create((Context4) this.context);
	}
}
