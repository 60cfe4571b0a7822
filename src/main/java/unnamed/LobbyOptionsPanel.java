/*
 * Builds the lobby options form as one vertical box of labelled rows: live, name, room, ware,
 * rated, anonymous, viewable and time, grouped by horizontal separators. Each control gets a
 * handler pointing back to this panel, with a kind byte that tells which control fired. Once every
 * control field is assigned, the constructor hands them all to bindEntryFields, and getContent
 * exposes the finished box.
 */
package unnamed;

/**
 * Panel for lobby options.
 */
public final class LobbyOptionsPanel extends QuickJoinEditor {

	public static final ByteEnumType TYPE =
			new ByteEnumType((byte) 1);

	public TaskHandler dialogHelper;

	public final BoxLayoutPanel content;

	public TaskHandler settings;

	public final SelectBox roomField;
	public final SelectBox wareField;

	public final PressableButton anonToggle;
	public final PressableButton viewToggle;
	public final PressableButton ratedToggle;
	public final PressableButton liveToggle;

	public final MultiplayerSetupScreen nameField;

	public Group2[] tabs;
	public Item2[] buttons;

	public final Label timeLabel;

	public LobbyOptionsPanel(Context4 theContext) {
		super(theContext, (byte) 9);

		// Rows are stacked with 16 spacing; each row is a ColumnLayout with spec "-." holding a
		// label cell and a 340-wide control cell.
		content = UiFactory.createVerticalBoxSpaced(16);

		Content[] panels;
		Content[] items;
		Label label;

		// live game
		{
			// Each toggle is a PressableButton skinned by UiUtils.createBox, and its listener is
			// set right after creation.
			liveToggle = new PressableButton(UiUtils.createBox(
					AppContext.skin, AppContext.skin));
			// Toggle handler kinds used here: 0 live, 1 rated, 2 anonymous, 3 viewable.
			liveToggle.listener = new ToggleHandler(this, (byte) 0);
			// Each row label is the translated text followed by ": ", built in a fresh
			// StringBuilder.
			label = new Label(AppContext.skin.labelFont(),
					I18nText.appendTranslated(Localizer.logger, "Live[i18n]: Live",
							new StringBuilder(), ": "));
			Content title = GameUtils2.createIdentity(label, label);
			// The toggle sits beside a caption in a colour box, laid out with spec "..." and a
			// 5-unit spacer between them.
			items = new Content[] {
					liveToggle,
					UiFactory.createHorizontalSpacer(5),
					UiFactory.createLeftMiddleBox(
							UiFactory.createColorBox(-2130706433,
									new Label(AppContext.skin.labelFont(),
											Localizer.logger.translate("GameIsActive[i18n]: Game is Active")))) };
			panels = new Content[] {
					title,
					UiFactory.createFixedWidthBox(340,
							UiFactory.createLeftMiddleBox(new ColumnLayout("...", items, (byte) 1))) };
			// Rows are added in display order, so reordering these blocks reorders the form.
			content.addChild(new ColumnLayout("-.", panels, (byte) 1),
					false);
		}

		// separator
		content.addChild(new OrientedPanel(
				UiUtils.createScroll(AppContext.skin, AppContext.skin),
				Orientation.HORIZONTAL), false);

		// match name
		{
			// The name field takes its style from the context's cached font entry for
			// ChartPanel2.DEFAULT_STYLE, cast to ChartPanel2.
			nameField = new MultiplayerSetupScreen((ChartPanel2) theContext
					.getCachedFont(ChartPanel2.DEFAULT_STYLE));
			// The hint tells the user the name may contain the {ITER} placeholder; unlike the row
			// labels, this text is not translated.
			nameField.setDescription("Use {ITER} in the name!");
			nameField.setDescriptionHandler(new ActionHandler4(this, (byte) 2));
			label = new Label(AppContext.skin.labelFont(),
					I18nText.appendTranslated(Localizer.logger, "Name[i18n]: Name",
							new StringBuilder(), ": "));
			panels = new Content[] {
					GameUtils2.createIdentity(label, label),
					UiFactory.createFixedWidthBox(340, nameField) };
			content.addChild(new ColumnLayout("-.", panels, (byte) 1),
					false);
		}

		// rooms
		{
			// Created as Dropdown although typed SelectBox, which lets the constructor's final
			// call cast it back to Dropdown.
			roomField = new Dropdown(AppContext.skin.comboStyle());
			roomField.setDefaultPlaceholder();
			// Popup controller kind 0 serves the room list and kind 1 the ware list.
			roomField.popupController = new ButtonClickHandler(this, (byte) 0);
			label = new Label(AppContext.skin.labelFont(),
					I18nText.appendTranslated(Localizer.logger, "Room[i18n]: Room",
							new StringBuilder(), ": "));
			panels = new Content[] {
					GameUtils2.createIdentity(label, label),
					UiFactory.createFixedWidthBox(340, roomField) };
			content.addChild(new ColumnLayout("-.", panels, (byte) 1),
					false);
		}

		// separator
		content.addChild(new OrientedPanel(UiUtils.createScroll(AppContext.skin, AppContext.skin),
				Orientation.HORIZONTAL), false);

		// wares
		{
			wareField = new Dropdown(AppContext.skin.comboStyle());
			wareField.setDefaultPlaceholder();
			wareField.popupController = new ButtonClickHandler(this, (byte) 1);
			label = new Label(AppContext.skin.labelFont(),
					I18nText.appendTranslated(Localizer.logger, "Ware[i18n]: Ware",
							new StringBuilder(), ": "));
			panels = new Content[] {
					GameUtils2.createIdentity(label, label),
					UiFactory.createFixedWidthBox(340, wareField) };
			content.addChild(new ColumnLayout("-.", panels, (byte) 1),
					false);
		}

		// separator
		content.addChild(new OrientedPanel(UiUtils.createScroll(AppContext.skin, AppContext.skin),
				Orientation.HORIZONTAL), false);

		// rated
		{
			ratedToggle = new PressableButton(UiUtils.createBox(
					AppContext.skin, AppContext.skin));
			ratedToggle.listener = new ToggleHandler(this, (byte) 1);
			label = new Label(AppContext.skin.labelFont(),
					I18nText.appendTranslated(Localizer.logger, "Rated[i18n]: Rated",
							new StringBuilder(), ": "));
			panels = new Content[] {
					GameUtils2.createIdentity(label, label),
					UiFactory.createFixedWidthBox(340,
							UiFactory.createLeftMiddleBox(ratedToggle)) };
			content.addChild(new ColumnLayout("-.", panels, (byte) 1),
					false);
		}

		// anon
		{
			anonToggle = new PressableButton(UiUtils.createBox(
					AppContext.skin, AppContext.skin));
			anonToggle.listener = new ToggleHandler(this, (byte) 2);
			label = new Label(AppContext.skin.labelFont(),
					I18nText.appendTranslated(Localizer.logger, "Anon[i18n]: Anon",
							new StringBuilder(), ": "));
			Content title = GameUtils2.createIdentity(label, label);
			items = new Content[] {
					anonToggle,
					UiFactory.createHorizontalSpacer(5),
					UiFactory.createLeftMiddleBox(
							UiFactory.createColorBox(-2130706433,
									new Label(AppContext.skin.labelFont(),
											Localizer.logger.translate("IncognitoMode[i18n]: Incognito Mode")))) };
			panels = new Content[] {
					title,
					UiFactory.createFixedWidthBox(340,
							UiFactory.createLeftMiddleBox(new ColumnLayout("...", items, (byte) 1))) };
			content.addChild(new ColumnLayout("-.", panels, (byte) 1),
					false);
		}

		// view
		{
			viewToggle = new PressableButton(UiUtils.createBox(
					AppContext.skin, AppContext.skin));
			viewToggle.listener = new ToggleHandler(this, (byte) 3);
			label = new Label(AppContext.skin.labelFont(),
					I18nText.appendTranslated(Localizer.logger, "View[i18n]: View",
							new StringBuilder(), ": "));
			Content title = GameUtils2.createIdentity(label, label);
			items = new Content[] {
					viewToggle,
					UiFactory.createHorizontalSpacer(5),
					UiFactory.createLeftMiddleBox(
							UiFactory.createColorBox(-2130706433,
									new Label(AppContext.skin.labelFont(),
											Localizer.logger.translate("PubliclyViewable[i18n]: Publicly Viewable")))) };
			panels = new Content[] {
					title,
					UiFactory.createFixedWidthBox(340,
							UiFactory.createLeftMiddleBox(new ColumnLayout("...", items, (byte) 1))) };
			content.addChild(new ColumnLayout("-.", panels, (byte) 1),
					false);
		}

		// separator
		content.addChild(new OrientedPanel(UiUtils.createScroll(AppContext.skin, AppContext.skin),
				Orientation.HORIZONTAL), false);

		// match time
		{
			// The time row has no input control, only timeLabel, placed in a 340 by 30 filled box
			// with 16 left padding inside a colour box.
			timeLabel = new Label(AppContext.skin.labelFont());
			label = new Label(AppContext.skin.labelFont(),
					I18nText.appendTranslated(Localizer.logger, "Time[i18n]: Time",
							new StringBuilder(), ": "));
			panels = new Content[] {
					GameUtils2.createIdentity(label, label),
					UiFactory.createColorBox(-2130706433,
							UiFactory.createFilledBox(UiFactory.createLeftPaddingBox(16,
									UiFactory.createLeftMiddleBox(timeLabel)), 340, 30)) };
			content.addChild(new ColumnLayout("-.", panels, (byte) 1),
					false);
		}
		// Called last because it needs every final control field already assigned; the two
		// dropdowns are passed as Dropdown, matching how they were created.
		bindEntryFields(liveToggle, nameField, (Dropdown) roomField, (Dropdown) wareField,
				ratedToggle, anonToggle, viewToggle, timeLabel);
	}

	@Override
	public final Content getContent() {
		return content;
	}

}
