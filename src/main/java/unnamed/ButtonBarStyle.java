package unnamed;

/**
 * Immutable style for a button bar. Most settings come in six variants (LL, LC, LR, RL, RC, RR),
 * and every button state has its own font colour, offset and six views.
 */
public final class ButtonBarStyle implements ViewFactory {
	public final Orientation orientation;
	public final Dimension minimum;
	public final Dimension maximum;
	public final Insets2 labelPadding;
	public final Dimension labelMinimum;
	public final Pool labelView;
	public final Font2 labelFont;
	public final int labelFontColor;
	public final Justification labelJustifyX;
	public final Justification labelJustifyY;
	public final Insets2 buttonPaddingLL;
	public final Insets2 buttonPaddingLC;
	public final Insets2 buttonPaddingLR;
	public final Insets2 buttonPaddingRL;
	public final Insets2 buttonPaddingRC;
	public final Insets2 buttonPaddingRR;
	public final Dimension buttonMinimumLL;
	public final Dimension buttonMinimumLC;
	public final Dimension buttonMinimumLR;
	public final Dimension buttonMinimumRL;
	public final Dimension buttonMinimumRC;
	public final Dimension buttonMinimumRR;
	public final IntOption buttonGappingLL;
	public final IntOption buttonGappingLC;
	public final IntOption buttonGappingLR;
	public final IntOption buttonGappingRL;
	public final IntOption buttonGappingRC;
	public final IntOption buttonGappingRR;
	public final LabelPosition buttonAlignLL;
	public final LabelPosition buttonAlignLC;
	public final LabelPosition buttonAlignLR;
	public final LabelPosition buttonAlignRL;
	public final LabelPosition buttonAlignRC;
	public final LabelPosition buttonAlignRR;
	public final Sound2 fontMetrics;
	public final Font2 buttonFont;
	public final int buttonFontColorNormal;
	public final Dimension buttonOffsetNormal;
	public final Pool buttonViewNormalLL;
	public final Pool buttonViewNormalLC;
	public final Pool buttonViewNormalLR;
	public final Pool buttonViewNormalRL;
	public final Pool buttonViewNormalRC;
	public final Pool buttonViewNormalRR;
	public final int buttonFontColorNormalFocus;
	public final Dimension buttonOffsetNormalFocus;
	public final Pool buttonViewNormalFocusLL;
	public final Pool buttonViewNormalFocusLC;
	public final Pool buttonViewNormalFocusLR;
	public final Pool buttonViewNormalFocusRL;
	public final Pool buttonViewNormalFocusRC;
	public final Pool buttonViewNormalFocusRR;
	public final int buttonFontColorRollover;
	public final Dimension buttonOffsetRollover;
	public final Pool buttonViewRolloverLL;
	public final Pool buttonViewRolloverLC;
	public final Pool buttonViewRolloverLR;
	public final Pool buttonViewRolloverRL;
	public final Pool buttonViewRolloverRC;
	public final Pool buttonViewRolloverRR;
	public final int buttonFontColorRolloverFocus;
	public final Dimension buttonOffsetRolloverFocus;
	public final Pool buttonViewRolloverFocusLL;
	public final Pool buttonViewRolloverFocusLC;
	public final Pool buttonViewRolloverFocusLR;
	public final Pool buttonViewRolloverFocusRL;
	public final Pool buttonViewRolloverFocusRC;
	public final Pool buttonViewRolloverFocusRR;
	public final int buttonFontColorPressed;
	public final Dimension buttonOffsetPressed;
	public final Pool buttonViewPressedLL;
	public final Pool buttonViewPressedLC;
	public final Pool buttonViewPressedLR;
	public final Pool buttonViewPressedRL;
	public final Pool buttonViewPressedRC;
	public final Pool buttonViewPressedRR;
	public final int buttonFontColorPressedFocus;
	public final Dimension buttonOffsetPressedFocus;
	public final Pool buttonViewPressedFocusLL;
	public final Pool buttonViewPressedFocusLC;
	public final Pool buttonViewPressedFocusLR;
	public final Pool buttonViewPressedFocusRL;
	public final Pool buttonViewPressedFocusRC;
	public final Pool buttonViewPressedFocusRR;
	public final int buttonFontColorDisabled;
	public final Dimension buttonOffsetDisabled;
	public final Pool buttonViewDisabledLL;
	public final Pool buttonViewDisabledLC;
	public final Pool buttonViewDisabledLR;
	public final Pool buttonViewDisabledRL;
	public final Pool buttonViewDisabledRC;
	public final Pool buttonViewDisabledRR;

