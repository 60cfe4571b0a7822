package unnamed;

/**
 * The theme built from the loaded GUI skin: one font, the cursor images and their configs, the
 * three GUI sounds, and the style images and configs that the style factories read. Boot hands
 * the 113 loaded values in through ConfigPresenter in the order BootState loads them.
 */
public final class UiSkin extends ThemeFactory {
	public final boolean styled;
	public final TextMeasurer font;
	public final BitmapBase cursorImage;
	public final ConfigStore cursorStyle;
	public final BitmapBase waitCursorImage;
	public final ConfigStore waitCursorStyle;
	public final BitmapBase textCursorImage;
	public final ConfigStore textCursorStyle;
	public final BitmapBase linkCursorImage;
	public final ConfigStore linkCursorStyle;
	public final BitmapBase dragCursorImage;
	public final ConfigStore dragCursorStyle;
	public final BitmapBase handCursorImage;
	public final ConfigStore handCursorStyle;
	public final BitmapBase moveCursorImage;
	public final ConfigStore moveCursorStyle;
	public final BitmapBase size000CursorImage;
	public final ConfigStore size000CursorStyle;
	public final BitmapBase size045CursorImage;
	public final ConfigStore size045CursorStyle;
	public final BitmapBase size090CursorImage;
	public final ConfigStore size090CursorStyle;
	public final BitmapBase size135CursorImage;
	public final ConfigStore size135CursorStyle;
	public final BitmapBase infoCursorImage;
	public final ConfigStore infoCursorStyle;
	public final SoundPlayer pushSound;
	public final SoundPlayer swapSound;
	public final SoundPlayer failSound;
	public final Texture boxImage;
	public final Texture carImage;
	public final ConfigStore carStyle;
	public final Texture aftImage;
	public final Texture barImage;
	public final Texture dialogCloseImage;
	public final Texture dialogIconsImage;
	public final Texture dialogPanelInputImage;
	public final Texture dialogPanelPlainImage;
	public final Texture panelImage;
	public final Texture popupImage;
	public final Texture popupMenuImage;
	public final Texture menuImage;
	public final Texture menuBarImage;
	public final Texture titleImage;
	public final Texture tabbedImage;
	public final Texture dividerImage;
	public final Texture buttonImage;
	public final Texture toggleImage;
	public final Texture choiceImage;
	public final Texture radioImage;
	public final Texture checkboxImage;
	public final Texture inputImage;
	public final Texture dropdownImage;
	public final Texture dropdownOptionImage;
	public final Texture listImage;
	public final Texture listOptionImage;
	public final Texture sliderImage;
	public final Texture amountImage;
	public final Texture amountButtonImage;
	public final Texture borderImage;
	public final Texture borderTitledImage;
	public final Texture adviceImage;
	public final Drawable adviceTutorFilm;
	public final Texture tooltipImage;
	public final Texture tooltipKnobImage;
	public final Texture bubbleImage;
	public final Texture toastImage;
	public final Texture progressImage;
	public final Texture loaderImage;
	public final Texture loaderPanelImage;
	public final Texture loaderPopupImage;
	public final Texture draggableImage;
	public final ConfigStore screenStyle;
	public final ConfigStore dialogPanelInputStyle;
	public final ConfigStore dialogPanelPlainStyle;
	public final ConfigStore panelStyle;
	public final ConfigStore columnedStyle;
	public final ConfigStore popupMenuStyle;
	public final ConfigStore popupPaneStyle;
	public final ConfigStore menuStyle;
	public final ConfigStore menuBarStyle;
	public final ConfigStore viewportScrollStyle;
	public final ConfigStore viewportTouchStyle;
	public final ConfigStore titleStyle;
	public final ConfigStore labelStyle;
	public final ConfigStore labelMiniStyle;
	public final ConfigStore dividerStyle;
	public final ConfigStore documentStyle;
	public final ConfigStore borderStyle;
	public final ConfigStore borderTitledStyle;
	public final ConfigStore tabbedStyle;
	public final ConfigStore buttonStyle;
	public final ConfigStore linkStyle;
	public final ConfigStore toggleStyle;
	public final ConfigStore choiceStyle;
	public final ConfigStore checkboxStyle;
	public final ConfigStore radioStyle;
	public final ConfigStore inputLineStyle;
	public final ConfigStore inputAreaStyle;
	public final ConfigStore dropdownStyle;
	public final ConfigStore dropdownInputStyle;
	public final ConfigStore listStyle;
	public final ConfigStore sliderStyle;
	public final ConfigStore amountStyle;
	public final ConfigStore progressStyle;
	public final ConfigStore loaderPanelStyle;
	public final ConfigStore loaderPopupStyle;
	public final ConfigStore adviceStyle;
	public final ConfigStore tooltipStyle;
	public final ConfigStore tooltipKnobStyle;
	public final ConfigStore bubbleStyle;
	public final ConfigStore toastStyle;
	public final ConfigStore draggableStyle;

