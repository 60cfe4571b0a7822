/*
 * Builds an input view style from a UI skin, a config store and a texture. create reads padding,
 * minimum size, fonts and colors from config keys and takes position and the three direction views
 * from the skin. It cuts the texture into five frames, each paired with one of the n, r, p, f and
 * d font colors. Every value passes unchanged to the superclass constructor, and the render type
 * is a shared constant from LabelPanel.
 */
package unnamed;

public final class InputViewBuilder extends AbstractInputViewBuilder
{
	public InputViewBuilder(
		Insets2 padding,
		BoxSize minimum,
		Position position,
		Drawable centerView,
		Drawable leftToRightView,
		Drawable rightToLeftView,
		TextMeasurer inputFont,
		int inputColorN,
		Drawable inputViewN,
		int inputColorR,
		Drawable inputViewR,
		int inputColorP,
		Drawable inputViewP,
		int inputColorF,
		Drawable inputViewF,
		int inputColorD,
		Drawable inputViewD,
		int fillColor,
		int fillColorBg,
		TextMeasurer labelFont,
		int labelColor)
	{
		// Arguments keep the constructor's order, with each color directly before its view.
		super(padding, minimum, position, centerView, leftToRightView, rightToLeftView,
			  inputFont,
			  inputColorN, inputViewN,
			  inputColorR, inputViewR,
			  inputColorP, inputViewP,
			  inputColorF, inputViewF,
			  inputColorD, inputViewD,
			  fillColor, fillColorBg,
			  labelFont, labelColor);
	}

	public static InputViewBuilder create(UiSkin skin, ConfigStore config, Texture texture)
	{
		// the input view image holds five equally wide state frames side by side
		int cellWidth = ((RefCountedBitmap)texture).width / 5;
		// Frames span the full texture height; integer division drops any remainder, so a 503-wide
		// texture gives 100-wide frames and leaves its last 3 columns unused.
		int cellHeight = ((RefCountedBitmap)texture).height;
		Insets2 padding = Insets2.parse(config.getString("padding", null));
		BoxSize minimum = BoxSize.parse(config.getString("minimum", null));
		Position position = skin.position;
		Drawable centerView = skin.viewCenter;
		Drawable leftToRightView = skin.viewLeftToRight;
		Drawable rightToLeftView = skin.viewRightToLeft;
		TextMeasurer inputFont = skin.loadFont(config.getString("input_font", null), config.getString("input_font_style", null));
		// a missing or malformed color leaves -1
		String colorN = config.getString("input_font_color_n", null);
		int inputColorN = -1;
		try { inputColorN = ColorParser.parse(colorN); } catch (Exception e) { }
		// Frame offsets run 0, w, 2w (w << 1), 3w and 4w (w << 2), so a 500-wide texture puts them
		// at 0, 100, 200, 300 and 400; all five read the same input_view key and differ only in
		// bounds.
		Drawable inputView0 = ThemeFactory.buildViewWithBounds(texture, config.getString("input_view", null), 0, 0, cellWidth, cellHeight);
		String colorR = config.getString("input_font_color_r", null);
		int inputColorR = -1;
		try { inputColorR = ColorParser.parse(colorR); } catch (Exception e) { }
		Drawable inputViewR = ThemeFactory.buildViewWithBounds(texture, config.getString("input_view", null), cellWidth, 0, cellWidth, cellHeight);
		String colorP = config.getString("input_font_color_p", null);
		int inputColorP = -1;
		try { inputColorP = ColorParser.parse(colorP); } catch (Exception e) { }
		Drawable inputViewP = ThemeFactory.buildViewWithBounds(texture, config.getString("input_view", null), cellWidth << 1, 0, cellWidth, cellHeight);
		String colorF = config.getString("input_font_color_f", null);
		int inputColorF = -1;
		try { inputColorF = ColorParser.parse(colorF); } catch (Exception e) { }
		Drawable inputViewF = ThemeFactory.buildViewWithBounds(texture, config.getString("input_view", null), cellWidth * 3, 0, cellWidth, cellHeight);
		String colorD = config.getString("input_font_color_d", null);
		int inputColorD = -1;
		try { inputColorD = ColorParser.parse(colorD); } catch (Exception e) { }
		Drawable inputViewD = ThemeFactory.buildViewWithBounds(texture, config.getString("input_view", null), cellWidth << 2, 0, cellWidth, cellHeight);
		// The two fill colors and the label color have no frame of their own.
		String fill = config.getString("input_fill_color", null);
		int fillColor = -1;
		try { fillColor = ColorParser.parse(fill); } catch (Exception e) { }
		String fillBg = config.getString("input_fill_color_bg", null);
		int fillColorBg = -1;
		try { fillColorBg = ColorParser.parse(fillBg); } catch (Exception e) { }
		// The label font comes from its own name and style keys, separate from the input font.
		TextMeasurer labelFont = skin.loadFont(config.getString("label_font", null), config.getString("label_font_style", null));
		String label = config.getString("label_font_color", null);
		int labelColor = -1;
		try { labelColor = ColorParser.parse(label); } catch (Exception e) { }
		return new InputViewBuilder(padding, minimum, position, centerView, leftToRightView, rightToLeftView, inputFont, inputColorN, inputView0, inputColorR, inputViewR, inputColorP, inputViewP, inputColorF, inputViewF, inputColorD, inputViewD, fillColor, fillColorBg, labelFont, labelColor);
	}

	/**
	 * Every builder returns the same constant, so the render type never depends on the config.
	 */
	@Override final public ModeDispatcher2 getRenderType() { return LabelPanel.EMPTY_PADDING; }
}
