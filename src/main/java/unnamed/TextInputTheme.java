/*
 * Builds a text input look from a skin, its config keys and an image split into five equal cells
 * side by side. The skin supplies the position and three input drawables. The config supplies
 * fonts, padding, minimum size and colours. getRenderType returns the same shared key for every
 * theme.
 */
package unnamed;

public final class TextInputTheme extends AbstractInputViewBuilder {
	public static TextInputTheme create(UiSkin op, ConfigStore bc, Texture vh) {
		// The texture must be a RefCountedBitmap, or the cast throws. Integer division drops any
		// remainder: a width of 203 gives cells of 40, and the last 3 pixels are never used.
		int cellWidth = ((RefCountedBitmap)vh).width / 5;
		int cellHeight = ((RefCountedBitmap)vh).height;
		Insets2 padding = Insets2.parse(bc.getString("padding", null));
		Dimension minimum = Dimension.parse(bc.getString("minimum", null));
		Position linkTarget = op.position;
		Drawable inputN = op.viewCenter;
		Drawable inputR = op.viewLeftToRight;
		Drawable inputP = op.viewRightToLeft;
		TextMeasurer inputFont = op.getFont(bc.getString("input_font", null), bc.getString("input_font_style", null));
		String colorN = bc.getString("input_font_color_n", null);
		int fontColorN = -1;
		// A colour that fails to parse, for any reason, leaves the value at -1 and does not abort
		// building the theme.
		try {
			fontColorN = ColorParser.parse(colorN);
		}
		catch(Exception ignored) {
		}

		// All five font views come from the same input_view key, and each uses a different cell.
		// With a cell width of 40, the x offsets are 0, 40, 80 (<< 1), 120 and 160 (<< 2).
		Drawable fontViewN = ThemeFactory.buildViewWithBounds(vh, bc.getString("input_view", null), 0, 0, cellWidth, cellHeight);
		String colorR = bc.getString("input_font_color_r", null);
		int fontColorR = -1;
		try {
			fontColorR = ColorParser.parse(colorR);
		}
		catch(Exception ignored) {
		}

		Drawable fontViewR = ThemeFactory.buildViewWithBounds(vh, bc.getString("input_view", null), cellWidth, 0, cellWidth, cellHeight);
		String colorP = bc.getString("input_font_color_p", null);
		int fontColorP = -1;
		try {
			fontColorP = ColorParser.parse(colorP);
		}
		catch(Exception ignored) {
		}

		Drawable fontViewP = ThemeFactory.buildViewWithBounds(vh, bc.getString("input_view", null), cellWidth << 1, 0, cellWidth, cellHeight);
		String colorF = bc.getString("input_font_color_f", null);
		int fontColorF = -1;
		try {
			fontColorF = ColorParser.parse(colorF);
		}
		catch(Exception ignored) {
		}

		Drawable fontViewF = ThemeFactory.buildViewWithBounds(vh, bc.getString("input_view", null), cellWidth * 3, 0, cellWidth, cellHeight);
		String colorD = bc.getString("input_font_color_d", null);
		int fontColorD = -1;
		try {
			fontColorD = ColorParser.parse(colorD);
		}
		catch(Exception ignored) {
		}

		Drawable fontViewD = ThemeFactory.buildViewWithBounds(vh, bc.getString("input_view", null), cellWidth << 2, 0, cellWidth, cellHeight);
		String fillColor = bc.getString("input_fill_color", null);
		int outlineColor = -1;
		try {
			// The input_fill_color key becomes outlineColor. Just below, input_fill_color_bg
			// becomes mainColor, and label_font_color becomes highlightTone.
			outlineColor = ColorParser.parse(fillColor);
		}
		catch(Exception ignored) {
		}

		String fillColorBg = bc.getString("input_fill_color_bg", null);
		int mainColor = -1;
		try {
			mainColor = ColorParser.parse(fillColorBg);
		}
		catch(Exception ignored) {
		}

		TextMeasurer headerFont = op.getFont(bc.getString("label_font", null), bc.getString("label_font_style", null));
		String labelColor = bc.getString("label_font_color", null);
		int highlightTone = -1;
		try {
			highlightTone = ColorParser.parse(labelColor);
		}
		catch(Exception ignored) {
		}

		// The arguments follow the constructor's parameter order, so reordering either one
		// silently swaps colours or views.
		return new TextInputTheme(padding, minimum, linkTarget, inputN, inputR, inputP, inputFont, fontColorN, fontViewN, fontColorR, fontViewR, fontColorP, fontViewP, fontColorF, fontViewF, fontColorD, fontViewD, outlineColor, mainColor, headerFont, highlightTone);
	}

	@Override
	public final ModeDispatcher2 getRenderType() {
		// This is a shared constant and is the same for every theme instance.
		return GameSettingsHolder.SETTINGS_FACTORY;
	}

	public TextInputTheme(Insets2 padding, BoxSize minimum, Position linkTarget, Drawable inputN, Drawable inputR, Drawable inputP, TextMeasurer inputFont, int fontColorN, Drawable fontViewN, int fontColorR, Drawable fontViewR, int fontColorP, Drawable fontViewP, int fontColorF, Drawable fontViewF, int fontColorD, Drawable fontViewD, int outlineColor, int mainColor, TextMeasurer headerFont, int highlightTone) {
		// Every value goes to the superclass unchanged and in the same order.
		super(padding, minimum, linkTarget, inputN, inputR, inputP, inputFont, fontColorN, fontViewN, fontColorR, fontViewR, fontColorP, fontViewP, fontColorF, fontViewF, fontColorD, fontViewD, outlineColor, mainColor, headerFont, highlightTone);
	}
}