	// padding and labelMaximum are accepted but not stored
	public ButtonBarStyle(final Orientation orientation, final Insets2 padding, final Dimension minimum, final Dimension maximum, final Insets2 labelPadding, final Dimension labelMinimum, final Dimension labelMaximum, final Pool labelView, final Font2 labelFont, final int labelFontColor, final Justification labelJustifyX, final Justification labelJustifyY, final Insets2 buttonPaddingLL, final Insets2 buttonPaddingLC, final Insets2 buttonPaddingLR, final Insets2 buttonPaddingRL, final Insets2 buttonPaddingRC, final Insets2 buttonPaddingRR, final Dimension buttonMinimumLL, final Dimension buttonMinimumLC, final Dimension buttonMinimumLR, final Dimension buttonMinimumRL, final Dimension buttonMinimumRC, final Dimension buttonMinimumRR, final IntOption buttonGappingLL, final IntOption buttonGappingLC, final IntOption buttonGappingLR, final IntOption buttonGappingRL, final IntOption buttonGappingRC, final IntOption buttonGappingRR, final LabelPosition buttonAlignLL, final LabelPosition buttonAlignLC, final LabelPosition buttonAlignLR, final LabelPosition buttonAlignRL, final LabelPosition buttonAlignRC, final LabelPosition buttonAlignRR, final Sound2 fontMetrics, final Font2 buttonFont, final int buttonFontColorNormal, final Dimension buttonOffsetNormal, final Pool buttonViewNormalLL, final Pool buttonViewNormalLC, final Pool buttonViewNormalLR, final Pool buttonViewNormalRL, final Pool buttonViewNormalRC, final Pool buttonViewNormalRR, final int buttonFontColorNormalFocus, final Dimension buttonOffsetNormalFocus, final Pool buttonViewNormalFocusLL, final Pool buttonViewNormalFocusLC, final Pool buttonViewNormalFocusLR, final Pool buttonViewNormalFocusRL, final Pool buttonViewNormalFocusRC, final Pool buttonViewNormalFocusRR, final int buttonFontColorRollover, final Dimension buttonOffsetRollover, final Pool buttonViewRolloverLL, final Pool buttonViewRolloverLC, final Pool buttonViewRolloverLR, final Pool buttonViewRolloverRL, final Pool buttonViewRolloverRC, final Pool buttonViewRolloverRR, final int buttonFontColorRolloverFocus, final Dimension buttonOffsetRolloverFocus, final Pool buttonViewRolloverFocusLL, final Pool buttonViewRolloverFocusLC, final Pool buttonViewRolloverFocusLR, final Pool buttonViewRolloverFocusRL, final Pool buttonViewRolloverFocusRC, final Pool buttonViewRolloverFocusRR, final int buttonFontColorPressed, final Dimension buttonOffsetPressed, final Pool buttonViewPressedLL, final Pool buttonViewPressedLC, final Pool buttonViewPressedLR, final Pool buttonViewPressedRL, final Pool buttonViewPressedRC, final Pool buttonViewPressedRR, final int buttonFontColorPressedFocus, final Dimension buttonOffsetPressedFocus, final Pool buttonViewPressedFocusLL, final Pool buttonViewPressedFocusLC, final Pool buttonViewPressedFocusLR, final Pool buttonViewPressedFocusRL, final Pool buttonViewPressedFocusRC, final Pool buttonViewPressedFocusRR, final int buttonFontColorDisabled, final Dimension buttonOffsetDisabled, final Pool buttonViewDisabledLL, final Pool buttonViewDisabledLC, final Pool buttonViewDisabledLR, final Pool buttonViewDisabledRL, final Pool buttonViewDisabledRC, final Pool buttonViewDisabledRR) {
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
	}

	/**
	 * Builds the style from config keys. viewSize must be an ImageTheme, or the casts below throw
	 * ClassCastException. Its width is split into equal state columns, and each button view is cut
	 * from one column at y = 0, spanning the full height.
	 */
	public final static ButtonBarStyle fromConfig(final UiSkin skin, final PropertyBag config, final Theme theme, final Theme viewSize) {
		final int buttonIndex;
		final boolean focusable;
		final int unit;
		final int height;
		// Unless button_focusable is true, the view image holds four state columns rather than
		// seven.
		focusable = config.getBoolean("button_focusable", false);
		// Without focus states, two button states share one column of the view image
		if (focusable) {
			buttonIndex = 1;
		} else {
			buttonIndex = 2;
		}
		// Integer division, so any remainder pixels on the right are never used. For example, a
		// width of 283 with focusable true gives a unit of 40, and columns 0 to 6 cover only x = 0
		// to 279.
		unit = ((ImageTheme) viewSize).width / (focusable ? 7 : 4);
		height = ((ImageTheme) viewSize).height;
		// Each font colour stays -1 if ColorParser.parse throws. The exception is swallowed, so a
		// bad value cannot stop the style from loading.
		int labelFontColor = -1;
		try {
			labelFontColor = ColorParser.parse(config.getString("label_font_color", null));
		} catch (final Exception ignored) {
		}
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
		// Column x for state k (0 normal, 1 normal-focus, 2 rollover, 3 rollover-focus, 4 pressed,
		// 5 pressed-focus, 6 disabled) is (k / buttonIndex) * unit, and the division truncates
		// before the multiply. With buttonIndex 1 every state has its own column. With buttonIndex
		// 2, the pairs 0-1, 2-3 and 4-5 each share a column, and disabled uses column 3. For
		// example, with a width of 280 and not focusable, the unit is 70 and pressed-focus sits at
		// 5 / 2 * 70 = 140. Every state reads the same button_view_* key, so only the x bounds
		// differ between states. The argument order must match the constructor's parameter order
		// exactly, because many neighbours share a type and a swap would still compile.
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

	@Override
	public final Callback get() {
		return ChartLayout.INSTANCE;
	}
}
