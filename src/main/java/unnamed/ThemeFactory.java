package unnamed;

public abstract class ThemeFactory implements Lifecycle2 {

	/**
	 * The three presets share 80 for both scale values, and linearFastTransition lasts 34 ms
	 * against 100 for the other two.
	 */
	public static final ExpandTransition linearTransition;
	static {
		Easing quint = Easing.LINEAR;
		linearTransition = ExpandTransition.create(100L,
											 quint,
											 80,
											 80);
	}

	/** The transition that panels use when they name none: the linear one. */
	public static final ExpandTransition TRANSITION = linearTransition;

	public static final ExpandTransition linearFastTransition;
	static {
		Easing quint = Easing.LINEAR;
		linearFastTransition = ExpandTransition.create(34L,
												  quint,
												  80,
												  80);
	}

	public static final ExpandTransition popperTransition;
	static {
		Easing quint = Easing.POPPER;
		popperTransition = ExpandTransition.create(100L,
											  quint,
											  80,
											  80);
	}

	/**
	 * The presets under the names the panel builders read them by (their locals are still typed
	 * Font, the first-commit name of ExpandTransition): the default show effect is the linear one,
	 * the quick hide the fast one, and a title or popup shows with the popper.
	 */
	/** The theme's shared colour/sound scheme (one for every theme). */
	public static final ColorScheme DEFAULT_SCHEME = ColorScheme.DEFAULT;
	public static final ColorScheme scheme = DEFAULT_SCHEME;

	public static final ExpandTransition DEFAULT_FONT = linearTransition;
	public static final ExpandTransition SMALL_FONT = linearFastTransition;
	public static final ExpandTransition TITLE_FONT = popperTransition;

	/**
	 * Holds the providers keyed by each one's get() value; every read and write happens under
	 * lock.
	 */
	public final KeyedSortedCollection cache = new KeyedSortedCollection(128, (byte)1);
	public final Object lock = new Object();

	/**
	 * Each provider is stored under its own key, so a later registration with the same key
	 * replaces the earlier one, here or in a subclass.
	 */
	public ThemeFactory() {
		registerProvider(new PassThroughFilter());
		registerProvider(new TypeInfoProvider());
		registerProvider(new BounceEffect());
		registerProvider(new DescriptorProvider());
		registerProvider(new EmptyProvider());
		registerProvider(new ToolIconProvider());
		registerProvider(new DefaultColorProvider());
		registerProvider(new NoOpMarker());
		registerProvider(new DefaultStyleSource2());
		registerProvider(new ResourceSupplier());
		registerProvider(new DefaultStyleProvider());
		registerProvider(new ContrastEffect());
		registerProvider(new EmptyTypeProvider());
		registerProvider(new ThemeProvider());
		registerProvider(new ConstantProvider());
		registerProvider(new PrimaryLayerProvider());
		registerProvider(new DefaultStyleProvider2());
		registerProvider(new ConstantKeyProvider());
		registerProvider(new DefaultStyleSource());
		registerProvider(new SchemaProvider());
		registerProvider(new StyleProvider2());
		registerProvider(new StyleProvider());
		registerProvider(new ComponentSource2());
		registerProvider(new StyleSupplier());
		registerProvider(new NullMetadataProvider());
		registerProvider(new Option());
	}

	public TextLayout getAnimator() {
		return null;
	}

	public abstract TextMeasurer getDefaultFont();

	public abstract TextMeasurer getLargeFont();

	public abstract TextMeasurer getSmallFont();

	/**
	 * Size names match regardless of case. A "cap-" prefix takes a float, so "cap-1.5" caps the
	 * default font at 1.5, while "cap-x" throws NumberFormatException. Null and unknown names fall
	 * back to the default font.
	 */
	public final TextMeasurer fontForSize(String size) {
		if (size != null) {
			if ("large".equalsIgnoreCase(size)) {
				return getLargeFont();
			}
			if ("small".equalsIgnoreCase(size)) {
				return getSmallFont();
			}
			if (size.startsWith("cap-")) {
				return FontScaling.capped(getDefaultFont(), Float.parseFloat(size.substring(4)));
			}
		}
		return getDefaultFont();
	}

	/**
	 * Size is resolved first, then the style; a null or "plain" style hands back the sized font
	 * unwrapped.
	 */
	public final TextMeasurer fontFor(String size, String style) {
		TextMeasurer font = fontForSize(size);
		TextStyle textStyle = parseTextStyle(style);
		return textStyle != null ? CachedTextLayout.wrap(font, textStyle) : font;
	}

	/**
	 * Takes the lock so that registering from another thread cannot race a lookup.
	 */
	public final void registerProvider(ActionSupplier lp) {
		synchronized (lock) {
			cache.putValue(lp.get(), lp);
		}
	}

	public final SettingsView newHeaderBlock() {
		return new SettingsView((TextAlignWidget)lookupProvider(SettingsView.VIEW_TYPE));
	}

	public final ExtendedFsView newSectionBlock() {
		return new ExtendedFsView((ExtendedSelectionStyle)lookupProvider(ExtendedFsView.KEY));
	}

	/** A popup layer in the look the theme gives popup layers (a RenderState's style). */
	public final RenderState createState() {
		return new RenderState((LayerConfig)lookupProvider(RenderState.FACTORY));
	}

	public final TextCellRenderer newFooterBlock() {
		return new TextCellRenderer((FooterBlockProvider)lookupProvider(TextCellRenderer.KEY));
	}

	public final TableBlock newTableBlock() {
		return new TableBlock((KeyedLayout)lookupProvider(TableBlock.CODEC));
	}

	public final CanvasLayer newCanvasLayer() {
		return new CanvasLayer((CanvasLayerProvider)lookupProvider(CanvasLayer.EMPTY));
	}

	public final TextButtonLayout newGridLayer() {
		return new TextButtonLayout((ButtonStyle2)lookupProvider(TextButtonLayout.KEY));
	}

	public final ScrollingLabel newMarginLayer() {
		return new ScrollingLabel((TooltipConfig)lookupProvider(ScrollingLabel.KEY));
	}

	/** The style of a settings row's hint button, the one PushButtonWidget takes by default. */
	public final ScrollingLabel hintStyle() {
		return newMarginLayer();
	}

	public final TextBoxPanel newBorderLayer() {
		return new TextBoxPanel((BorderLayerProvider)lookupProvider(TextBoxPanel.DEFAULT_MODE));
	}

	public final IconLabelView newShadowLayer() {
		return new IconLabelView((LabelLayout)lookupProvider(IconLabelView.DEFAULT_MODE));
	}

	public final TextLayer newTextLayer() {
		TextLayer layer = new TextLayer((TextLayerProvider)lookupProvider(TextLayer.KEY));
		layer.renderMode = ActionMode.NORM;
		layer.renderTarget = null;
		return layer;
	}

	public final SceneContext newCoverLayer() {
		return new SceneContext(this);
	}

	/** The layout look a screen container is built in (ChartScreen's ChartContainer), made from this theme. */
	public final LayoutStyle newLayoutStyle() {
		return new LayoutStyle(this);
	}

	/** The look of a toggle button: icons for its untoggled and toggled states. */
	public final SceneContext getToggleStyle() {
		return newCoverLayer();
	}

	public final SliderRenderer newThumbnailLayer() {
		StyleSupplier provider = (StyleSupplier)lookupProvider(SliderRenderer.KEY);
		return new SliderRenderer();
	}

	public final ChildWidget newRoundedLayer() {
		return new ChildWidget((ButtonStyle3)lookupProvider(ChildWidget.LAYOUT_KEY));
	}

	public final ByteStateHandler newSpinnerLayer() {
		StyleProvider2 provider = (StyleProvider2)lookupProvider(ByteStateHandler.DEFAULT_HANDLER);
		return new ByteStateHandler((byte)0);
	}

	public final Label newOverlayLayer() {
		return new Label(this);
	}

	public final TextBlockView newProgressLayer() {
		return new TextBlockView((LayoutConfig)lookupProvider(TextBlockView.DEFAULT_METRICS));
	}

	public final ImageLayer newImageLayer() {
		return new ImageLayer((ImageLayerProvider)lookupProvider(ImageLayer.DEFAULT_KEY));
	}

	public final ListModel newBoxLayer() {
		return new ListModel((PopupSpec)lookupProvider(ListModel.DEFAULT_INSTANCE));
	}

	// The look of a select box, under the names that screens ask for it by.
	public final ListModel getComboStyle() {
		return newBoxLayer();
	}

	public final ListModel selectBoxStyle() {
		return newBoxLayer();
	}

	public final ListModel selectStyle() {
		return newBoxLayer();
	}

	public final ListModel dropdownStyle() {
		return newBoxLayer();
	}

	/** The select box look of the settings menu's language chooser (SettingsChoice). */
	public final ListModel getChoiceStyle() {
		return newBoxLayer();
	}

	/** The select box look of the frame editor's blend mode list: the theme's box look, as newBoxLayer builds it. */
	public final GenericGroup createBlendGroup() {
		return new GenericGroup((PopupSpec)lookupProvider(ListModel.DEFAULT_INSTANCE));
	}

