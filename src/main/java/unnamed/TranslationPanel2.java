/*
 * Builds a screen for translating a text, stacking a source row, an edit row, a spacer and an
 * automatic-translation row in one ViewBinder and returning that binder as its content. The source
 * row shows the text beside a coins-gained label. The edit row holds the hint, a filter selector
 * with the Translated by cell, the coins count, three status boxes and Submit. The last row shows
 * the automatic translation and the Translate button. Submit and Translate each run a
 * TranslationTask on this panel, of kinds 0 and 1.
 */
package unnamed;

public final class TranslationPanel2 extends CoinsScreenBase
{
	public static final PartFactory
			TEXT_STYLE = new PartFactory((byte) 0x11);

	// state
	public PendingValue viewState;
	public DomainSession presenter;
	public NetworkComponentsProvider model;

	// view
	public final ViewBinder layout = new ViewBinder(this, (byte) 7, (byte) 0);
	/**
	 * nameStyle shows the source text in the first row's scroll pane, and translatedStyle shows
	 * the automatic translation in the last row's.
	 */
	public final TextWidget2 nameStyle, translatedStyle;
	public final TranslateHintWidget translateHint;
	/**
	 * The user cell of the Translated by row; translationStatus points at the same object.
	 */
	public final EntityRowBinder rowBinder;
	/**
	 * The filter selector beside the Translated by row, placed under the hint in the edit box.
	 */
	public final ColumnLayout translationRow;
	/**
	 * The value shown after the Coins label in coinsRow.
	 */
	public final TextWidget2 coinsLabel;
	public final ColumnLayout coinsRow;
	public final Button submitButton;
	// bottom
	public final LayoutWrapper lockedStatus, lockingStatus, bannedStatus;
	public final Button translateButton;
	/** The "Translated by" user cell and the Translate button, under the names the loaders update them by. */
	public final EntityRowBinder translationStatus;
	/**
	 * The same button as translateButton.
	 */
	public final Button actionRow;

