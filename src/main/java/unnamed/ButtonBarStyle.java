/*
 * Holds the final settings to lay out and draw a bar of buttons with a label: orientation, size
 * bounds, the label's padding, view, font and justification, and for six button positions LL, LC,
 * LR, RL, RC and RR their padding, minimum size, gap and text alignment. Each of seven states has
 * one font colour and one offset plus one view per position. fromConfig reads most values by key
 * from a ConfigStore, loads fonts through the UiSkin and cuts the button views out of a strip
 * image. The constructor stores each button value under a descriptive name and again under indexed
 * aliases.
 */
package unnamed;

public final class ButtonBarStyle implements ActionSupplier {
	/**
	 * Every field is public final and set only in the constructor, so a style cannot change after
	 * it is built; to alter one value, build a new style.
	 */
	public final Orientation orientation;
	/**
	 * The bar's bounds, parsed from the "minimum" and "maximum" keys by Dimension.parseMinimum and
	 * Dimension.parseMaximum.
	 */
	public final Dimension minimum;
	public final Dimension maximum;
	public final Insets2 labelPadding;
	public final Dimension labelMinimum;
	/**
	 * Built from the theme texture by Colors.buildView with no bounds, unlike the button views,
	 * which are cut from the viewSize image at explicit coordinates.
	 */
	public final Drawable labelView;
	/**
	 * Loaded through UiSkin.loadFont from label_font and label_font_style; the buttons use their
	 * own font in buttonFont.
	 */
	public final TextMeasurer labelFont;
	/**
	 * A packed int from ColorParser; it stays -1 when parsing label_font_color throws, so -1 here
	 * can come from the value itself or from a failed parse.
	 */
	public final int labelFontColor;
	/**
	 * Horizontal and vertical justification of the label text, both parsed by Colors.parseJustify.
	 */
	public final FitMode labelJustifyX;
	public final FitMode labelJustifyY;
	/**
	 * Each button property is a group of six fields in the fixed order LL, LC, LR, RL, RC, RR; the
	 * indexed aliases follow the same order, so adding a position needs a field here, a
	 * constructor parameter, an alias and a config key.
	 */
	public final Insets2 buttonPaddingLL;
	public final Insets2 buttonPaddingLC;
	public final Insets2 buttonPaddingLR;
	public final Insets2 buttonPaddingRL;
	public final Insets2 buttonPaddingRC;
	public final Insets2 buttonPaddingRR;
	/**
	 * Minimum button size per position, parsed from the button_minimum_* keys by
	 * Dimension.parseMinimum.
	 */
	public final Dimension buttonMinimumLL;
	public final Dimension buttonMinimumLC;
	public final Dimension buttonMinimumLR;
	public final Dimension buttonMinimumRL;
	public final Dimension buttonMinimumRC;
	public final Dimension buttonMinimumRR;
	/**
	 * Gap per position, parsed by IntOption.parse; unlike padding, minimum and alignment, gapping
	 * has no indexed alias.
	 */
	public final IntOption buttonGappingLL;
	public final IntOption buttonGappingLC;
	public final IntOption buttonGappingLR;
	public final IntOption buttonGappingRL;
	public final IntOption buttonGappingRC;
	public final IntOption buttonGappingRR;
	/**
	 * Text alignment per position from Colors.parseTextAlign, copied to alignment0 to alignment5.
	 */
	public final LabelPosition buttonAlignLL;
	public final LabelPosition buttonAlignLC;
	public final LabelPosition buttonAlignLR;
	public final LabelPosition buttonAlignRL;
	public final LabelPosition buttonAlignRC;
	public final LabelPosition buttonAlignRR;
	/**
	 * fromConfig fills this from the skin's colorNormal field, not from the config store.
	 */
	public final SoundPlayer fontMetrics;
	/**
	 * One font for all six positions and all seven states; only colour and offset change with the
	 * state.
	 */
	public final TextMeasurer buttonFont;
	/**
	 * First of seven state blocks; each block is one font colour and one offset that all six
	 * positions share, followed by one view per position.
	 */
	public final int buttonFontColorNormal;
	/**
	 * Parsed by Dimension.parseOffset from button_offset_n; each state has its own offset key,
	 * ending in n, nf, r, rf, p, pf or d.
	 */
	public final Dimension buttonOffsetNormal;
	/**
	 * Cut from column 0 of the strip in both the focusable and the non-focusable layout, since 0
	 * divided by either buttonIndex is 0.
	 */
	public final Drawable buttonViewNormalLL;
	public final Drawable buttonViewNormalLC;
	public final Drawable buttonViewNormalLR;
	public final Drawable buttonViewNormalRL;
	public final Drawable buttonViewNormalRC;
	public final Drawable buttonViewNormalRR;
	/**
	 * When buttons are not focusable these come from the same column as the normal views, because
	 * 1 / 2 is 0 in integer division.
	 */
	public final int buttonFontColorNormalFocus;
	public final Dimension buttonOffsetNormalFocus;
	public final Drawable buttonViewNormalFocusLL;
	public final Drawable buttonViewNormalFocusLC;
	public final Drawable buttonViewNormalFocusLR;
	public final Drawable buttonViewNormalFocusRL;
	public final Drawable buttonViewNormalFocusRC;
	public final Drawable buttonViewNormalFocusRR;
	/**
	 * Rollover views start at x = 2 * unit when focusable and at x = unit otherwise, since 2 / 2 =
	 * 1.
	 */
	public final int buttonFontColorRollover;
	public final Dimension buttonOffsetRollover;
	public final Drawable buttonViewRolloverLL;
	public final Drawable buttonViewRolloverLC;
	public final Drawable buttonViewRolloverLR;
	public final Drawable buttonViewRolloverRL;
	public final Drawable buttonViewRolloverRC;
	public final Drawable buttonViewRolloverRR;
	/**
	 * Column 3 when focusable; otherwise 3 / 2 = 1, the column rollover also uses.
	 */
	public final int buttonFontColorRolloverFocus;
	public final Dimension buttonOffsetRolloverFocus;
	public final Drawable buttonViewRolloverFocusLL;
	public final Drawable buttonViewRolloverFocusLC;
	public final Drawable buttonViewRolloverFocusLR;
	public final Drawable buttonViewRolloverFocusRL;
	public final Drawable buttonViewRolloverFocusRC;
	public final Drawable buttonViewRolloverFocusRR;
	/**
	 * Column 4 when focusable; otherwise 4 / 2 = 2, shared with pressed focus.
	 */
	public final int buttonFontColorPressed;
	public final Dimension buttonOffsetPressed;
	public final Drawable buttonViewPressedLL;
	public final Drawable buttonViewPressedLC;
	public final Drawable buttonViewPressedLR;
	public final Drawable buttonViewPressedRL;
	public final Drawable buttonViewPressedRC;
	public final Drawable buttonViewPressedRR;
	/**
	 * Column 5 when focusable; otherwise 5 / 2 = 2, the same column as pressed.
	 */
	public final int buttonFontColorPressedFocus;
	public final Dimension buttonOffsetPressedFocus;
	public final Drawable buttonViewPressedFocusLL;
	public final Drawable buttonViewPressedFocusLC;
	public final Drawable buttonViewPressedFocusLR;
	public final Drawable buttonViewPressedFocusRL;
	public final Drawable buttonViewPressedFocusRC;
	public final Drawable buttonViewPressedFocusRR;
	/**
	 * Column 6, the last of seven, when focusable; otherwise 6 / 2 = 3, the last of four and the
	 * only column in that layout not shared by two states.
	 */
	public final int buttonFontColorDisabled;
	public final Dimension buttonOffsetDisabled;
	public final Drawable buttonViewDisabledLL;
	public final Drawable buttonViewDisabledLC;
	public final Drawable buttonViewDisabledLR;
	public final Drawable buttonViewDisabledRL;
	public final Drawable buttonViewDisabledRC;
	public final Drawable buttonViewDisabledRR;