	public final NoOpHandler newSeparatorLayer() {
		PrimaryLayerProvider provider = (PrimaryLayerProvider)lookupProvider(NoOpHandler.KEY);
		return new NoOpHandler();
	}

	public final EmptyLeaf newStrokeLayer() {
		DefaultStyleProvider2 provider = (DefaultStyleProvider2)lookupProvider(EmptyLeaf.EMPTY_LAYOUT);
		return new EmptyLeaf();
	}

	public final GameSettingsHolder newBadgeLayer() {
		return new GameSettingsHolder((TextInputTheme)lookupProvider(GameSettingsHolder.SETTINGS_FACTORY));
	}

	public final LabelPanel newCircleLayer() {
		return new LabelPanel((InputViewBuilder)lookupProvider(LabelPanel.EMPTY_PADDING));
	}

	public final StyleSheet newGradientLayer() {
		return new StyleSheet((TextStyleLoader)lookupProvider(StyleSheet.DEFAULT_ICON));
	}

	public final StyleSheet defaultGradientLayer() {
		return newGradientLayer();
	}

	/** What a button is made from: the button look that the theme registered for labelled buttons. */
	public final Resources getResources() {
		return new Resources((LabelLayout)lookupProvider(IconLabelView.DEFAULT_MODE));
	}

	public final Resources buttonStyle() {
		return getResources();
	}

	/** The click sound of the theme's labelled buttons. */
	public final SoundPlayer clickSound() {
		return ((LabelLayout)lookupProvider(IconLabelView.DEFAULT_MODE)).context;
	}

	/** The sound of the theme's message dialogs, which an error popup plays as it opens. */
	public final SoundPlayer alertSound() {
		return ((AbstractStyleSpec)lookupProvider(DialogNode.LAYOUT_TYPE)).sound;
	}

	public final Resources getButtonStyle() {
		return getResources();
	}

	public final Resources buttonResources() {
		return getResources();
	}

	public final Resources newResources() {
		return getResources();
	}

	public final TextMeasurer parseFontWithStyle(String size, String style) {
		return fontFor(size, style);
	}

	// The text styles of labels, under the names that screens ask for them by.
	public final StyleSheet labelStyle() {
		return newGradientLayer();
	}

	public final SelectionPanel getLabelStyle() {
		return createSelectionPanel();
	}

	/** The theme's text style as a style sheet (the same text look, with a font and colour a label may change). */
	public final StyleSheet textStyle() {
		return newGradientLayer();
	}

	/** A "key[i18n]: default text" string in the current locale. */
	public final String translate(String text) {
		return LogSettings.logger.translate(text);
	}

	/**
	 * A "key[i18n]: default text" string in the given locale, as the ballot status names the running
	 * issue (BallotPanel2; BallotPanel translates the same key with translateFor).
	 */
	public final String resolveKey(AppLocale locale, String text) {
		return LogSettings.logger.translateFor(locale, text);
	}

	public final SelectionPanel createStyle() {
		return createSelectionPanel();
	}

	public final SelectionPanel textTheme() {
		return createSelectionPanel();
	}

	/** The screen for a screen key, as the shared context builds and caches it. */
	public final DelegatingWrapper obtain(GameUtil key) {
		return MarkupText.dictionary.getCachedFont(key);
	}

	public final DelegatingWrapper create(GameUtil key) {
		return obtain(key);
	}

	/**
	 * A modal panel by its key (ModalPanel.TYPE, the bundle message panel): no code shows that
	 * panel, so this reports that it is not implemented.
	 */
	public final ModalPanel create(MessagePanelKey key) {
		throw new BitmapRuntimeException("Not implemented: " + key.name);
	}

	/**
	 * The vector shape of one icon character at the given size, as AppHelpers.createGlyphShape
	 * builds it (the progress widget's placeholder outline, 'x' at 1 by 1).
	 */
	public static AbstractLayoutSpec create(char glyph, float width, float height) {
		return AppHelpers.createGlyphShape(glyph, width, height);
	}

	public final DelegatingWrapper get(GameUtil key) {
		return obtain(key);
	}

	/** The text style of the explanatory lines under a setting: the theme's text style. */
	public final SelectionPanel descriptionStyle() {
		return createSelectionPanel();
	}

	public final StyleSheet createLabelStyle() {
		return newGradientLayer();
	}

	public final StyleSheet newStyleSheet() {
		return newGradientLayer();
	}

	public final StyleSheet createStyleSheet() {
		return newGradientLayer();
	}

	public final StyleSheet getStyleSheet() {
		return newGradientLayer();
	}

	public final StyleSheet newStyle() {
		return newGradientLayer();
	}

	public final StyleSheet newLabelStyle() {
		return newGradientLayer();
	}

	public final StyleSheet newTextStyle() {
		return newGradientLayer();
	}

	/** A new text block in the theme's text style, which callers may then change. */
	public final SelectionPanel createSelectionPanel() {
		return new SelectionPanel((TextStyleLoader)lookupProvider(SelectionPanel.DEFAULT_ICON));
	}

	public final SelectionPanel getSelectionPanel() {
		return createSelectionPanel();
	}

	public final SelectionPanel createTextBlock() {
		return createSelectionPanel();
	}

	public final SelectionPanel getTextStyle() {
		return createSelectionPanel();
	}

	public final TextBlockView getLinkStyle() {
		return newProgressLayer();
	}

	public final TextMeasurer headerFont() {
		return getLargeFont();
	}

	public final TextMeasurer textRenderer() {
		return getDefaultFont();
	}

	public final TextMeasurer captionStyle() {
		return getDefaultFont();
	}

	// The theme's empty layout for an AlignedLayout.
	public final EmptyLayout2 newEmptyLayout() {
		return newBlurEffect();
	}

	// The same theme parts under the names that other screens and panels build them by.
	public final IconLabelView createButtonStyle() {
		return newShadowLayer();
	}

	public final IconLabelView createIconLabelView() {
		return newShadowLayer();
	}

	public final LabelPanel createTextBuffer() {
		return newCircleLayer();
	}

	/** The style of single-line input fields: the text buffer style. */
	public final LabelPanel inputStyle() {
		return createTextBuffer();
	}

	public final TextCellRenderer createTextRenderer() {
		return newFooterBlock();
	}

	public final TextCellRenderer createTextCellRenderer() {
		return newFooterBlock();
	}

	public final TableBlock createTableBlock() {
		return newTableBlock();
	}

	public final TextBoxPanel createTextBoxPanel() {
		return newBorderLayer();
	}

	public final ListModel createModel() {
		return newBoxLayer();
	}

	public final ListModel createWidget() {
		return newBoxLayer();
	}

	public final ListModel comboStyle() {
		return getComboStyle();
	}

	public final ExtendedFsView createFileView() {
		return newSectionBlock();
	}

	public final ExtendedFsView getFsView() {
		return newSectionBlock();
	}

	/** The box style of a screen's root box (CameraController's RootContent): the section box, as createFileView. */
	public final ExtendedFsView getRootContent() {
		return newSectionBlock();
	}

	public final TextBlockView createTextBlockView() {
		return newProgressLayer();
	}

	public final SelectionPanel createSelection() {
		return createSelectionPanel();
	}

	/** The header block that a kind-0 ShadowLabel starts with (its layout root is a SettingsView). */
	public final Markup createDefaultLayout() {
		return newHeaderBlock();
	}

	public final SoundPlayer createSound() {
		return clickSound();
	}

	public final SoundPlayer getClickSound() {
		return clickSound();
	}

	public final TextMeasurer defaultFont() {
		return getDefaultFont();
	}

	/** The font that a popup's prompt is sized from (ChoiceStatus scales it to a pixel size, ScaledFont.of). */
	public final TextMeasurer fontSource() {
		return getDefaultFont();
	}

	public final TextMeasurer createTextMeasurer() {
		return getDefaultFont();
	}

	public final TextMeasurer createMeasurer() {
		return getDefaultFont();
	}

	public final EmptyLayout createEmptyLayout() {
		return newFlipEffect();
	}

	public final NoOpHandler getContext() {
		return newSeparatorLayer();
	}

	public final Resources getIconButtonStyle() {
		return getResources();
	}

	public final IconLabelView newLabelView() {
		return newShadowLayer();
	}

	public final LabelPanel getInputStyle() {
		return newCircleLayer();
	}

	public final LabelPanel getTextFieldStyle() {
		return newCircleLayer();
	}

	public final LabelPanel newInputLayer() {
		return newCircleLayer();
	}

	public final LabelPanel textFieldModel() {
		return newCircleLayer();
	}

	public final ListModel getListModel() {
		return newBoxLayer();
	}

	public final ListModel getSelectBoxStyle() {
		return selectBoxStyle();
	}

	public final TextCellRenderer linkStyle() {
		return newFooterBlock();
	}

	public final SelectionPanel newPlainLayer() {
		return createSelectionPanel();
	}

	public final SelectionPanel labelModel() {
		return createSelectionPanel();
	}