	public TranslationPanel2()
	{
		super(MarkupText.dictionary, (byte) 9);

		Context4 context = MarkupText.dictionary;

		// top
		SelectionPanel textViewFactory = Skins.current.newGradientLayer();

		nameStyle = new TextWidget2(textViewFactory);

		SelectionPanel translatedViewFactory = Skins.current.newGradientLayer();

		translatedStyle = new TextWidget2(translatedViewFactory);
		// The fill is set on the factory after translatedStyle has been made from it.
		translatedViewFactory.fillColor = FitMode.NATURAL;

		GameSettingsHolder hintViewFactory = Skins.current.newBadgeLayer();

		translateHint = new TranslateHintWidget(hintViewFactory, null);
		// The hint text gets "..." appended after translation.
		translateHint.setText(Translations.logger.translate(
				"TranslateHere[i18n]: Translate here") + "...");
		((GameSettingsHolder) translateHint.getStyle()).apply();

		Object rowStyle = EntityRowBinder.DEFAULT_STYLE;
		rowBinder = new EntityRowBinder(
				(ContentScreen) context.lookup(ContentScreen.defaultStyle), true);
		rowBinder.context = new ModeHandler((byte) 0x11);
		// Both fields name one binder, so updates through either reach the same cell.
		translationStatus = rowBinder;

		ThemeFactory skin = AppContext.current;
		Label scrollPaneViewFactory =
				BrushFactory.createScroll(skin, skin);

		// A horizontal PanelSelector over a scroll label, set in a color box, becomes the first
		// cell of translationRow.
		PanelSelector panelTopLeftFilterDropDownView =
				new PanelSelector(scrollPaneViewFactory,
						OrientedPanel.HORIZONTAL);
		ColorBox panelTopLeftFilterDropDownOuterView =
				UiFactory.createColorBox(0x80FFFFFF,
						panelTopLeftFilterDropDownView);

		SettingsView labelViewFactory = Skins.current.newHeaderBlock();
		String translatedByText = Formatter.format(Translations.logger,
				"TranslatedBy[i18n]: Translated by", new StringBuilder(), ":");
		// A header label, a spacer and the user cell; each layout string here has one character
		// per cell, so this one has three.
		Content[] translatedByCells = {
				UiFactory.createColorBox(0x80FFFFFF,
						new ShadowLabel(labelViewFactory, translatedByText, (byte) 0)),
				UiFactory.createEmptySpacer(), rowBinder};
		Content[] translationCells = {panelTopLeftFilterDropDownOuterView,
				new ColumnLayout(".-.", translatedByCells, (byte) 1)};

		// Two cells: the selector and the Translated by row.
		translationRow = new ColumnLayout("..", translationCells, (byte) 2);

		// bottom
		SettingsView editTextFactory = Skins.current.newHeaderBlock();

		// Built with no text and kept only in the source row's side column.
		ShadowLabel coinsGainedTextView = new ShadowLabel(editTextFactory);

		Object styleFactory = SelectionPanel.DEFAULT_ICON;

		// Zero insets, the default font and its own color give coinsLabel a style apart from the
		// skin's layers.
		TextStyleLoader p = new TextStyleLoader(Insets2.of(0, 0, 0, 0),
				Skins.current.getDefaultFont(),
				0xFFFEDC44,
				FitMode.POPULAR, FitMode.POPULAR,
				false);
		SelectionPanel textViewFactory1 = new SelectionPanel(p);

		coinsLabel = new TextWidget2(textViewFactory1);

		SelectionPanel panel3TextViewFactory = Skins.current.newGradientLayer();
		String coinsText = Formatter.format(Translations.logger,
				"Coins[i18n]: Coins", new StringBuilder(), ": ");

		ColumnLayout rowCoinsView = new ColumnLayout(
				"-.", new Content[] {
				UiFactory.createColorBox(0x80FFFFFF,
						new TextWidget2(panel3TextViewFactory, coinsText)),
				coinsLabel}, (byte) 1);

		coinsRow = rowCoinsView;

		IconLabelView buttonViewFactory = Skins.current.newShadowLayer();

		submitButton =
				new Button(buttonViewFactory,
						Translations.logger.translate("Submit[i18n]: Submit"), null, null);
		// Kind 0 tells this task apart from the Translate button's kind 1; both act on this panel.
		submitButton.action = new TranslationTask(this, (byte) 0);

		TextStyleLoader p2 = new TextStyleLoader(Insets2.of(0, 0, 0, 0),
				Skins.current.getDefaultFont(),
				0xFFFF6000,
				FitMode.POPULAR, FitMode.POPULAR,
				false);
		SelectionPanel textViewFactory2 = new SelectionPanel(p2);

		TextWidget2 textLockedView1 =
				new TextWidget2(textViewFactory2,
						Translations.logger.translate("lockedna[i18n]: locked: n/a"));
		// submitButton must exist first: each status box is padded to its minimum width, so the
		// three line up with it.
		lockedStatus = UiFactory.createPaddingBox(
				UiFactory.createPaddedBox(
						UiFactory.createBorderBox(0x30000000,
								UiFactory.createLeftPaddingBox(4,
										UiFactory.createCenterMiddleBox(textLockedView1))),
						3, 3, 6, 6), submitButton.getMinWidth(), 0);

		SelectionPanel enabledViewFactory = Skins.current.newGradientLayer();

		TextWidget2 textLockingView =
				new TextWidget2(enabledViewFactory,
						GameUtils2.localizeAndAppend(Translations.logger,
								"locking[i18n]: locking", new StringBuilder()));

		lockingStatus = UiFactory.createPaddingBox(
				UiFactory.createPaddedBox(
						UiFactory.createBorderBox(0x30000000,
								UiFactory.createLeftPaddingBox(4,
										UiFactory.createCenterMiddleBox(textLockingView))),
						3, 3, 6, 6), submitButton.getMinWidth(), 0);

		SelectionPanel bannedViewFactory = Skins.current.newGradientLayer();

		TextWidget2 textToggleErrorView =
				new TextWidget2(bannedViewFactory,
						(Translations.logger.translate("banned[i18n]: banned")));
		bannedStatus = UiFactory.createPaddingBox(
				UiFactory.createPaddedBox(
						UiFactory.createBorderBox(0x30000000,
								UiFactory.createLeftPaddingBox(4,
										UiFactory.createCenterMiddleBox(textToggleErrorView))),
						3, 3, 6, 6), submitButton.getMinWidth(), 0);

		IconLabelView translateButtonViewFactory = Skins.current.newShadowLayer();
		String translateText = Formatter.format(Translations.logger,
				"Translate[i18n]: Translate", new StringBuilder(), "...");

		translateButton =
				new Button(translateButtonViewFactory, translateText, null, null);
		translateButton.action = new TranslationTask(this, (byte) 1);
		actionRow = translateButton;

		// source text row
		BoxLayoutPanel sourceColumn = UiFactory.createVerticalBoxSpaced(8);
		BoxLayoutPanel sourceSideColumn = UiFactory.createVerticalBoxSpaced(8);
		// A main column plus a side column padded to 140; the edit and automatic rows repeat this
		// shape.
		ColumnLayout sourceRow = new ColumnLayout("-.", new Content[] {sourceColumn,
				UiFactory.createPaddingBox(sourceSideColumn, 140, 0)}, (byte) 1);
		layout.addCategoryEntry(new SliderPanel(0x08FFFFFF, sourceRow), true);

		ThemeFactory skin2 = AppContext.current;
		ScrollPane sourceScrollPane = GameUtils2.createScrollPane(skin2, skin2);
		OrientedBox sourceBox = UiFactory.createFourSidedBox(4, nameStyle);
		// The source text sits in a four-sided box inside a scroll pane, framed again in the next
		// step.
		ScrollBar sourceScrollBar = new ScrollBar(sourceScrollPane, (Content) sourceBox);
		sourceColumn.addChild(UiFactory.createFourSidedBox(6,
				new SliderPanel(0x40000000, sourceScrollBar)), true);
		// The coins-gained box is sized 130 by Integer.MAX_VALUE, and a spacer follows it in the
		// side column.
		sourceSideColumn.addChild(UiFactory.createSizedBox(
				UiFactory.createPaddedBox(
						UiFactory.createColorBox(0x80FFFFFF, coinsGainedTextView),
						8, 8, 6, 6),
				130, Integer.MAX_VALUE), false);
		sourceSideColumn.addChild(UiFactory.createEmptySpacer(), true);

		// edit row
		BoxLayoutPanel editColumn = UiFactory.createVerticalBoxSpaced(8);
		BoxLayoutPanel editSideColumn = UiFactory.createVerticalBoxSpaced(8);
		ColumnLayout editRow = new ColumnLayout("-.", new Content[] {editColumn,
				UiFactory.createPaddingBox(editSideColumn, 140, 0)}, (byte) 1);
		layout.addCategoryEntry(new SliderPanel(0x08FFFFFF, editRow), true);

		ThemeFactory skin3 = AppContext.current;
		ScrollPane editScrollPane = GameUtils2.createScrollPane(skin3, skin3);
		// The hint sits above translationRow in a two-cell column layout that scrolls as one.
		OrientedBox editBox = UiFactory.createFourSidedBox(4,
				new ColumnLayout("-.", new Content[] {translateHint, translationRow}, (byte) 2));
		ScrollBar editScrollBar = new ScrollBar(editScrollPane, (Content) editBox);
		editColumn.addChild(UiFactory.createPaddedBox(
				new SliderPanel(0x40000000, editScrollBar), 6, 6, 0, 6), true);
		// A spacer comes first, then the coins row, the status stack and Submit, then a spacer of
		// 4.
		editSideColumn.addChild(UiFactory.createEmptySpacer(), true);
		editSideColumn.addChild(UiFactory.createPaddedBox(coinsRow, 8, 8, 6, 6), false);
		// Four cells in the order banned, locking, locked, Submit, padded to 130 like the other
		// side items.
		editSideColumn.addChild(UiFactory.createPaddingBox(
				new ColumnLayout("....", new Content[] {bannedStatus, lockingStatus,
						lockedStatus, submitButton}, (byte) 2),
				130, 0), false);
		editSideColumn.addChild(UiFactory.createVerticalSpacer(4), false);

		// The only entry that is not a row: a spacer of 5 between the edit row and the automatic
		// row.
		layout.addCategoryEntry(UiFactory.createVerticalSpacer(5), false);

		// automatic translation row
		BoxLayoutPanel translatedRowView = UiFactory.createVerticalBoxSpaced(8);
		BoxLayoutPanel viewTabContentRightColumn = UiFactory.createVerticalBoxSpaced(8);
		ColumnLayout automaticRow = new ColumnLayout("-.", new Content[] {translatedRowView,
				UiFactory.createPaddingBox(viewTabContentRightColumn, 140, 0)}, (byte) 1);
		layout.addCategoryEntry(new SliderPanel(0x08FFFFFF, automaticRow), true);

		SettingsView automaticTranslateViewFactory = Skins.current.newHeaderBlock();
		String automaticText = Formatter.format(Translations.logger,
				"AutomaticTranslationViaTranlationAPI[i18n]: Automatic Translation via Translation API",
				new StringBuilder(), ":");
		// The automatic-translation header comes first in the row, before the translated text
		// pane.
		translatedRowView.addChild(
				UiFactory.createPaddedBox(
						UiFactory.createColorBox(0x40FFFFFF,
								new ShadowLabel(automaticTranslateViewFactory, automaticText, (byte) 0)),
						6, 0, 4, 0), false);

		ThemeFactory skin4 = AppContext.current;
		ScrollPane translatedScrollPaneView = GameUtils2.createScrollPane(skin4, skin4);
		OrientedBox translatedOuterScrollPaneView = UiFactory.createFourSidedBox(4,
				UiFactory.createColorBox(0x80FFFFFF, translatedStyle));
		ScrollBar translatedScrollBar = new ScrollBar(translatedScrollPaneView,
				(Content) translatedOuterScrollPaneView);
		translatedRowView.addChild(UiFactory.createFourSidedBox(6,
				new SliderPanel(0x40000000, translatedScrollBar)), true);

		viewTabContentRightColumn.addChild(UiFactory.createEmptySpacer(), true);
		// Translate follows a spacer in the side column, padded to 130 like Submit's stack.
		viewTabContentRightColumn.addChild(
				UiFactory.createPaddingBox(translateButton, 130, 0), false);
		viewTabContentRightColumn.addChild(UiFactory.createVerticalSpacer(4), false);
	}

	@Override
	public Content getContent()
	{
		// The binder holds what the constructor added, in the order source row, edit row, spacer,
		// automatic row.
		return layout;
	}
}