	/**
	 * The same values under the indexed names that ChartLayout reads. paddingN, minimumN and
	 * alignmentN are the six button positions in the order LL, LC, LR, RL, RC, RR; fontColorN and
	 * offsetN are state N in the order declared above (normal, normal focus, rollover, rollover
	 * focus, pressed, pressed focus, disabled); viewIJ is the view of position I in state J,
	 * altViewIJ in state 3 + J and labelViewI in state 6.
	 */
	public final Insets2 padding0, padding1, padding2, padding3, padding4, padding5;
	public final Dimension minimum0, minimum1, minimum2, minimum3, minimum4, minimum5;
	public final LabelPosition alignment0, alignment1, alignment2, alignment3, alignment4, alignment5;
	public final int fontColor0, fontColor1, fontColor2, fontColor3, fontColor4, fontColor5, fontColor6;
	public final Dimension offset0, offset1, offset2, offset3, offset4, offset5, offset6;
	/**
	 * For example view42 holds buttonViewRolloverRC: position 4 is RC and state 2 is rollover;
	 * each state fills a run of six, one per position.
	 */
	public final Drawable view00, view10, view20, view30, view40, view50, view01, view11, view21, view31, view41, view51, view02, view12, view22, view32, view42, view52;
	/**
	 * For example altView41 holds buttonViewPressedRC: position 4 is RC and state 3 + 1 = 4 is
	 * pressed.
	 */
	public final Drawable altView00, altView10, altView20, altView30, altView40, altView50, altView01, altView11, altView21, altView31, altView41, altView51, altView02, altView12, altView22, altView32, altView42, altView52;
	/**
	 * Despite the shared prefix, these hold the disabled button views, not the label's own
	 * labelView field.
	 */
	public final Drawable labelView0, labelView1, labelView2, labelView3, labelView4, labelView5;