	public final NoOpListener getNoOpListener() {
		return newSlideEffect();
	}

	public final ChildWidget getWindowHost() {
		return newRoundedLayer();
	}

	public final ChildWidget getWindowSkin() {
		return newRoundedLayer();
	}

	public final ChildWidget frameStyle() {
		return newRoundedLayer();
	}

	public final EmptyScrollModel paddingStyle() {
		return newPanEffect();
	}

	public final EmptyNode panelModel() {
		return newFadeEffect();
	}

	/** The sound player that the theme's labels and buttons are given. */
	public final SoundPlayer getSound() {
		return clickSound();
	}

	public final SoundPlayer getSoundPlayer() {
		return clickSound();
	}

	public final TextCellRenderer createCellRenderer() {
		return newFooterBlock();
	}

	public final ChildWidget createChild() {
		return newRoundedLayer();
	}

	public final ChildWidget getRootPanel() {
		return newRoundedLayer();
	}

	public final ChildWidget skin() {
		return newRoundedLayer();
	}

	public final ChildWidget windowSkin() {
		return newRoundedLayer();
	}

	public final ChildWidget createWindowFactory() {
		return newRoundedLayer();
	}

	public final TableBlock createRenderState() {
		return newTableBlock();
	}

	public final TableBlock getTableBlock() {
		return newTableBlock();
	}

	public final TableBlock getWindowStyle() {
		return newTableBlock();
	}

	public final Resources createResources() {
		return getResources();
	}

	public final Resources resources() {
		return getResources();
	}

	public final IconLabelView createTheme() {
		return newShadowLayer();
	}

	public final IconLabelView newButtonStyle() {
		return newShadowLayer();
	}

	public final IconLabelView icon() {
		return newShadowLayer();
	}

	public final IconLabelView getReportIcon() {
		return newShadowLayer();
	}

	public final ExtendedFsView getCoinsButton() {
		return newSectionBlock();
	}

	public final ExtendedFsView getScrollStyle() {
		return newSectionBlock();
	}

	public final ExtendedFsView newFsView() {
		return newSectionBlock();
	}

	public final SettingsView getNoteStyle() {
		return newHeaderBlock();
	}

	public final SettingsView settingsView() {
		return newHeaderBlock();
	}

	public final TextBlockView getTextBlockView() {
		return newProgressLayer();
	}

	public final TextBlockView textBlockStyle() {
		return newProgressLayer();
	}

	public final ListModel newTextWidget() {
		return newBoxLayer();
	}

	public final SoundPlayer createSoundPlayer() {
		return clickSound();
	}

	public final SoundPlayer sound() {
		return clickSound();
	}

	public final TextMeasurer regularFont() {
		return getDefaultFont();
	}

	public final TextMeasurer getTitleMeasurer() {
		return getTitleFont();
	}

	public final ScrollingLabel infoStyle() {
		return newMarginLayer();
	}

	/** The style of a settings row's help text, as hintStyle. */
	public final ScrollingLabel createScrollState() {
		return hintStyle();
	}

	/** Headers are set in a header block, the model that a kind 0 ShadowLabel reads its text from. */
	public final SettingsView headerStyle() {
		return newHeaderBlock();
	}

	/** The label style of a section header: the label style in the title font. */
	public final StyleSheet headerLabelStyle() {
		StyleSheet style = newGradientLayer();
		style.font = getTitleFont();
		return style;
	}

	/** The theme's text block drawn in the title font. */
	public final SelectionPanel getTitleStyle() {
		SelectionPanel style = createSelectionPanel();
		style.painter = getTitleFont();
		return style;
	}

	// The style that a text widget made with only its text starts with.
	public final StyleSheet createContext() {
		return newGradientLayer();
	}

	public final StyleSheet bodyStyle() {
		return newGradientLayer();
	}

	public final StyleSheet defaultTextStyle() {
		return newGradientLayer();
	}

	public final StyleSheet createFont() {
		return newGradientLayer();
	}

	public final LabelPanel createLabelPanel() {
		return newCircleLayer();
	}

	public final LabelPanel newLabelPanel() {
		return newCircleLayer();
	}

	public final LabelPanel textFieldStyle() {
		return newCircleLayer();
	}

	public final ExtendedFsView sectionStyle() {
		return newSectionBlock();
	}

	public final ExtendedFsView getPanelStyle() {
		return newSectionBlock();
	}

	public final SettingsView getSettingsView() {
		return newHeaderBlock();
	}

	public final SettingsView createSettingsView() {
		return newHeaderBlock();
	}

	/** The header block under the names that a framed ranking label and a store header read it by. */
	public final SettingsView createSettingsLayout() {
		return newHeaderBlock();
	}

	public final SettingsView shadowLabelStyle() {
		return newHeaderBlock();
	}

	/** The theme's text style, for a label of running text or a coloured time label. */
	public final SelectionPanel getTextFont() {
		return createSelectionPanel();
	}

	public final SelectionPanel createPanel() {
		return createSelectionPanel();
	}

	public final IconLabelView createIconLabel() {
		return newShadowLayer();
	}

	public final IconLabelView newIconLabel() {
		return newShadowLayer();
	}

	public final ChildWidget windowStyle() {
		return newRoundedLayer();
	}

	public final ChildWidget getChildWidget() {
		return newRoundedLayer();
	}

	public final ChildWidget newFrame() {
		return newRoundedLayer();
	}

	public final ChildWidget createChildWidget() {
		return newRoundedLayer();
	}

	/** The framed panel of a dialog (statistics, support): the same frame as panelStyle. */
	public final ChildWidget dialogStyle() {
		return newRoundedLayer();
	}

	/** The framed panel that option panels and screens are set in. */
	public final ChildWidget panelStyle() {
		return newRoundedLayer();
	}

	public final ChildWidget tableStyle() {
		return newRoundedLayer();
	}

	public final ChildWidget createRoot() {
		return newRoundedLayer();
	}

	public final TextCellRenderer newLinkStyle() {
		return linkStyle();
	}

	/** The input-field look that a text buffer's rows are drawn with. */
	public final LabelPanel fieldStyle() {
		return newCircleLayer();
	}

	public final LabelPanel createTextStyle() {
		return newCircleLayer();
	}

	public final TextMeasurer getFont() {
		return getDefaultFont();
	}

	public final TextMeasurer labelFont() {
		return getDefaultFont();
	}

	public final TextMeasurer getLabelFont() {
		return getDefaultFont();
	}

	public final TextMeasurer font() {
		return getDefaultFont();
	}

	public final SelectionPanel bodyFont() {
		return createSelectionPanel();
	}

	public final TextMeasurer getBodyFont() {
		return getDefaultFont();
	}

	public final TextMeasurer mainFont() {
		return getDefaultFont();
	}

	public final TextMeasurer normalFont() {
		return getDefaultFont();
	}

	public final TextMeasurer getTextMeasurer() {
		return getDefaultFont();
	}

	public final TextMeasurer getBodyMeasurer() {
		return getDefaultFont();
	}

	public final StyleSheet textFont() {
		return newGradientLayer();
	}

	public final TextMeasurer getMeasurer() {
		return getDefaultFont();
	}

	public final TextMeasurer smallFont() {
		return getSmallFont();
	}

	public final TextMeasurer getTitleFont() {
		return getLargeFont();
	}

	// More of the fonts and styles above, under the names that other screens ask for them by.
	public final TextMeasurer boldFont() {
		return fontFor(null, "bold");
	}

	public final TextMeasurer titleFont() {
		return getLargeFont();
	}

	public final TextMeasurer headlineFont() {
		return getLargeFont();
	}

	public final TextMeasurer getUiFont() {
		return getDefaultFont();
	}

	public final SceneContext toggleStyle() {
		return getToggleStyle();
	}

	public final CanvasLayer getCanvasLayer() {
		return newCanvasLayer();
	}

	public final EmptyLayout getEmptyLayout() {
		return createEmptyLayout();
	}

	public final EmptyLayout newCard() {
		return createEmptyLayout();
	}

	public final EmptyLayout2 newBlurLayer() {
		return newBlurEffect();
	}

	public final TextButtonLayout createTextButton() {
		return newGridLayer();
	}

	public final TextCellRenderer createLinkStyle() {
		return linkStyle();
	}

	public final TextCellRenderer createFieldStyle() {
		return newFooterBlock();
	}

	public final TextCellRenderer getDefaultStyle() {
		return newFooterBlock();
	}

	public final ListModel listStyle() {
		return selectBoxStyle();
	}

	public final ListModel createListStyle() {
		return selectBoxStyle();
	}

	public final TextBlockView getListStyle() {
		return getTextBlockView();
	}

	/** The separator line style: Label(ThemeFactory) reads its bars from this theme. */
	public final Label separatorBrush() {
		return newOverlayLayer();
	}

	public final Label getSeparatorStyle() {
		return newOverlayLayer();
	}

	public final ChildWidget getSkin() {
		return skin();
	}

	public final SettingsView smallStyle() {
		return getNoteStyle();
	}