	/** The sound the skin's buttons and options play: the loaded push sound, or silence. */
	public final SoundPlayer soundPlayer;
	public final SoundPlayer colorNormal;
	/** The push sound as loaded, for the styles that take it raw. */
	public final SoundPlayer reader;

	/** The overlay that button styles lay over their views: the whole box image. */
	public final Drawable viewBackground;
	/** The caret views of text inputs, cut from the caret image in three equal frames. */
	public final Drawable viewCenter;
	public final Drawable viewLeftToRight;
	public final Drawable viewRightToLeft;

	/** The text and resize mouse cursors; none is made until the platform builds them. */
	public Position position;
	public Position cursorResize;

	public UiSkin(boolean styled, TextMeasurer font, BitmapBase cursorImage, ConfigStore cursorStyle, BitmapBase waitCursorImage, ConfigStore waitCursorStyle, BitmapBase textCursorImage, ConfigStore textCursorStyle, BitmapBase linkCursorImage, ConfigStore linkCursorStyle, BitmapBase dragCursorImage, ConfigStore dragCursorStyle, BitmapBase handCursorImage, ConfigStore handCursorStyle, BitmapBase moveCursorImage, ConfigStore moveCursorStyle, BitmapBase size000CursorImage, ConfigStore size000CursorStyle, BitmapBase size045CursorImage, ConfigStore size045CursorStyle, BitmapBase size090CursorImage, ConfigStore size090CursorStyle, BitmapBase size135CursorImage, ConfigStore size135CursorStyle, BitmapBase infoCursorImage, ConfigStore infoCursorStyle, SoundPlayer pushSound, SoundPlayer swapSound, SoundPlayer failSound, Texture boxImage, Texture carImage, ConfigStore carStyle, Texture aftImage, Texture barImage, Texture dialogCloseImage, Texture dialogIconsImage, Texture dialogPanelInputImage, Texture dialogPanelPlainImage, Texture panelImage, Texture popupImage, Texture popupMenuImage, Texture menuImage, Texture menuBarImage, Texture titleImage, Texture tabbedImage, Texture dividerImage, Texture buttonImage, Texture toggleImage, Texture choiceImage, Texture radioImage, Texture checkboxImage, Texture inputImage, Texture dropdownImage, Texture dropdownOptionImage, Texture listImage, Texture listOptionImage, Texture sliderImage, Texture amountImage, Texture amountButtonImage, Texture borderImage, Texture borderTitledImage, Texture adviceImage, Drawable adviceTutorFilm, Texture tooltipImage, Texture tooltipKnobImage, Texture bubbleImage, Texture toastImage, Texture progressImage, Texture loaderImage, Texture loaderPanelImage, Texture loaderPopupImage, Texture draggableImage, ConfigStore screenStyle, ConfigStore dialogPanelInputStyle, ConfigStore dialogPanelPlainStyle, ConfigStore panelStyle, ConfigStore columnedStyle, ConfigStore popupMenuStyle, ConfigStore popupPaneStyle, ConfigStore menuStyle, ConfigStore menuBarStyle, ConfigStore viewportScrollStyle, ConfigStore viewportTouchStyle, ConfigStore titleStyle, ConfigStore labelStyle, ConfigStore labelMiniStyle, ConfigStore dividerStyle, ConfigStore documentStyle, ConfigStore borderStyle, ConfigStore borderTitledStyle, ConfigStore tabbedStyle, ConfigStore buttonStyle, ConfigStore linkStyle, ConfigStore toggleStyle, ConfigStore choiceStyle, ConfigStore checkboxStyle, ConfigStore radioStyle, ConfigStore inputLineStyle, ConfigStore inputAreaStyle, ConfigStore dropdownStyle, ConfigStore dropdownInputStyle, ConfigStore listStyle, ConfigStore sliderStyle, ConfigStore amountStyle, ConfigStore progressStyle, ConfigStore loaderPanelStyle, ConfigStore loaderPopupStyle, ConfigStore adviceStyle, ConfigStore tooltipStyle, ConfigStore tooltipKnobStyle, ConfigStore bubbleStyle, ConfigStore toastStyle, ConfigStore draggableStyle) {
		this.styled = styled;
		this.font = font;
		this.cursorImage = cursorImage;
		this.cursorStyle = cursorStyle;
		this.waitCursorImage = waitCursorImage;
		this.waitCursorStyle = waitCursorStyle;
		this.textCursorImage = textCursorImage;
		this.textCursorStyle = textCursorStyle;
		this.linkCursorImage = linkCursorImage;
		this.linkCursorStyle = linkCursorStyle;
		this.dragCursorImage = dragCursorImage;
		this.dragCursorStyle = dragCursorStyle;
		this.handCursorImage = handCursorImage;
		this.handCursorStyle = handCursorStyle;
		this.moveCursorImage = moveCursorImage;
		this.moveCursorStyle = moveCursorStyle;
		this.size000CursorImage = size000CursorImage;
		this.size000CursorStyle = size000CursorStyle;
		this.size045CursorImage = size045CursorImage;
		this.size045CursorStyle = size045CursorStyle;
		this.size090CursorImage = size090CursorImage;
		this.size090CursorStyle = size090CursorStyle;
		this.size135CursorImage = size135CursorImage;
		this.size135CursorStyle = size135CursorStyle;
		this.infoCursorImage = infoCursorImage;
		this.infoCursorStyle = infoCursorStyle;
		this.pushSound = pushSound;
		this.swapSound = swapSound;
		this.failSound = failSound;
		this.boxImage = boxImage;
		this.carImage = carImage;
		this.carStyle = carStyle;
		this.aftImage = aftImage;
		this.barImage = barImage;
		this.dialogCloseImage = dialogCloseImage;
		this.dialogIconsImage = dialogIconsImage;
		this.dialogPanelInputImage = dialogPanelInputImage;
		this.dialogPanelPlainImage = dialogPanelPlainImage;
		this.panelImage = panelImage;
		this.popupImage = popupImage;
		this.popupMenuImage = popupMenuImage;
		this.menuImage = menuImage;
		this.menuBarImage = menuBarImage;
		this.titleImage = titleImage;
		this.tabbedImage = tabbedImage;
		this.dividerImage = dividerImage;
		this.buttonImage = buttonImage;
		this.toggleImage = toggleImage;
		this.choiceImage = choiceImage;
		this.radioImage = radioImage;
		this.checkboxImage = checkboxImage;
		this.inputImage = inputImage;
		this.dropdownImage = dropdownImage;
		this.dropdownOptionImage = dropdownOptionImage;
		this.listImage = listImage;
		this.listOptionImage = listOptionImage;
		this.sliderImage = sliderImage;
		this.amountImage = amountImage;
		this.amountButtonImage = amountButtonImage;
		this.borderImage = borderImage;
		this.borderTitledImage = borderTitledImage;
		this.adviceImage = adviceImage;
		this.adviceTutorFilm = adviceTutorFilm;
		this.tooltipImage = tooltipImage;
		this.tooltipKnobImage = tooltipKnobImage;
		this.bubbleImage = bubbleImage;
		this.toastImage = toastImage;
		this.progressImage = progressImage;
		this.loaderImage = loaderImage;
		this.loaderPanelImage = loaderPanelImage;
		this.loaderPopupImage = loaderPopupImage;
		this.draggableImage = draggableImage;
		this.screenStyle = screenStyle;
		this.dialogPanelInputStyle = dialogPanelInputStyle;
		this.dialogPanelPlainStyle = dialogPanelPlainStyle;
		this.panelStyle = panelStyle;
		this.columnedStyle = columnedStyle;
		this.popupMenuStyle = popupMenuStyle;
		this.popupPaneStyle = popupPaneStyle;
		this.menuStyle = menuStyle;
		this.menuBarStyle = menuBarStyle;
		this.viewportScrollStyle = viewportScrollStyle;
		this.viewportTouchStyle = viewportTouchStyle;
		this.titleStyle = titleStyle;
		this.labelStyle = labelStyle;
		this.labelMiniStyle = labelMiniStyle;
		this.dividerStyle = dividerStyle;
		this.documentStyle = documentStyle;
		this.borderStyle = borderStyle;
		this.borderTitledStyle = borderTitledStyle;
		this.tabbedStyle = tabbedStyle;
		this.buttonStyle = buttonStyle;
		this.linkStyle = linkStyle;
		this.toggleStyle = toggleStyle;
		this.choiceStyle = choiceStyle;
		this.checkboxStyle = checkboxStyle;
		this.radioStyle = radioStyle;
		this.inputLineStyle = inputLineStyle;
		this.inputAreaStyle = inputAreaStyle;
		this.dropdownStyle = dropdownStyle;
		this.dropdownInputStyle = dropdownInputStyle;
		this.listStyle = listStyle;
		this.sliderStyle = sliderStyle;
		this.amountStyle = amountStyle;
		this.progressStyle = progressStyle;
		this.loaderPanelStyle = loaderPanelStyle;
		this.loaderPopupStyle = loaderPopupStyle;
		this.adviceStyle = adviceStyle;
		this.tooltipStyle = tooltipStyle;
		this.tooltipKnobStyle = tooltipKnobStyle;
		this.bubbleStyle = bubbleStyle;
		this.toastStyle = toastStyle;
		this.draggableStyle = draggableStyle;
		this.reader = pushSound;
		this.soundPlayer = pushSound instanceof SoundPlayer ? pushSound : SoundPlayer.SILENT;
		this.colorNormal = this.soundPlayer;
		this.viewBackground = ThemeFactory.buildView(boxImage, "image");
		String caretView = carStyle != null ? carStyle.getString("view", "image") : null;
		int caretWidth = carImage != null ? carImage.getWidth() / 3 : 0;
		int caretHeight = carImage != null ? carImage.getHeight() : 0;
		this.viewCenter = ThemeFactory.buildViewWithBounds(carImage, caretView, 0, 0, caretWidth, caretHeight);
		this.viewLeftToRight = ThemeFactory.buildViewWithBounds(carImage, caretView, caretWidth, 0, caretWidth, caretHeight);
		this.viewRightToLeft = ThemeFactory.buildViewWithBounds(carImage, caretView, caretWidth << 1, 0, caretWidth, caretHeight);
		// The built-in looks come first (DefaultTheme's), so that a widget whose look the skin
		// does not build still finds one.
		KeyedSortedCollection builtIn = new DefaultTheme().cache;
		for (int i = 0; i < builtIn.order.size; i++) {
			registerProvider((ActionSupplier) builtIn.valueAt(i));
		}
		// Each style whose config and image pair is plain from the loaded names replaces the
		// built-in default registered under the same key.
		registerProvider(ButtonStyle2.fromConfig(this, buttonStyle, buttonImage));
		registerProvider(InputViewBuilder.create(this, inputLineStyle, inputImage));
		registerProvider(SliderStyle.fromConfig(this, sliderStyle, sliderImage));
		registerProvider(AdviceStyle.create(this, adviceStyle, adviceImage, adviceTutorFilm));
		registerProvider(TooltipStyle.fromConfig(this, tooltipStyle, tooltipImage));
		registerProvider(CaptionOverlay.fromConfig(this, toastStyle, toastImage));
		// The other looks that a builder reads from the skin: labels, the text area (the same keys
		// as the input line), the amount control with its button image, the list with its option
		// image, the choice group, the draggable row, the tooltip knob, the menu bar, the popup menu and
		// the popup pane.
		registerProvider(TextStyleLoader.load(this, labelStyle));
		registerProvider(TextStyleConfig.fromConfig(this, labelStyle, null, null));
		registerProvider(TextInputTheme.create(this, inputAreaStyle, inputImage));
		registerProvider(ButtonBarStyle.fromConfig(this, amountStyle, amountImage, amountButtonImage));
		registerProvider(OptionListStyle.fromConfig(this, listStyle, listImage, listOptionImage));
		registerProvider(StyleSet.create(this, choiceStyle, choiceImage));
		registerProvider(ImageLayerProvider.create(this, draggableStyle, draggableImage));
		registerProvider(TooltipConfig.fromConfig(this, tooltipKnobStyle, tooltipImage, tooltipKnobImage));
		registerProvider(PanelLayout.fromConfig(this, menuBarStyle, menuBarImage));
		registerProvider(TaskConfig.fromConfig(this, popupMenuStyle, popupMenuImage));
		registerProvider(KeyedLayout.fromConfig(popupPaneStyle, popupImage));
		// The titled border (TextBoxPanel): the nine equal cells of its image row by row through the config's view key,
		// and the label keys of its config.
		Drawable[] frame = new Drawable[9];
		for (int i = 0, w = borderTitledImage.getWidth() / 3, h = borderTitledImage.getHeight() / 3; i < 9; i++) {
			frame[i] = ThemeFactory.buildViewWithBounds(borderTitledImage, borderTitledStyle.getString("view", null), w * (i % 3), h * (i / 3), w, h);
		}
		registerProvider(new BorderLayerProvider(Insets2.parse(borderTitledStyle.getString("padding", null)), BoxSize.of(0, 0), frame[0], frame[1], frame[2], frame[3], frame[4], frame[5], frame[6], frame[7], frame[8],
				parseFontWithStyle(borderTitledStyle.getString("font", null), borderTitledStyle.getString("font_style", null)), colour(borderTitledStyle, "font_color"),
				ThemeFactory.parseJustify(borderTitledStyle.getString("font_justify_x", null)), Insets2.parse(borderTitledStyle.getString("margin", null)), IntOption.parse(borderTitledStyle.getString("gapping", null))));
		// The framed dialog panel: its panel image, the five title icons and the four states of its
		// close button.
		registerProvider(ButtonStyle3.fromAttributes(this, dialogPanelPlainStyle, dialogPanelPlainImage, dialogIconsImage, dialogCloseImage));
		// The select box: its popup and options in the five frames of the dropdown option image,
		// its button in the six of the dropdown image, and the vertical scroll bar (track and the
		// three thumbs) of the scroll look.
		SaveAsCommand scroll = (SaveAsCommand) lookupProvider(ScrollPane.TAG);
		Drawable[] scrollViews = {scroll.background, scroll.sideBorder0, scroll.sideBorder1, scroll.sideBorder2};
		registerProvider(PopupSpec.fromConfig(this, dropdownStyle, scrollViews, dropdownOptionImage, dropdownImage));
		// The edited line with its list of choices: the dropdown input's style over the select box's images.
		registerProvider(SelectionStyle.parse(this, dropdownInputStyle, scrollViews, dropdownOptionImage, dropdownImage));
		// The check box has no builder: its fourteen icons are the equal cells of the checkbox
		// image in the button's state order (normal, focused, rollover, rollover focused, pressed,
		// pressed focused, the same six toggled, disabled, toggled disabled), each through the
		// config's one view key, with the skin's push sound.
		Drawable[] check = new Drawable[14];
		int checkWidth = checkboxImage.getWidth() / 14;
		for (int i = 0; i < check.length; i++) {
			check[i] = ThemeFactory.buildViewWithBounds(checkboxImage, checkboxStyle.getString("view", null), checkWidth * i, 0, checkWidth, checkboxImage.getHeight());
		}
		registerProvider(new ButtonIconSet(this.soundPlayer, check[0], check[2], check[4], check[6], check[8], check[10], check[1], check[3], check[5], check[7], check[9], check[11], check[12], check[13]));
		// The link (a clickable text) has no builder either: its padding, font and justification
		// under the label's keys, a text colour per state under the button's suffixes, and the
		// hand cursor, as the hand-built link looks take it.
		registerProvider(new FooterBlockProvider(Insets2.parse(linkStyle.getString("padding", null)), anchor(), parseFontWithStyle(linkStyle.getString("font", null), linkStyle.getString("font_style", null)), colour(linkStyle, "font_color_n"), colour(linkStyle, "font_color_nf"), colour(linkStyle, "font_color_r"), colour(linkStyle, "font_color_rf"), colour(linkStyle, "font_color_p"), colour(linkStyle, "font_color_pf"), colour(linkStyle, "font_color_d"), ThemeFactory.parseJustify(linkStyle.getString("font_justify_x", null)), ThemeFactory.parseJustify(linkStyle.getString("font_justify_y", null))));
		// No reader names the keys of the overlay text placer (a text framed round the element it
		// is bound to) or of the document view, so they take what the style readers give for
		// absent keys: no insets or minimum size, the skin's font, colour -1, no frame view, the
		// centred placing (the only justification the placer draws) and the hand cursor over
		// links, as the hand-built link looks take it.
		Insets2 none = Insets2.of(0, 0, 0, 0);
		registerProvider(new PlacerSettings(none, BoxSize.of(0, 0), font, -1, FitMode.CENTRED, FitMode.CENTRED, NoOpListener3.INSTANCE, CellPlacement.parse(null)));
		registerProvider(new LayoutConfig(none, BoxSize.of(0, 0), anchor(), anchor(), none, font, -1, none, font, -1, none, font, -1, none, font, -1, none, font, -1, -1, none, font, -1, none, font, -1, none, none, font, -1, -1, -1, -1));
	}