	// padding and labelMaximum are accepted but not stored
	public ButtonBarStyle(final Orientation orientation, final Insets2 padding, final Dimension minimum, final Dimension maximum, final Insets2 labelPadding, final Dimension labelMinimum, final Dimension labelMaximum, final Drawable labelView, final TextMeasurer labelFont, final int labelFontColor, final FitMode labelJustifyX, final FitMode labelJustifyY, final Insets2 buttonPaddingLL, final Insets2 buttonPaddingLC, final Insets2 buttonPaddingLR, final Insets2 buttonPaddingRL, final Insets2 buttonPaddingRC, final Insets2 buttonPaddingRR, final Dimension buttonMinimumLL, final Dimension buttonMinimumLC, final Dimension buttonMinimumLR, final Dimension buttonMinimumRL, final Dimension buttonMinimumRC, final Dimension buttonMinimumRR, final IntOption buttonGappingLL, final IntOption buttonGappingLC, final IntOption buttonGappingLR, final IntOption buttonGappingRL, final IntOption buttonGappingRC, final IntOption buttonGappingRR, final LabelPosition buttonAlignLL, final LabelPosition buttonAlignLC, final LabelPosition buttonAlignLR, final LabelPosition buttonAlignRL, final LabelPosition buttonAlignRC, final LabelPosition buttonAlignRR, final SoundPlayer fontMetrics, final TextMeasurer buttonFont, final int buttonFontColorNormal, final Dimension buttonOffsetNormal, final Drawable buttonViewNormalLL, final Drawable buttonViewNormalLC, final Drawable buttonViewNormalLR, final Drawable buttonViewNormalRL, final Drawable buttonViewNormalRC, final Drawable buttonViewNormalRR, final int buttonFontColorNormalFocus, final Dimension buttonOffsetNormalFocus, final Drawable buttonViewNormalFocusLL, final Drawable buttonViewNormalFocusLC, final Drawable buttonViewNormalFocusLR, final Drawable buttonViewNormalFocusRL, final Drawable buttonViewNormalFocusRC, final Drawable buttonViewNormalFocusRR, final int buttonFontColorRollover, final Dimension buttonOffsetRollover, final Drawable buttonViewRolloverLL, final Drawable buttonViewRolloverLC, final Drawable buttonViewRolloverLR, final Drawable buttonViewRolloverRL, final Drawable buttonViewRolloverRC, final Drawable buttonViewRolloverRR, final int buttonFontColorRolloverFocus, final Dimension buttonOffsetRolloverFocus, final Drawable buttonViewRolloverFocusLL, final Drawable buttonViewRolloverFocusLC, final Drawable buttonViewRolloverFocusLR, final Drawable buttonViewRolloverFocusRL, final Drawable buttonViewRolloverFocusRC, final Drawable buttonViewRolloverFocusRR, final int buttonFontColorPressed, final Dimension buttonOffsetPressed, final Drawable buttonViewPressedLL, final Drawable buttonViewPressedLC, final Drawable buttonViewPressedLR, final Drawable buttonViewPressedRL, final Drawable buttonViewPressedRC, final Drawable buttonViewPressedRR, final int buttonFontColorPressedFocus, final Dimension buttonOffsetPressedFocus, final Drawable buttonViewPressedFocusLL, final Drawable buttonViewPressedFocusLC, final Drawable buttonViewPressedFocusLR, final Drawable buttonViewPressedFocusRL, final Drawable buttonViewPressedFocusRC, final Drawable buttonViewPressedFocusRR, final int buttonFontColorDisabled, final Dimension buttonOffsetDisabled, final Drawable buttonViewDisabledLL, final Drawable buttonViewDisabledLC, final Drawable buttonViewDisabledLR, final Drawable buttonViewDisabledRL, final Drawable buttonViewDisabledRC, final Drawable buttonViewDisabledRR) {
		// Parameters are stored exactly as given, with no checks or defaults, so a null view, font
		// or dimension is kept as null.
		this.orientation = orientation;
		this.minimum = minimum;
		this.maximum = maximum;
		this.labelPadding = labelPadding;
		this.labelMinimum = labelMinimum;
		this.labelView = labelView;
		this.labelFont = labelFont;
		this.labelFontColor = labelFontColor;
		this.labelJustifyX = labelJustifyX;
		this.labelJustifyY = labelJustifyY;
		this.buttonPaddingLL = buttonPaddingLL;
		this.buttonPaddingLC = buttonPaddingLC;
		this.buttonPaddingLR = buttonPaddingLR;
		this.buttonPaddingRL = buttonPaddingRL;
		this.buttonPaddingRC = buttonPaddingRC;
		this.buttonPaddingRR = buttonPaddingRR;
		this.buttonMinimumLL = buttonMinimumLL;
		this.buttonMinimumLC = buttonMinimumLC;
		this.buttonMinimumLR = buttonMinimumLR;
		this.buttonMinimumRL = buttonMinimumRL;
		this.buttonMinimumRC = buttonMinimumRC;
		this.buttonMinimumRR = buttonMinimumRR;
		this.buttonGappingLL = buttonGappingLL;
		this.buttonGappingLC = buttonGappingLC;
		this.buttonGappingLR = buttonGappingLR;
		this.buttonGappingRL = buttonGappingRL;
		this.buttonGappingRC = buttonGappingRC;
		this.buttonGappingRR = buttonGappingRR;
		this.buttonAlignLL = buttonAlignLL;
		this.buttonAlignLC = buttonAlignLC;
		this.buttonAlignLR = buttonAlignLR;
		this.buttonAlignRL = buttonAlignRL;
		this.buttonAlignRC = buttonAlignRC;
		this.buttonAlignRR = buttonAlignRR;
		this.fontMetrics = fontMetrics;
		this.buttonFont = buttonFont;
		this.buttonFontColorNormal = buttonFontColorNormal;
		this.buttonOffsetNormal = buttonOffsetNormal;
		this.buttonViewNormalLL = buttonViewNormalLL;
		this.buttonViewNormalLC = buttonViewNormalLC;
		this.buttonViewNormalLR = buttonViewNormalLR;
		this.buttonViewNormalRL = buttonViewNormalRL;
		this.buttonViewNormalRC = buttonViewNormalRC;
		this.buttonViewNormalRR = buttonViewNormalRR;
		this.buttonFontColorNormalFocus = buttonFontColorNormalFocus;
		this.buttonOffsetNormalFocus = buttonOffsetNormalFocus;
		this.buttonViewNormalFocusLL = buttonViewNormalFocusLL;
		this.buttonViewNormalFocusLC = buttonViewNormalFocusLC;
		this.buttonViewNormalFocusLR = buttonViewNormalFocusLR;
		this.buttonViewNormalFocusRL = buttonViewNormalFocusRL;
		this.buttonViewNormalFocusRC = buttonViewNormalFocusRC;
		this.buttonViewNormalFocusRR = buttonViewNormalFocusRR;
		this.buttonFontColorRollover = buttonFontColorRollover;
		this.buttonOffsetRollover = buttonOffsetRollover;
		this.buttonViewRolloverLL = buttonViewRolloverLL;
		this.buttonViewRolloverLC = buttonViewRolloverLC;
		this.buttonViewRolloverLR = buttonViewRolloverLR;
		this.buttonViewRolloverRL = buttonViewRolloverRL;
		this.buttonViewRolloverRC = buttonViewRolloverRC;
		this.buttonViewRolloverRR = buttonViewRolloverRR;
		this.buttonFontColorRolloverFocus = buttonFontColorRolloverFocus;
		this.buttonOffsetRolloverFocus = buttonOffsetRolloverFocus;
		this.buttonViewRolloverFocusLL = buttonViewRolloverFocusLL;
		this.buttonViewRolloverFocusLC = buttonViewRolloverFocusLC;
		this.buttonViewRolloverFocusLR = buttonViewRolloverFocusLR;
		this.buttonViewRolloverFocusRL = buttonViewRolloverFocusRL;
		this.buttonViewRolloverFocusRC = buttonViewRolloverFocusRC;
		this.buttonViewRolloverFocusRR = buttonViewRolloverFocusRR;
		this.buttonFontColorPressed = buttonFontColorPressed;
		this.buttonOffsetPressed = buttonOffsetPressed;
		this.buttonViewPressedLL = buttonViewPressedLL;
		this.buttonViewPressedLC = buttonViewPressedLC;
		this.buttonViewPressedLR = buttonViewPressedLR;
		this.buttonViewPressedRL = buttonViewPressedRL;
		this.buttonViewPressedRC = buttonViewPressedRC;
		this.buttonViewPressedRR = buttonViewPressedRR;
		this.buttonFontColorPressedFocus = buttonFontColorPressedFocus;
		this.buttonOffsetPressedFocus = buttonOffsetPressedFocus;
		this.buttonViewPressedFocusLL = buttonViewPressedFocusLL;
		this.buttonViewPressedFocusLC = buttonViewPressedFocusLC;
		this.buttonViewPressedFocusLR = buttonViewPressedFocusLR;
		this.buttonViewPressedFocusRL = buttonViewPressedFocusRL;
		this.buttonViewPressedFocusRC = buttonViewPressedFocusRC;
		this.buttonViewPressedFocusRR = buttonViewPressedFocusRR;
		this.buttonFontColorDisabled = buttonFontColorDisabled;
		this.buttonOffsetDisabled = buttonOffsetDisabled;
		this.buttonViewDisabledLL = buttonViewDisabledLL;
		this.buttonViewDisabledLC = buttonViewDisabledLC;
		this.buttonViewDisabledLR = buttonViewDisabledLR;
		this.buttonViewDisabledRL = buttonViewDisabledRL;
		this.buttonViewDisabledRC = buttonViewDisabledRC;
		this.buttonViewDisabledRR = buttonViewDisabledRR;
		// A second pass fills the indexed aliases from the same parameters; because every alias is
		// final it keeps the same reference as its descriptive twin, and leaving either assignment
		// out for a new field stops the class compiling.
		padding0 = buttonPaddingLL;
		padding1 = buttonPaddingLC;
		padding2 = buttonPaddingLR;
		padding3 = buttonPaddingRL;
		padding4 = buttonPaddingRC;
		padding5 = buttonPaddingRR;
		minimum0 = buttonMinimumLL;
		minimum1 = buttonMinimumLC;
		minimum2 = buttonMinimumLR;
		minimum3 = buttonMinimumRL;
		minimum4 = buttonMinimumRC;
		minimum5 = buttonMinimumRR;
		alignment0 = buttonAlignLL;
		alignment1 = buttonAlignLC;
		alignment2 = buttonAlignLR;
		alignment3 = buttonAlignRL;
		alignment4 = buttonAlignRC;
		alignment5 = buttonAlignRR;
		// State index follows the declaration order, normal first and disabled last, so fontColor4
		// is the pressed colour and offset6 the disabled offset.
		fontColor0 = buttonFontColorNormal;
		fontColor1 = buttonFontColorNormalFocus;
		fontColor2 = buttonFontColorRollover;
		fontColor3 = buttonFontColorRolloverFocus;
		fontColor4 = buttonFontColorPressed;
		fontColor5 = buttonFontColorPressedFocus;
		fontColor6 = buttonFontColorDisabled;
		offset0 = buttonOffsetNormal;
		offset1 = buttonOffsetNormalFocus;
		offset2 = buttonOffsetRollover;
		offset3 = buttonOffsetRolloverFocus;
		offset4 = buttonOffsetPressed;
		offset5 = buttonOffsetPressedFocus;
		offset6 = buttonOffsetDisabled;
		// The first three states go to view fields, position index first and state index second.
		view00 = buttonViewNormalLL;
		view10 = buttonViewNormalLC;
		view20 = buttonViewNormalLR;
		view30 = buttonViewNormalRL;
		view40 = buttonViewNormalRC;
		view50 = buttonViewNormalRR;
		view01 = buttonViewNormalFocusLL;
		view11 = buttonViewNormalFocusLC;
		view21 = buttonViewNormalFocusLR;
		view31 = buttonViewNormalFocusRL;
		view41 = buttonViewNormalFocusRC;
		view51 = buttonViewNormalFocusRR;
		view02 = buttonViewRolloverLL;
		view12 = buttonViewRolloverLC;
		view22 = buttonViewRolloverLR;
		view32 = buttonViewRolloverRL;
		view42 = buttonViewRolloverRC;
		view52 = buttonViewRolloverRR;
		// altView index J maps to state 3 + J, so altView00 is the rollover focus view and not a
		// normal one.
		altView00 = buttonViewRolloverFocusLL;
		altView10 = buttonViewRolloverFocusLC;
		altView20 = buttonViewRolloverFocusLR;
		altView30 = buttonViewRolloverFocusRL;
		altView40 = buttonViewRolloverFocusRC;
		altView50 = buttonViewRolloverFocusRR;
		// Pressed state, altView row 1.
		altView01 = buttonViewPressedLL;
		altView11 = buttonViewPressedLC;
		altView21 = buttonViewPressedLR;
		altView31 = buttonViewPressedRL;
		altView41 = buttonViewPressedRC;
		altView51 = buttonViewPressedRR;
		// Pressed focus state, altView row 2.
		altView02 = buttonViewPressedFocusLL;
		altView12 = buttonViewPressedFocusLC;
		altView22 = buttonViewPressedFocusLR;
		altView32 = buttonViewPressedFocusRL;
		altView42 = buttonViewPressedFocusRC;
		altView52 = buttonViewPressedFocusRR;
		// Disabled state, the seventh, goes to its own row of aliases.
		labelView0 = buttonViewDisabledLL;
		labelView1 = buttonViewDisabledLC;
		labelView2 = buttonViewDisabledLR;
		labelView3 = buttonViewDisabledRL;
		labelView4 = buttonViewDisabledRC;
		labelView5 = buttonViewDisabledRR;
	}