	public final SettingsView noteStyle() {
		return getNoteStyle();
	}

	/** The frame that a tab strip's children are laid out in. */
	public final NoOpHandler tabStyle() {
		return newSeparatorLayer();
	}

	/** The frame behind a draggable row, the theme's image layer. */
	public final FrameRenderer createRowStyle() {
		return newImageLayer();
	}

	/** The plain frame source that a widget with no style of its own is laid out by. */
	public final NoOpListener getStyle() {
		return getNoOpListener();
	}

	/** The provider registered under the given key, as lookupProvider. */
	public final ActionSupplier getStyle(ModeDispatcher2 key) {
		return lookupProvider(key);
	}

	/** The look of a multi-line text area, the same as an input's badge layer. */
	public final GameSettingsHolder areaStyle() {
		return newBadgeLayer();
	}

	public final SliderRenderer imageStyle() {
		return newThumbnailLayer();
	}

	public final StyleSheet defaultStyle() {
		return defaultTextStyle();
	}

	public final ExtendedFsView getSectionStyle() {
		return sectionStyle();
	}

	/** The click sound that a LabelLayout built by hand takes after its gapping. */
	public final SoundPlayer getButtonSkin() {
		return clickSound();
	}

	public final SoundPlayer buttonGrabListener() {
		return clickSound();
	}

	// A LabelLayout built by hand takes the theme's button sound after its gapping and then its
	// fonts; the screens read them under these names too. The theme has one button sound.

	public final SoundPlayer buttonTheme() {
		return clickSound();
	}

	public final SoundPlayer baseColor() {
		return clickSound();
	}

	public final SoundPlayer getAltSoundPlayer() {
		return clickSound();
	}

	public final TextMeasurer primaryColor() {
		return getDefaultFont();
	}

	public final TextMeasurer buttonSkin() {
		return getDefaultFont();
	}

	/** The look of a CrossfadeContainer, the group style that newSpinnerLayer builds. */
	public final ByteStateHandler getPalette() {
		return newSpinnerLayer();
	}

	/** The look of a SettingsActionButton key field. */
	public final GameSettingsHolder getInputFont() {
		return newBadgeLayer();
	}

	public final EmptyRenderer newBackgroundEffect() {
		NullMetadataProvider provider = (NullMetadataProvider)lookupProvider(EmptyRenderer.EMPTY_CONFIG);
		return new EmptyRenderer();
	}

	public final EmptyLayout2 newBlurEffect() {
		DescriptorProvider provider = (DescriptorProvider)lookupProvider(EmptyLayout2.KEY);
		return new EmptyLayout2();
	}

	public final NoOpRenderer newZoomEffect() {
		NoOpMarker provider = (NoOpMarker)lookupProvider(NoOpRenderer.KEY);
		return new NoOpRenderer();
	}

	public final EmptyNode newFadeEffect() {
		EmptyProvider provider = (EmptyProvider)lookupProvider(EmptyNode.DEFAULT_KEY);
		return new EmptyNode();
	}

	public final EmptyScrollModel newPanEffect() {
		TypeInfoProvider provider = (TypeInfoProvider)lookupProvider(EmptyScrollModel.NO_OP_TAG);
		return new EmptyScrollModel();
	}

	public final NoOpListener newSlideEffect() {
		ToolIconProvider provider = (ToolIconProvider)lookupProvider(NoOpListener.ID);
		return new NoOpListener();
	}

	public final EmptyLayout newFlipEffect() {
		PassThroughFilter provider = (PassThroughFilter)lookupProvider(EmptyLayout.ZERO);
		return new EmptyLayout();
	}

	/**
	 * Returns null when nothing was registered under the key, and the typed factory methods then
	 * pass that null on to their constructors.
	 */
	public final ActionSupplier lookupProvider(Object nc) {
		synchronized (lock) {
			return (ActionSupplier)((ProbingObjectMap)this.cache.store).get(nc);
		}
	}

	public final ActionSupplier lookup(Object key) {
		return lookupProvider(key);
	}

	public Drawable voidDrawable() {
		return NoOpListener3.INSTANCE;
	}

	public Drawable nullDrawable() {
		return NoOpListener3.INSTANCE;
	}

	public Drawable blankDrawable() {
		return NoOpListener3.INSTANCE;
	}

	public Drawable defaultDrawable() {
		return NoOpListener3.INSTANCE;
	}

	/** What an image button shows until its own picture has loaded: a plain placeholder. */
	public Drawable placeholderIcon() {
		return blankDrawable();
	}

	public Drawable stateDrawable(boolean flag) {
		return NoOpListener3.INSTANCE;
	}

	public boolean isOpaque() {
		return false;
	}

	public SoundPlayer getOuterPadding() {
		return SoundPlayer.DEFAULT_PLAYER;
	}

	public SoundPlayer getInnerPadding() {
		return SoundPlayer.DEFAULT_PLAYER;
	}

	public SoundPlayer getMarginPadding() {
		return SoundPlayer.DEFAULT_PLAYER;
	}

	public Position outerView() {
		return null;
	}

	public Position innerView() {
		return null;
	}

	/**
	 * Compass and screen-relative names are treated the same, so NORTH and UP both resolve to
	 * topView().
	 */
	public final Position viewForDirection(Direction qq) {
		switch (qq ) {
			case NORTH:
			case UP:
				return topView();
			case EAST:
			case RIGHT:
				return rightView();
			case SOUTH:
			case DOWN:
				return bottomView();
			case WEST:
			case LEFT:
				return leftView();
			default:
				ThrowHelper.throwWithMessage(qq, "Direction not implemented: ");
				return null;
		}
	}

	public Position leftView() {
		return null;
	}

	public Position rightView() {
		return null;
	}

	public Position topView() {
		return null;
	}

	public Position bottomView() {
		return null;
	}

	public Position centerView() {
		return null;
	}

	public Position startView() {
		return null;
	}

	public Position endView() {
		return null;
	}

	public Position ascendingView() {
		return null;
	}

	public Position descendingView() {
		return null;
	}

	/**
	 * The cursor that a clickable label pushes while the pointer is over it. Like the other cursor
	 * views of the base theme it is null, which leaves the platform's own cursor in place.
	 */
	public Position getHandCursor() {
		return null;
	}

	public static TextStyle parseTextStyle(String tag) {
		if (tag == null) {
			return null;
		}

		if ("".equals(tag)) {
			return null;
		}

		// read attributes from tag
		String[] i = tag.split(",");

		// Only the first field chooses the style. "plain" returns null, so fontFor leaves the font
		// unwrapped.
		if ("plain".equalsIgnoreCase(i[0])) {
			return null;
		}
		if ("shadow".equalsIgnoreCase(i[0])) {
			TextStyle attrs = TextStyle.create();
			// The shadow colour is the int with only the sign bit set, and the angle is 3*PI/4
			// radians.
			attrs.shadowColor = FixedValue.of(Integer.MIN_VALUE);
			// 3*PI/4
			attrs.shadowAngle = 2.3561945F;
			attrs.shadowSmooth = true;
			return attrs;
		}
		if ("bold".equalsIgnoreCase(i[0])) {
			TextStyle attrs = TextStyle.create();
			attrs.bold = true;
			return attrs;
		}
		// "outline" on its own gives opaque black (-16777216 is 0xFF000000). A colour that fails
		// to parse becomes -1, which is opaque white.
		if ("outline".equalsIgnoreCase(i[0])) {
			if (i.length >= 2) {
				TextStyle attrs = TextStyle.create();
				String string2 = i[1];
				int rgb;
				try {
					rgb = ColorParser.parse(string2);
				} catch (Exception e) {
					rgb = -1;
				}
				attrs.setOutlineColor(rgb);
				return attrs;
			}
			TextStyle attrs = TextStyle.create();
			attrs.setOutlineColor(-16777216);
			return attrs;
		}
		if ("engrave".equalsIgnoreCase(i[0])) {
			// Needs a second field, so a bare "engrave" throws ArrayIndexOutOfBoundsException. A
			// true flag sets the full relief with true, and any other value sets the simple relief
			// with true.
			boolean bl = Boolean.parseBoolean(i[1]);
			if (bl) {
				TextStyle attrs = TextStyle.create();
				attrs.setRelief(true);
				return attrs;
			}
			TextStyle attrs = TextStyle.create();
			attrs.setSimpleRelief(true);
			return attrs;
		}
		if ("emboss".equalsIgnoreCase(i[0])) {
			// Mirror of engrave with false passed in, and it needs the same second field.
			boolean bl = Boolean.parseBoolean(i[1]);
			if (bl) {
				TextStyle attrs = TextStyle.create();
				attrs.setRelief(false);
				return attrs;
			}
			TextStyle attrs = TextStyle.create();
			attrs.setSimpleRelief(false);
			return attrs;
		}
		// Glow defaults to -1, opaque white, both when the colour is missing and when it fails to
		// parse.
		if ("glow".equalsIgnoreCase(i[0])) {

			if (i.length >= 2) {
				TextStyle attrs = TextStyle.create();
				String string2 = i[1];
				int rgb;
				try {
					rgb = ColorParser.parse(string2);
				} catch (Exception e) {
					rgb = -1;
				}
				attrs.glowColor = FixedValue.of(rgb);
				return attrs;
			}
			TextStyle attrs = TextStyle.create();
			attrs.glowColor = FixedValue.of(-1);
			return attrs;
		}
		ThrowHelper.throwWithPrefix(i[0], "Unknown style: ");
		return null;
	}

