/*
 * Row panel with a text label drawn over a background skin that createRoot builds from two tint
 * colors. The constructor taking text and an image puts the label on the left and the image on the
 * right. The no-argument constructor shows only the label, with other colors. The ViewHost
 * constructor reuses that layout and records the host. bind and setText both end in the label's
 * setText.
 */
package unnamed;

public final class LabeledTextPanel extends DecoratedContainer {

	// --- class --- //

	private static ExtendedFsView createRoot(int c1, int c2) {
		Object styleResource = ExtendedFsView.KEY;
		Insets2 padding = Insets2.of(20, 8, 3, 4);
		BoxSize dimensions = BoxSize.of(0, 0);

		// A ► glyph, 28 by 28 and tinted with c1, is placed at the left top over a horizontal
		// layout of the two colors; the whole is passed to createOutline with 2.
		AbstractLayoutSpec arrowShape = AppHelpers.createGlyphShape('\u25ba', 28.0F, 28.0F);
		ScaledImageDrawable backgroundC1 = new ScaledImageDrawable(arrowShape, c1);

		CompositeAction pictureRoot = GameUtils.createSpriteList(new OrientedLayout(Orientation.HORIZONTAL, c1, c2), new CellLayout(backgroundC1, Alignment2.LEFT, VerticalAlign.TOP));
		MarginWrapper backgroundR = GameUtils.createOutline(pictureRoot, 2);

		ExtendedSelectionStyle rootSkin = new ExtendedSelectionStyle(padding, dimensions, backgroundR);
		return new ExtendedFsView(rootSkin);
	}

	// --- members --- //

	public final TextWidget2 label;

	// --- constructors --- //

	public LabeledTextPanel(CharSequence text, ImageResource image) {
		// This color pair marks the variant with an image; the no-argument constructor passes its
		// own pair.
		super(createRoot(0x60ad3d00, 0x20ad3d00), (byte)1);

		BoxLayoutPanel row = AppHelpers.createHorizontalBoxSpaced(3);
		this.setContent(AppHelpers.createFillXMiddleBox(row));

		Object iconSkin = SelectionPanel.DEFAULT_ICON;
		Insets2 textInsets = Insets2.of(0, 0, 0, 0);
		ScaledFont textFont = ScaledFont.scaledToWidth(ModMusicAssets.fontSmall, 13.0F);
		TextStyle textStyle = TextStyle.create();
		textStyle.setColor(0x6f000000);
		CachedTextLayout textSkin = CachedTextLayout.wrap(textFont, textStyle);
		TextStyleLoader textStyleLoader = new TextStyleLoader(textInsets, textSkin, 0xffeb872e, FitMode.POPULAR, FitMode.CENTRED, false);

		SelectionPanel textPanel = new SelectionPanel(textStyleLoader);
		this.label = new TextWidget2(textPanel);

		this.label.setText(text);
		row.addChild(AppHelpers.createLeftMiddleBox(label), true);

		ImageContent arrowRow = new ImageContent();
		arrowRow.setImage(image);
		row.addChild(AppHelpers.createRightMiddleBox(arrowRow), false);
	}

	public LabeledTextPanel() {
		super(createRoot(0x28ffffff, 0x10ffffff), (byte)1);

		BoxLayoutPanel row = AppHelpers.createHorizontalBoxSpaced(3);
		this.setContent(AppHelpers.createLeftMiddleBox(row));

		Object iconSkin = SelectionPanel.DEFAULT_ICON;
		Insets2 textInsets = Insets2.of(0, 0, 0, 0);
		ScaledFont textFont = ScaledFont.scaledToWidth(ModMusicAssets.fontSmall, 13.0F);
		TextStyle textStyle = TextStyle.create();
		textStyle.setColor(0x6f000000);
		CachedTextLayout textSkin = CachedTextLayout.wrap(textFont, textStyle);
		TextStyleLoader textStyleLoader = new TextStyleLoader(textInsets, textSkin, 0xffb0b0b0, FitMode.POPULAR, FitMode.CENTRED, false);

		SelectionPanel textPanel = new SelectionPanel(textStyleLoader);
		this.label = new TextWidget2(textPanel);

		// Starts with no text until bind or setText fills it.
		this.label.setText(null);
		row.addChild(AppHelpers.createLeftMiddleBox(label), true);
	}

	/**
	 * The neutral variant as a detail section of the province panel (ProvinceDetailPanel): it shows the
	 * text of the piece's details that bind hands it. plainest.
	 */
	public LabeledTextPanel(ViewHost host) {
		// Reuses the no-argument layout; host stays null for the other two constructors.
		this();
		this.host = host;
	}

	/** The game of the detail section; null for the header rows. */
	public ViewHost host;

	// --- methods --- //

	/** Shows the given details as the label's text (none: empty). plainest. */
	public final void bind(Object details) {
		// Null details clear the label; anything else shows its String.valueOf form, so 42 shows
		// as "42".
		setText(details == null ? null : String.valueOf(details));
	}

	/** Update text label. */
	public final void setText(CharSequence value) {
		this.label.setText(value);
	}

}