	/** The equal cells of a style image side by side, each through the config's view key. */
	static Drawable[] cells(ConfigStore config, Texture image, int count) {
		Drawable[] views = new Drawable[count];
		for (int i = 0; i < count; i++) {
			views[i] = ThemeFactory.buildViewWithBounds(image, config.getString("view", null), image.getWidth() / count * i, 0, image.getWidth() / count, image.getHeight());
		}
		return views;
	}

	/** The text colours of a menu entry's five states: font_color_ with n, r, p, o (open) and d. */
	static int[] stateColours(ConfigStore config) {
		int[] colours = new int[5];
		for (int i = 0; i < 5; i++) colours[i] = colour(config, "font_color_" + "nrpod".charAt(i));
		return colours;
	}

	/** The content offsets of a menu entry's five states, under offset_ with the same suffixes. */
	static Dimension[] stateOffsets(ConfigStore config) {
		Dimension[] offsets = new Dimension[5];
		for (int i = 0; i < 5; i++) offsets[i] = Dimension.parseOffset(config.getString("offset_" + "nrpod".charAt(i), null));
		return offsets;
	}

	/** A colour key of a style config; absent or unparsable gives -1, as the style readers do. */
	private static int colour(ConfigStore config, String key) {
		try {
			return ColorParser.parse(config.getString(key, null));
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * Complete when the skin loaded its own full font (styled); otherwise its text falls back to
	 * the limited built-in font, which the settings warn of.
	 */
	@Override
	public boolean isComplete() {
		return this.styled;
	}

	/** The skin has one font; every size name resolves to it. */
	@Override
	public TextMeasurer getDefaultFont() {
		return this.font;
	}

	@Override
	public TextMeasurer getLargeFont() {
		return this.font;
	}

	@Override
	public TextMeasurer getSmallFont() {
		return this.font;
	}

	/** A style config's font: its size name ("large", "small", "cap-1.5") and its style. */
	public TextMeasurer getFont(String size, String style) {
		return fontFor(size, style);
	}

	public TextMeasurer loadFont(String size, String style) {
		return fontFor(size, style);
	}

	public TextMeasurer createFont(String size, String style) {
		return fontFor(size, style);
	}

	public TextMeasurer parseFont(String size, String style) {
		return fontFor(size, style);
	}

	/** Refreshing or letting the skin go passes on to its font. */
	@Override
	public void refresh() {
		this.font.refresh();
	}

	@Override
	public void release() {
		this.font.release();
	}
}