	public static AbstractEffect parseTransition(String transition) {
		if (transition == null) {
			return AbstractEffect.DEFAULT_EFFECT;
		}

		if ("".equals(transition)) {
			return AbstractEffect.DEFAULT_EFFECT;
		}

		// read attributes from tag
		String[] i = transition.split(",");

		// Durations are given in seconds and rounded to milliseconds: "color,0.25,…" gives 250 ms.
		// With no duration the default is 1000 ms. A colour that fails to parse falls back to
		// opaque white; when the colour is omitted it is opaque black.
		if ("color".equalsIgnoreCase(i[0])) {
			if (i.length >= 3) {
				double d1 = Double.parseDouble(i[1]) * 1000.0;
				long duration = Math.round(d1);
				Easing curve = AbstractTimedAnimation.DEFAULT_INTERPOLATOR;

				String string2 = i[2];
				int rgb;
				try {
					rgb = ColorParser.parse(string2);
				} catch (Exception e) {
					rgb = 0xFF_FF_FF_FF;
				}
				return FrameIndicator.create(duration, curve, rgb);
			}
			if (i.length >= 2) {
				double d1 = Double.parseDouble(i[1]) * 1000.0;
				long duration = Math.round(d1);
				Easing curve = AbstractTimedAnimation.DEFAULT_INTERPOLATOR;

				return FrameIndicator.create(duration, curve, 0xFF_00_00_00);
			}
			Easing curve = AbstractTimedAnimation.DEFAULT_INTERPOLATOR;
			return FrameIndicator.create(1000L, curve, 0xFF_00_00_00);
		}
		if ("alpha".equalsIgnoreCase(i[0])) {
			if (i.length >= 2) {
				double d1 = Double.parseDouble(i[1]) * 1000.0;
				long duration = Math.round(d1);
				Easing curve = AbstractTimedAnimation.DEFAULT_INTERPOLATOR;
				FadeTransition fade = new FadeTransition();
				fade.duration = duration;
				fade.interpolator = curve;
				fade.alpha = 0;
				return fade;
			}
			Easing curve = AbstractTimedAnimation.DEFAULT_INTERPOLATOR;
			FadeTransition fade = new FadeTransition();
			fade.duration = 1000L;
			fade.interpolator = curve;
			fade.alpha = 0;
			return fade;
		}
		if ("expand".equalsIgnoreCase(i[0])) {
			if (i.length >= 3) {
				double d1 = Double.parseDouble(i[1]) * 1000.0;
				long duration = Math.round(d1);
				Easing curve = AbstractTimedAnimation.DEFAULT_INTERPOLATOR;
				// The scale is given as a fraction and stored as a percentage: "expand,0.5,0.8"
				// gives 500 ms with both scales at 80. Without a scale both values are 0.
				float minScale = Float.parseFloat(i[2]) * 100.0F;
				int round = AbstractValueModel.roundToInt(minScale);
				return ExpandTransition.create(duration,
													 curve,
													 round,
													 round);
			}
			if (i.length >= 2) {
				double d1 = Double.parseDouble(i[1]) * 1000.0;
				long duration = Math.round(d1);
				Easing curve = AbstractTimedAnimation.DEFAULT_INTERPOLATOR;
				int round = 0;
				return ExpandTransition.create(duration,
													 curve,
													 round,
													 round);
			}
			Easing curve = AbstractTimedAnimation.DEFAULT_INTERPOLATOR;
			int round = 0;
			return ExpandTransition.create(1000L,
												 curve,
												 round,
												 round);
		}
		if ("flying".equalsIgnoreCase(i[0])) {
			// The direction letter is checked before the duration, so a bad letter throws even
			// when the duration is valid. The 3-field branch below dereferences d, which is only
			// set when a third field exists.
			CompassDirection d = null;
			if (i.length >= 3) {
				char ch = i[2].charAt(0);
				switch (ch ) {
					case 'n':
						d = CompassDirection.NORTH;
						break;
					case 'N':
						d = CompassDirection.NORTH;
						break;
					case 'e':
						d = CompassDirection.EAST;
						break;
					case 'E':
						d = CompassDirection.EAST;
						break;
					case 's':
						d = CompassDirection.SOUTH;
						break;
					case 'S':
						d = CompassDirection.SOUTH;
						break;
					case 'w':
						d = CompassDirection.WEST;
						break;
					case 'W':
						d = CompassDirection.WEST;
						break;
					default:
						ThrowHelper.throwWithPrefix(i[2], "Direction not implemented: ");
						return null;
				}
			}
			if (i.length >= 3) {
				double d1 = Double.parseDouble(i[1]) * 1000.0;
				long duration = Math.round(d1);

				Easing curve = AbstractTimedAnimation.DEFAULT_INTERPOLATOR;
				return SlideTransition.create(duration,
													 curve,
													 d.degrees);
			}
			if (i.length >= 2) {
				double d1 = Double.parseDouble(i[1]) * 1000.0;
				long duration = Math.round(d1);
				Easing curve = AbstractTimedAnimation.DEFAULT_INTERPOLATOR;
				return SlideTransition.create(duration,
													 curve,
													 SlideTransition.DEFAULT_DIRECTION.degrees);
			}
			Easing curve = AbstractTimedAnimation.DEFAULT_INTERPOLATOR;
			return SlideTransition.create(1000L,
												 curve,
												 SlideTransition.DEFAULT_DIRECTION.degrees);
		}
		// The named presets return the shared static instances; any later arguments in the tag are
		// ignored.
		if ("popper".equalsIgnoreCase(i[0])) {
			return popperTransition;
		}
		if ("linear".equalsIgnoreCase(i[0])) {
			return linearTransition;
		}
		if ("linear_fast".equalsIgnoreCase(i[0])) {
			return linearFastTransition;
		}
		ThrowHelper.throwWithPrefix(i[0], "Unknown transition: ");
		return null;
	}

	public static LabelPosition parseTextAlign(String tag) {
		if (tag == null) {
			return LabelPosition.TEXT_L_VIEW_L;
		}

		if ("".equals(tag)) {
			return LabelPosition.TEXT_L_VIEW_L;
		}

		// read attributes from tag
		String[] i = tag.split(",");

		LabelPosition position;
		// The first character gives the view side and the second field gives the text side. "l,r"
		// is text right with view left, so a one-field "l" or "r" tag throws. 'T' maps to TEXT_B
		// and 'B' maps to TEXT_T, and only the first field is read for these two.
		switch (i[0].charAt(0) ) {
			case 'L':
			case 'l':
				switch (i[1].charAt(0) ) {
					case 'L':
					case 'l':
						position = LabelPosition.TEXT_L_VIEW_L;
						break;
					case 'R':
					case 'r':
						position = LabelPosition.TEXT_R_VIEW_L;
						break;
					case 'C':
					case 'c':
						position = LabelPosition.TEXT_C_VIEW_L;
						break;
					default:
						// An unknown alignment logs a warning and returns null instead of
						// throwing, unlike the style and transition parsers.
						DebugLog.warn("Align no implemented: ".concat(tag));
						return null;
				}
				break;
			case 'R':
			case 'r':
				switch (i[1].charAt(0) ) {
					case 'L':
					case 'l':
						position = LabelPosition.TEXT_L_VIEW_R;
						break;
					case 'R':
					case 'r':
						position = LabelPosition.TEXT_R_VIEW_R;
						break;
					case 'C':
					case 'c':
						position = LabelPosition.TEXT_C_VIEW_R;
						break;
					default:
						DebugLog.warn("Align no implemented: ".concat(tag));
						return null;
				}
				break;
			case 'T':
			case 't':
				position = LabelPosition.TEXT_B;
				break;
			case 'B':
			case 'b':
				position = LabelPosition.TEXT_T;
				break;
			default:
				DebugLog.warn("Align no implemented: ".concat(tag));
				return null;
		}

		return position;
	}

	/**
	 * The match is on the whole string, case-insensitive, not a prefix; null or empty gives
	 * POPULAR, and anything unknown logs a warning and returns null.
	 */
	public static FitMode parseJustify(String tag) {
		if (tag == null) {
			return FitMode.POPULAR;
		}

		if ("".equals(tag)) {
			return FitMode.POPULAR;
		}

		if ("P".equalsIgnoreCase(tag)) {
			return FitMode.POPULAR;
		}
		if ("PO".equalsIgnoreCase(tag)) {
			return FitMode.POPULAR_OPPOSITE;
		}

		if ("N".equalsIgnoreCase(tag)) {
			return FitMode.NATURAL;
		}
		if ("NO".equalsIgnoreCase(tag)) {
			return FitMode.NATURAL_OPPOSITE;
		}

		if ("C".equalsIgnoreCase(tag)) {
			return FitMode.CENTRED;
		}

		DebugLog.warn("Unknown justify: ".concat(tag));
		return null;
	}