	/**
	 * Builds a style from config keys, the skin and two textures: theme supplies the label view
	 * and viewSize is the strip each button view is cut from. Absent keys are read as null and
	 * passed on to the parsers, so what a missing key yields depends on each parser. viewSize must
	 * be a RefCountedBitmap, because its width and height are read through that cast.
	 */
	public final static ButtonBarStyle fromConfig(final UiSkin skin, final ConfigStore config, final Texture theme, final Texture viewSize) {
		// Computed once and reused by all 42 view calls in the constructor call, seven states
		// times six positions.
		final int buttonIndex;
		final boolean focusable;
		final int unit;
		final int height;
		// button_focusable defaults to false, which selects the four-column strip.
		focusable = config.getBoolean("button_focusable", false);
		// Without focus states, two button states share one column of the view image
		if (focusable) {
			// Each of the seven states has its own column, so the state index is used as the
			// column unchanged.
			buttonIndex = 1;
		} else {
			// Integer division by 2 maps states 0 to 6 onto columns 0, 0, 1, 1, 2, 2, 3.
			buttonIndex = 2;
		}
		// Column width is the strip width split into 7 columns when focusable or 4 otherwise,
		// truncated; e.g. a 280 px strip gives 40 px when focusable and 70 px when not. Leftover
		// pixels at the right edge fall in no column.
		unit = ((RefCountedBitmap) viewSize).width / (focusable ? 7 : 4);
		// Every view spans the full strip height from y = 0, so states are laid out only
		// horizontally.
		height = ((RefCountedBitmap) viewSize).height;
		// Each colour starts at -1 and keeps that value when ColorParser.parse throws; the
		// exception is dropped without logging.
		int labelFontColor = -1;
		try {
			// Read with a null default, so an absent key reaches ColorParser.parse as null.
			labelFontColor = ColorParser.parse(config.getString("label_font_color", null));
		} catch (final Exception ignored) {
		}
		// Button colours follow the same pattern with one key per state, suffixed n, nf, r, rf, p,
		// pf and d.
		int buttonFontColorNormal = -1;
		try {
			buttonFontColorNormal = ColorParser.parse(config.getString("button_font_color_n", null));
		} catch (final Exception ignored) {
		}
		int buttonFontColorNormalFocus = -1;
		try {
			buttonFontColorNormalFocus = ColorParser.parse(config.getString("button_font_color_nf", null));
		} catch (final Exception ignored) {
		}
		int buttonFontColorRollover = -1;
		try {
			buttonFontColorRollover = ColorParser.parse(config.getString("button_font_color_r", null));
		} catch (final Exception ignored) {
		}
		int buttonFontColorRolloverFocus = -1;
		try {
			buttonFontColorRolloverFocus = ColorParser.parse(config.getString("button_font_color_rf", null));
		} catch (final Exception ignored) {
		}
		int buttonFontColorPressed = -1;
		try {
			buttonFontColorPressed = ColorParser.parse(config.getString("button_font_color_p", null));
		} catch (final Exception ignored) {
		}
		int buttonFontColorPressedFocus = -1;
		try {
			buttonFontColorPressedFocus = ColorParser.parse(config.getString("button_font_color_pf", null));
		} catch (final Exception ignored) {
		}
		int buttonFontColorDisabled = -1;
		try {
			buttonFontColorDisabled = ColorParser.parse(config.getString("button_font_color_d", null));
		} catch (final Exception ignored) {
		}
		// Arguments must follow the constructor's parameter order exactly; many neighbours share a
		// type, so a swap would still compile. Each button_view_* key is read seven times, once
		// per state, with x = state / buttonIndex * unit, evaluated left to right so the division
		// truncates before the multiply. E.g. with unit 40, the pressed view (state 4) starts at x
		// = 160 when focusable and at 4 / 2 * 40 = 80 when not.
		return new ButtonBarStyle(
				Colors.parseOrientation(config.getString("orientation", null)),
				Insets2.parse(config.getString("padding", null)),
				Dimension.parseMinimum(config.getString("minimum", null)),
				Dimension.parseMaximum(config.getString("maximum", null)),
				Insets2.parse(config.getString("label_padding", null)),
				Dimension.parseMinimum(config.getString("label_minimum", null)),
				Dimension.parseMaximum(config.getString("label_maximum", null)),
				Colors.buildView(theme, config.getString("label_view", null)),
				skin.loadFont(config.getString("label_font", null), config.getString("label_font_style", null)),
				labelFontColor,
				Colors.parseJustify(config.getString("label_font_justify_x", null)),
				Colors.parseJustify(config.getString("label_font_justify_y", null)),
				Insets2.parse(config.getString("button_padding_ll", null)),
				Insets2.parse(config.getString("button_padding_lc", null)),
				Insets2.parse(config.getString("button_padding_lr", null)),
				Insets2.parse(config.getString("button_padding_rl", null)),
				Insets2.parse(config.getString("button_padding_rc", null)),
				Insets2.parse(config.getString("button_padding_rr", null)),
				Dimension.parseMinimum(config.getString("button_minimum_ll", null)),
				Dimension.parseMinimum(config.getString("button_minimum_lc", null)),
				Dimension.parseMinimum(config.getString("button_minimum_lr", null)),
				Dimension.parseMinimum(config.getString("button_minimum_rl", null)),
				Dimension.parseMinimum(config.getString("button_minimum_rc", null)),
				Dimension.parseMinimum(config.getString("button_minimum_rr", null)),
				IntOption.parse(config.getString("button_gapping_ll", null)),
				IntOption.parse(config.getString("button_gapping_lc", null)),
				IntOption.parse(config.getString("button_gapping_lr", null)),
				IntOption.parse(config.getString("button_gapping_rl", null)),
				IntOption.parse(config.getString("button_gapping_rc", null)),
				IntOption.parse(config.getString("button_gapping_rr", null)),
				Colors.parseTextAlign(config.getString("button_align_ll", null)),
				Colors.parseTextAlign(config.getString("button_align_lc", null)),
				Colors.parseTextAlign(config.getString("button_align_lr", null)),
				Colors.parseTextAlign(config.getString("button_align_rl", null)),
				Colors.parseTextAlign(config.getString("button_align_rc", null)),
				Colors.parseTextAlign(config.getString("button_align_rr", null)),
				skin.colorNormal,
				skin.loadFont(config.getString("button_font", null), config.getString("button_font_style", null)),
				buttonFontColorNormal,
				Dimension.parseOffset(config.getString("button_offset_n", null)),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_ll", null), 0 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_lc", null), 0 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_lr", null), 0 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rl", null), 0 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rc", null), 0 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rr", null), 0 / buttonIndex * unit, 0, unit, height),
				buttonFontColorNormalFocus,
				Dimension.parseOffset(config.getString("button_offset_nf", null)),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_ll", null), 1 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_lc", null), 1 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_lr", null), 1 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rl", null), 1 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rc", null), 1 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rr", null), 1 / buttonIndex * unit, 0, unit, height),
				buttonFontColorRollover,
				Dimension.parseOffset(config.getString("button_offset_r", null)),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_ll", null), 2 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_lc", null), 2 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_lr", null), 2 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rl", null), 2 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rc", null), 2 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rr", null), 2 / buttonIndex * unit, 0, unit, height),
				buttonFontColorRolloverFocus,
				Dimension.parseOffset(config.getString("button_offset_rf", null)),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_ll", null), 3 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_lc", null), 3 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_lr", null), 3 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rl", null), 3 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rc", null), 3 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rr", null), 3 / buttonIndex * unit, 0, unit, height),
				buttonFontColorPressed,
				Dimension.parseOffset(config.getString("button_offset_p", null)),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_ll", null), 4 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_lc", null), 4 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_lr", null), 4 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rl", null), 4 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rc", null), 4 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rr", null), 4 / buttonIndex * unit, 0, unit, height),
				buttonFontColorPressedFocus,
				Dimension.parseOffset(config.getString("button_offset_pf", null)),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_ll", null), 5 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_lc", null), 5 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_lr", null), 5 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rl", null), 5 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rc", null), 5 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rr", null), 5 / buttonIndex * unit, 0, unit, height),
				buttonFontColorDisabled,
				Dimension.parseOffset(config.getString("button_offset_d", null)),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_ll", null), 6 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_lc", null), 6 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_lr", null), 6 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rl", null), 6 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rc", null), 6 / buttonIndex * unit, 0, unit, height),
				Colors.buildViewWithBounds(viewSize, config.getString("button_view_rr", null), 6 / buttonIndex * unit, 0, unit, height));
	}

	/**
	 * Returns the one ChartLayout.INSTANCE whatever this style holds, so every style hands out the
	 * same object.
	 */
	@Override
	public final ModeDispatcher2 get() {
		return ChartLayout.INSTANCE;
	}
}