	public static Orientation parseOrientation(String tag) {
		if (tag == null) {
			return Orientation.VERTICAL;
		}

		if ("".equals(tag)) {
			return Orientation.VERTICAL;
		}

		Orientation orientation;
		// Only the first character counts, so "horizontal" and "h" both give HORIZONTAL.
		switch (tag.charAt(0) ) {
			case 'h':
			case 'H':
				orientation = Orientation.HORIZONTAL;
				break;
			case 'v':
			case 'V':
				orientation = Orientation.VERTICAL;
				break;
			default:
				DebugLog.warn("Orientation no implemented: ".concat(tag));
				return null;
		}

		return orientation;
	}

	// offsets given in the tag are relative to (x1, y1)
	public static Drawable buildViewWithBounds(Canvas2 frame, String tag, int x1, int y1, int width, int height) {
		if (frame == null) {
			return NoOpListener3.INSTANCE;
		}

		if (tag == null) {
			return NoOpListener3.INSTANCE;
		}

		if ("".equals(tag)) {
			return NoOpListener3.INSTANCE;
		}

		if (tag.startsWith("movie") || tag.startsWith("anime")) {
			return (AnimatedDrawable)DrawableFactory.createAnimation(frame, tag);
		}

		// read attributes from tag
		String[] i = tag.split(",");
		if ("blank".equalsIgnoreCase(i[0])) {
			return NoOpListener3.INSTANCE;
		}
		if ("color".equalsIgnoreCase(i[0])) {
			String string = i[1];
			int rgb;
			try {
				rgb = ColorParser.parse(string);
			} catch (Exception e) {
				rgb = -1;
			}
			return new ModeRenderer(rgb);
		}
		if ("image".equalsIgnoreCase(i[0])) {
			if (i.length == 1) {
				// A bare "image" that covers the whole frame returns the frame itself rather than
				// a wrapper; any other bounds make a sub-rectangle, e.g. x1=4, y1=0, width=10
				// gives ImageDrawable(4, 0, 10, height, frame).
				if (x1 == 0 && y1 == 0 && width == frame.getWidth() && height == frame.getHeight()) {
					return frame;
				}
				return new ImageDrawable(x1, y1, width, height, frame);
			}
			// Five fields are required once any is present: "image,2,3" throws
			// ArrayIndexOutOfBoundsException. Offsets shift by (x1, y1) but width and height are
			// taken as given, so "image,2,3,16,8" with x1=10, y1=20 covers (12, 23) to (28, 31).
			int offsetX = Integer.parseInt(i[1]);
			int offsetY = Integer.parseInt(i[2]);
			int imageWidth = Integer.parseInt(i[3]);
			int imageHeight = Integer.parseInt(i[4]);
			return new ImageDrawable(offsetX + x1, offsetY + y1, imageWidth, imageHeight, frame);
		}
		// The branches are tried from the longest field count down, so a trailing boolean is only
		// read when the count puts it in that slot. Counts of 8 and 7 give absolute x and y cuts;
		// 6 and 5 give four x cuts spanning the full height; 4 and 3 give two inner x cuts between
		// x1 and x1 + width. Fewer than three fields throws.
		if ("patch3H".equalsIgnoreCase(i[0])) {
			if (i.length >= 8) {
				int capture1 = Integer.parseInt(i[1]);
				int capture2 = Integer.parseInt(i[2]);
				int capture3 = Integer.parseInt(i[3]);
				int capture4 = Integer.parseInt(i[4]);
				int capture5 = Integer.parseInt(i[5]);
				int capture6 = Integer.parseInt(i[6]);
				boolean background = Boolean.parseBoolean(i[7]);
				// The final byte picks the axis: 0 for the horizontal patch, 1 for the vertical.
				return new SplitLayout(frame, capture1 + x1, capture2 + x1, capture3 + x1, capture4 + x1, capture5 + y1, capture6 + y1, background, (byte)0);
			}
			if (i.length >= 7) {
				int capture1 = Integer.parseInt(i[1]);
				int capture2 = Integer.parseInt(i[2]);
				int capture3 = Integer.parseInt(i[3]);
				int capture4 = Integer.parseInt(i[4]);
				int capture5 = Integer.parseInt(i[5]);
				int capture6 = Integer.parseInt(i[6]);
				return new SplitLayout(frame, capture1 + x1, capture2 + x1, capture3 + x1, capture4 + x1, capture5 + y1, capture6 + y1, false, (byte)0);
			}
			if (i.length >= 6) {
				int edge1 = Integer.parseInt(i[1]);
				int edge2 = Integer.parseInt(i[2]);
				int edge3 = Integer.parseInt(i[3]);
				int edge4 = Integer.parseInt(i[4]);
				boolean background = Boolean.parseBoolean(i[5]);
				return new SplitLayout(frame, edge1 + x1, edge2 + x1, edge3 + x1, edge4 + x1, y1, y1 + height, background, (byte)0);
			}
			if (i.length >= 5) {
				int edge1 = Integer.parseInt(i[1]);
				int edge2 = Integer.parseInt(i[2]);
				int edge3 = Integer.parseInt(i[3]);
				int edge4 = Integer.parseInt(i[4]);
				return new SplitLayout(frame, edge1 + x1, edge2 + x1, edge3 + x1, edge4 + x1, y1, y1 + height, false, (byte)0);
			}
			if (i.length >= 4) {
				int edge1 = Integer.parseInt(i[1]);
				int edge2 = Integer.parseInt(i[2]);
				boolean background = Boolean.parseBoolean(i[3]);
				// With x1=0 and width=100, "patch3H,10,90" splits columns at 0, 10, 90 and 100,
				// and the rows run from y1 to y1 + height.
				return new SplitLayout(frame, x1, x1 + edge1, x1 + edge2, x1 + width, y1, y1 + height, background, (byte)0);
			}
			int edge1 = Integer.parseInt(i[1]);
			int edge2 = Integer.parseInt(i[2]);
			return new SplitLayout(frame, x1, x1 + edge1, x1 + edge2, x1 + width, y1, y1 + height, false, (byte)0);
		}
		// Same field-count ladder as patch3H, with the cuts going to the y axis. Counts of 8 and 7
		// still add x1 to the first two numbers, so those two are x bounds and the last four are y
		// cuts.
		if ("patch3V".equalsIgnoreCase(i[0])) {
			if (i.length >= 8) {
				int capture1 = Integer.parseInt(i[1]);
				int capture2 = Integer.parseInt(i[2]);
				int capture3 = Integer.parseInt(i[3]);
				int capture4 = Integer.parseInt(i[4]);
				int capture5 = Integer.parseInt(i[5]);
				int capture6 = Integer.parseInt(i[6]);
				boolean background = Boolean.parseBoolean(i[7]);
				return new SplitLayout(frame, capture1 + x1, capture2 + x1, capture3 + y1, capture4 + y1, capture5 + y1, capture6 + y1, background, (byte)1);
			}
			if (i.length >= 7) {
				int capture1 = Integer.parseInt(i[1]);
				int capture2 = Integer.parseInt(i[2]);
				int capture3 = Integer.parseInt(i[3]);
				int capture4 = Integer.parseInt(i[4]);
				int capture5 = Integer.parseInt(i[5]);
				int capture6 = Integer.parseInt(i[6]);
				return new SplitLayout(frame, capture1 + x1, capture2 + x1, capture3 + y1, capture4 + y1, capture5 + y1, capture6 + y1, false, (byte)1);
			}
			if (i.length >= 6) {
				int edge1 = Integer.parseInt(i[1]);
				int edge2 = Integer.parseInt(i[2]);
				int edge3 = Integer.parseInt(i[3]);
				int edge4 = Integer.parseInt(i[4]);
				boolean background = Boolean.parseBoolean(i[5]);
				return new SplitLayout(frame, x1, x1 + width, y1 + edge1, y1 + edge2, y1 + edge3, y1 + edge4, background, (byte)1);
			}
			if (i.length >= 5) {
				int edge1 = Integer.parseInt(i[1]);
				int edge2 = Integer.parseInt(i[2]);
				int edge3 = Integer.parseInt(i[3]);
				int edge4 = Integer.parseInt(i[4]);
				return new SplitLayout(frame, x1, x1 + width, y1 + edge1, y1 + edge2, y1 + edge3, y1 + edge4, false, (byte)1);
			}
			if (i.length >= 4) {
				int edge1 = Integer.parseInt(i[1]);
				int edge2 = Integer.parseInt(i[2]);
				boolean background = Boolean.parseBoolean(i[3]);
				// With y1=0 and height=60, "patch3V,5,55" splits rows at 0, 5, 55 and 60 across
				// the full width.
				return new SplitLayout(frame, x1, x1 + width, y1, y1 + edge1, y1 + edge2, y1 + height, background, (byte)1);
			}
			int edge1 = Integer.parseInt(i[1]);
			int edge2 = Integer.parseInt(i[2]);
			return new SplitLayout(frame, x1, x1 + width, y1, y1 + edge1, y1 + edge2, y1 + height, false, (byte)1);
		}

		// The 8- and 7-field forms give six absolute x cuts, 6 and 5 give four inner cuts between
		// x1 and x1 + width, and the height always spans y1 to y1 + height. Fewer than five fields
		// throws.
		if ("patch5H".equalsIgnoreCase(i[0])) {
			if (i.length >= 8) {
				int capture1 = Integer.parseInt(i[1]);
				int capture2 = Integer.parseInt(i[2]);
				int capture3 = Integer.parseInt(i[3]);
				int capture4 = Integer.parseInt(i[4]);
				int capture5 = Integer.parseInt(i[5]);
				int capture6 = Integer.parseInt(i[6]);
				boolean background = Boolean.parseBoolean(i[7]);
				return new TripleSplitPanel(frame, capture1 + x1, capture2 + x1, capture3 + x1, capture4 + x1, capture5 + x1, capture6 + x1, y1, y1 + height, background, (byte)0);
			}
			if (i.length >= 7) {
				int capture1 = Integer.parseInt(i[1]);
				int capture2 = Integer.parseInt(i[2]);
				int capture3 = Integer.parseInt(i[3]);
				int capture4 = Integer.parseInt(i[4]);
				int capture5 = Integer.parseInt(i[5]);
				int capture6 = Integer.parseInt(i[6]);
				return new TripleSplitPanel(frame, capture1 + x1, capture2 + x1, capture3 + x1, capture4 + x1, capture5 + x1, capture6 + x1, y1, y1 + height, false, (byte)0);
			}
			if (i.length >= 6) {
				int edge1 = Integer.parseInt(i[1]);
				int edge2 = Integer.parseInt(i[2]);
				int edge3 = Integer.parseInt(i[3]);
				int edge4 = Integer.parseInt(i[4]);
				boolean background = Boolean.parseBoolean(i[5]);
				return new TripleSplitPanel(frame, x1, x1 + edge1, x1 + edge2, x1 + edge3, x1 + edge4, x1 + width, y1, y1 + height, background, (byte)0);
			}
			int edge1 = Integer.parseInt(i[1]);
			int edge2 = Integer.parseInt(i[2]);
			int edge3 = Integer.parseInt(i[3]);
			int edge4 = Integer.parseInt(i[4]);
			return new TripleSplitPanel(frame, x1, x1 + edge1, x1 + edge2, x1 + edge3, x1 + edge4, x1 + width, y1, y1 + height, false, (byte)0);

		}
		// Four y cuts are required and are parsed before the length check, so a shorter tag throws
		// before any panel is built; a sixth field sets the background flag.
		if ("patch5V".equalsIgnoreCase(i[0])) {
			int edge1 = Integer.parseInt(i[1]);
			int edge2 = Integer.parseInt(i[2]);
			int edge3 = Integer.parseInt(i[3]);
			int edge4 = Integer.parseInt(i[4]);
			if (i.length >= 6) {
				boolean background = Boolean.parseBoolean(i[5]);
				return new TripleSplitPanel(frame, x1, x1 + width, y1, y1 + edge1, y1 + edge2, y1 + edge3, y1 + edge4, y1 + height, background, (byte)1);
			}
			return new TripleSplitPanel(frame, x1, x1 + width, y1, y1 + edge1, y1 + edge2, y1 + edge3, y1 + edge4, y1 + height, false, (byte)1);
		}
		// The first four numbers are parsed before the length check, so at least five fields are
		// required. With 9 to 11 fields, i[1..4] are x cuts and i[5..8] are y cuts, all offset by
		// (x1, y1). With 5 to 7 fields, i[1..2] are inner x cuts and i[3..4] are inner y cuts, and
		// the outer edges come from the bounds.
		if ("patch9".equalsIgnoreCase(i[0])) {
			int edge1 = Integer.parseInt(i[1]);
			int edge2 = Integer.parseInt(i[2]);
			int edge3 = Integer.parseInt(i[3]);
			int edge4 = Integer.parseInt(i[4]);
			if (i.length >= 11) {
				int xEdge1 = Integer.parseInt(i[1]) + x1;
				int xEdge2 = Integer.parseInt(i[2]) + x1;
				int xEdge3 = Integer.parseInt(i[3]) + x1;
				int xEdge4 = Integer.parseInt(i[4]) + x1;
				int yEdge1 = Integer.parseInt(i[5]) + y1;
				int yEdge2 = Integer.parseInt(i[6]) + y1;
				int yEdge3 = Integer.parseInt(i[7]) + y1;
				int yEdge4 = Integer.parseInt(i[8]) + y1;
				boolean firstFlag = Boolean.parseBoolean(i[9]);
				boolean secondFlag = Boolean.parseBoolean(i[10]);
				return new NinePatchPainter(frame, xEdge1, xEdge2, xEdge3, xEdge4, yEdge1, yEdge2, yEdge3, yEdge4, firstFlag, secondFlag);
			}
			if (i.length >= 10) {
				int xEdge1 = Integer.parseInt(i[1]) + x1;
				int xEdge2 = Integer.parseInt(i[2]) + x1;
				int xEdge3 = Integer.parseInt(i[3]) + x1;
				int xEdge4 = Integer.parseInt(i[4]) + x1;
				int yEdge1 = Integer.parseInt(i[5]) + y1;
				int yEdge2 = Integer.parseInt(i[6]) + y1;
				int yEdge3 = Integer.parseInt(i[7]) + y1;
				int yEdge4 = Integer.parseInt(i[8]) + y1;
				boolean firstFlag = Boolean.parseBoolean(i[9]);
				return new NinePatchPainter(frame, xEdge1, xEdge2, xEdge3, xEdge4, yEdge1, yEdge2, yEdge3, yEdge4, firstFlag, false);
			}
			if (i.length >= 9) {
				int xEdge1 = Integer.parseInt(i[1]) + x1;
				int xEdge2 = Integer.parseInt(i[2]) + x1;
				int xEdge3 = Integer.parseInt(i[3]) + x1;
				int xEdge4 = Integer.parseInt(i[4]) + x1;
				int yEdge1 = Integer.parseInt(i[5]) + y1;
				int yEdge2 = Integer.parseInt(i[6]) + y1;
				int yEdge3 = Integer.parseInt(i[7]) + y1;
				int yEdge4 = Integer.parseInt(i[8]) + y1;
				return new NinePatchPainter(frame, xEdge1, xEdge2, xEdge3, xEdge4, yEdge1, yEdge2, yEdge3, yEdge4);
			}
			if (i.length >= 7) {
				// The 6- and 7-field forms put the flags in i[5] and i[6]; the 10- and 11-field
				// forms put them in i[9] and i[10].
				boolean firstFlag = Boolean.parseBoolean(i[5]);
				boolean secondFlag = Boolean.parseBoolean(i[6]);
				return new NinePatchPainter(frame, x1, x1 + edge1, x1 + edge2, x1 + width, y1, y1 + edge3, y1 + edge4, y1 + height, firstFlag, secondFlag);
			}
			if (i.length >= 6) {
				boolean firstFlag = Boolean.parseBoolean(i[5]);
				return new NinePatchPainter(frame, x1, x1 + edge1, x1 + edge2, x1 + width, y1, y1 + edge3, y1 + edge4, y1 + height, firstFlag, false);
			}
			return new NinePatchPainter(frame, x1, x1 + edge1, x1 + edge2, x1 + width, y1, y1 + edge3, y1 + edge4, y1 + height);
		}
		// Fields are two inner x cuts then two inner y cuts, the same layout as short patch9, with
		// an optional background flag in i[5].
		if ("patch9B".equalsIgnoreCase(i[0])) {
			int a = Integer.parseInt(i[1]);
			int b = Integer.parseInt(i[2]);
			int c = Integer.parseInt(i[3]);
			int d = Integer.parseInt(i[4]);
			if (i.length >= 6) {
				boolean background = Boolean.parseBoolean(i[5]);
				return new NinePatch(frame, x1, x1 + a, x1 + b, x1 + width, y1, y1 + c, y1 + d, y1 + height, background);
			}
			return new NinePatch(frame, x1, x1 + a, x1 + b, x1 + width, y1, y1 + c, y1 + d, y1 + height, false);
		}
		ThrowHelper.throwWithPrefix(i[0], "Unknown view: ");
		return null;
	}

	public static Drawable buildView(Canvas2 frame, String tag) {
		// The whole frame supplies the bounds, so the tag's offsets are taken relative to its
		// top-left corner.
		return frame != null && tag != null ? buildViewWithBounds(frame, tag, 0, 0, frame.getWidth(), frame.getHeight()) : NoOpListener3.INSTANCE;
	}

	/**
	 * A tag needs four integers in the order left, top, right, bottom; fewer throws, and a
	 * non-integer throws NumberFormatException. A null tag returns the drawable unwrapped.
	 */
	public static Drawable parseInsets(Drawable r, String tag) {
		if (tag == null) {
			return r;
		}

		// read attributes from tag
		String[] i = TextUtils2.splitLiteral(tag, ",");
		int left = Integer.valueOf(i[0]).intValue();
		int top = Integer.valueOf(i[1]).intValue();
		int right = Integer.valueOf(i[2]).intValue();
		int bottom = Integer.valueOf(i[3]).intValue();
		return new MarginWrapper(r, left, top, right, bottom);
	}

	/** The sound a button plays when pressed, under the name the label layouts use. */
	public final SoundPlayer buttonFont() {
		return clickSound();
	}

	/** The style registered under the key, or null; same as lookupProvider. */
	public final ActionSupplier style(Object key) {
		return lookupProvider(key);
	}

	/**
	 * Whether the theme's fonts cover all text. This base (the default theme) has only the built-in
	 * pixel font, so the settings warn of a limited fallback font; a loaded skin overrides it.
	 */
	public boolean isComplete() {
		return false;
	}

	/** The font that a drawn icon glyph (the "+" of a menu entry) uses: the large font. */
	public final TextMeasurer iconFont() {
		return getLargeFont();
	}

	/** The sound that a hand-built button style plays (as a config style's outer padding). */
	public final SoundPlayer defaultPaint() {
		return getOuterPadding();
	}

	/**
	 * The cursor that a clickable text cell pushes while the pointer is over it: the hand cursor.
	 */
	public final Position anchor() {
		return getHandCursor();
	}

	/** The show and hide transitions of a hand-built button style: the linear and the fast one. */
	public static final AbstractEffect primary = linearTransition;
	public static final AbstractEffect secondary = linearFastTransition;

	/** The cursor that a focusable panel pushes while it has the focus: the hand cursor. */
	public Position getCursor() {
		return getHandCursor();
	}

	/**
	 * The show transition under the names that panel builders read it by (their locals were typed
	 * Font, the first-commit name of ExpandTransition): the theme's default, the linear one.
	 */
	public static final ExpandTransition BASE_FONT = DEFAULT_FONT;
	public static final ExpandTransition TEXT = DEFAULT_FONT;
	public static final ExpandTransition font = DEFAULT_FONT;
	public static final ExpandTransition defaults = DEFAULT_FONT;

	/** The defaults that theme images load with (smooth filtering), as the touch-mode switch reads them. */
	public static final ThemeDefaults DEFAULTS = new ThemeDefaults();

	/**
	 * The metrics of the screen the UI is shown on (its display modes and density), which forcing
	 * touch mode applies to the platform (KeyBindingHandler). No other metrics object is shown: the
	 * running display's screen (plainest).
	 */
	public final DisplayInfo screenMetrics() {
		return ((ScaledViewport) AppContext.getDisplay()).screen;
	}

	/** The plain look of a stacking panel built without a theme: draws nothing. */
	public static final NoOpHandler dialogPortraitIconHeight = NoOpHandler.INSTANCE;

	/** The frame style of a scene's main view: the panel style. */
	public final ChildWidget derive() {
		return panelStyle();
	}

	/** The drawable of a two-state mark (set or not), as the board draws a balloon's handles. */
	public final Drawable getDrawable(boolean flag) {
		return stateDrawable(flag);
	}

	/** The resize cursor for a grip on the given side or corner. */
	public final Position getCursor(Direction direction) {
		return viewForDirection(direction);
	}

	/** The cursor over the body of a movable item, where a drag moves it: the centre view. */
	public final Position getDefaultCursor() {
		return centerView();
	}

	/** The cursor over the body of a movable timeline item (a drag moves it), as the drag tools ask it. */
	public final Position forMove() {
		return getDefaultCursor();
	}

	/** The move cursor under the name a note drag tool asks it by. */
	public final Position getPointerPosition() {
		return getDefaultCursor();
	}

	/** The resize cursor for a timeline item's edge grip on the given side. */
	public final Position forDirection(Direction direction) {
		return getCursor(direction);
	}

	/** The resize cursor for an edge grip, under the name a note drag tool asks it by. */
	public final Position getCursorAt(Direction direction) {
		return getCursor(direction);
	}

	/**
	 * The cursor that a slider shows while its thumb is gripped and dragged (the skin's drag
	 * cursor). Like the other cursor views of the base theme it is null, which leaves the
	 * platform's own cursor in place.
	 */
	public Position grabCursor() {
		return null;
	}

	/** The cursor over an active (playing) sound bar: the hand cursor. */
	public final Position obtain() {
		return getHandCursor();
	}

	/** The cursor over a pickable region of the map selection overlay, pushed while one is hovered: the hand cursor. */
	public final Position getStatus() {
		return getHandCursor();
	}

	/** The frame that a content view (ContentView) paints around its content: the default drawable. */
	public final Drawable createPool() {
		return defaultDrawable();
	}

	/** The frame of a content view, under the name a popup's content view takes it by. */
	public final Drawable getTheme() {
		return createPool();
	}

	/** The renderer of an expandable text (a text cell that follows press state). */
	public final TextCellRenderer expandableTextStyle() {
		return createTextRenderer();
	}

	/** The style of a text document view (a LinkBox over a Document), as an info page shows its text. */
	public final TextBlockView textViewStyle() {
		return textBlockStyle();
	}

	/** The framed box a dialog's header section is drawn on: the section style. */
	public final ExtendedFsView headerModel() {
		return sectionStyle();
	}

	/** The frame of a dialog window (an OptionPanel), as a list dialog takes it. */
	public final ChildWidget createBox() {
		return dialogStyle();
	}

	/** The plain look of a ringed tool icon (a BorderedElement), which draws nothing of its own. */
	public final EmptyLayout createCrosshair() {
		return createEmptyLayout();
	}

	/** The frame of a panel that sizes itself to its content (a footer label's auto-size box). */
	public final NoOpListener newAutoSizeStyle() {
		return getNoOpListener();
	}

	/** The style of a link box's text (a piece preview's linked text): the link style. */
	public final TextBlockView getLinkModel() {
		return getLinkStyle();
	}

	/** The style of a shadowed caption (an unlock row's "available" label): the header block. */
	public final ShadowLabelStyle shadowStyle() {
		return new ShadowLabelStyle((TextAlignWidget)lookupProvider(SettingsView.VIEW_TYPE));
	}

	/**
	 * The scroll pane look of a scrolling view (a zoomable atlas or board view): the pane style
	 * registered under ScrollablePane.KEY, or none when the theme registered none.
	 */
	public final ScrollablePane createPane() {
		return new ScrollablePane((PaneStyle)lookupProvider(ScrollablePane.KEY));
	}

	/** The look of a scroll container (ScrollBar's layout), as an item info panel scrolls its text. */
	public final ScrollPane scrollStyle() {
		return GameUtils2.createScrollPane(this, this);
	}

	/** The font that a rating chart draws its labels in until it has data of its own: the default font. */
	public final TextMeasurer getDefaultData() {
		return getDefaultFont();
	}

	/** The colour scheme of the default theme, as a panel reads it before it builds its labels. */
	public static final ColorScheme DEFAULT_THEME = DEFAULT_SCHEME;

	/** The scroll pane look of a map screen's canvas, as createPane gives it. */
	public final ScrollablePane getRenderer() {
		return createPane();
	}

	/** The scroll pane look that a map view's group is built on (GameMapView), as createPane gives it. */
	public final ScrollablePane getDefault() {
		return createPane();
	}

	/** The palette that pictures are packed to by default: the opaque 6-bit colour packer (FixedPalettes.OPAQUE). */
	public static final Palette DEFAULT_PALETTE = FixedPalettes.OPAQUE;

	/** The default palette under the name that the animated-text export reads it by. */
	public static final Palette DEFAULT = DEFAULT_PALETTE;

	/** The click sound of a button look, for an icon look built by hand (IconObject; ListPanel5). */
	public final CharSequenceFormatter getFormatter() {
		return new CharSequenceFormatter(clickSound());
	}

	/** The label font of a button look, for an icon look built by hand (IconObject; ListPanel5). */
	public final CharSequenceMeasure getMeasure() {
		return new CharSequenceMeasure(labelFont());
	}

	/** The window style that a plain popup (ImageDocumentView()) opens in: the table block. */
	public final TableBlock newDocument() {
		return newTableBlock();
	}

	/** The window style behind a full-screen chart window (StatsScreen): the table block. */
	public final TableBlock createBackground() {
		return newTableBlock();
	}

	/** The screen that the screen context caches under a panel key, as the map state editor asks the theme for its scene view. */
	public final DelegatingWrapper find(WidgetFactory3 key) {
		return MarkupText.dictionary.getCachedFont(key);
	}

	/**
	 * Posts a step to the app's task queue (AppContext.tasks), as TaggedErrorCallback kind 0 posts
	 * its appearance step; TaskRunner2 kind 2 posts its update through the theme under this name.
	 */
	public final void post(Callback4 step) {
		AppContext.tasks.post(step);
	}
}
