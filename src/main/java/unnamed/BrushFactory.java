/*
 * Static helpers shared by the UI code, falling into four groups: float formulas (some of which
 * first add line segments to a PathBuilder), string builders that join numbers, objects and
 * translated text, row builders that put one label in a left-middle box sized from another, and
 * theme style factories. Each style factory builds its object from the layer argument alone and
 * ignores the theme argument. Instances only carry the picked option in selected and must
 * implement close.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class BrushFactory {
	/**
	 * Returns d - a*b*c; for example, (2, 3, 4, 30) gives 6.
	 */
	public static float subtractProduct3(float a, float b, float c, float d) { return d - a * b * c; }
	/**
	 * Returns a*b*c*d + e; for example, (1, 2, 3, 4, 5) gives 29.
	 */
	public static float multiplyAdd(float a, float b, float c, float d, float e) { return a * b * c * d + e; }
	/**
	 * Adds a line to (x, y) first, then returns value*max/min + height; for example, (10, 4, 8, 1)
	 * gives 6. Because this is float division, a min of 0 gives infinity or NaN rather than an
	 * exception.
	 */
	public static float moveThenScale(PathBuilder g2d, float x, float y, float value, float max, float min, float height) {
		g2d.lineTo(x, y);
		return value * max / min + height;
	}
	/**
	 * Adds the two line segments in order, (x1, y1) then (x2, y2), and returns a*b/c + d.
	 */
	public static float moveTwiceAndScale(PathBuilder g2d, float x1, float y1, float x2, float y2, float a, float b, float c, float d) {
		g2d.lineTo(x1, y1);
		g2d.lineTo(x2, y2);
		return a * b / c + d;
	}
	/**
	 * Uses integer division that truncates toward zero, and a max of 0 throws ArithmeticException.
	 * For example, min 100, pool height 40, max 4 and idx 2 give 60/4 + 2 = 17.
	 */
	public static int offsetDivide(Drawable pool, int min, int max, int idx) { return (min - pool.getHeight()) / max + idx; }
	// Adds a settings row to the panel and hands back a new toggle in the theme's check style,
	// which the caller sets into the row it builds next.
	public static PressableButton createPanel(DecoratedPanel panel, Content list) {
		panel.addChild(list, false);
		return new PressableButton(createBox(AppContext.theme, AppContext.theme));
	}
	/**
	 * w1 only provides the size: its getCount() sets the margin box around w2, and only w2 is
	 * placed in the row.
	 */
	public static AlignedLayout createRow(Label w1, Label w2) {
		return UiFactory.createLeftMiddleBox(UiFactory.createMarginBox(w1.getCount(), w2));
	}
	/**
	 * Same result as createRow for two labels.
	 */
	public static AlignedLayout labelCell(Label w1, Label w2) {
		return createRow(w1, w2);
	}
	/**
	 * Example: (3, "\u2265 ", ".") gives "\u2265 3.".
	 */
	public static String numbered(int index, String prefix, String suffix) { return concatWithInt(index, prefix, suffix); }
	/**
	 * Same as numbered: prefix, then the number, then the suffix.
	 */
	public static String wrap(int value, String prefix, String suffix) { return concatWithInt(value, prefix, suffix); }
	/**
	 * Never returns normally; it always throws BitmapRuntimeException with the message.
	 */
	public static void throwMessageError(String message) {
		throw new BitmapRuntimeException(message);
	}
	/** The same rows for any text widget: the second widget in a box as high as the first's rows. */
	public static AlignedLayout createRow(TextWidget2 w1, TextWidget2 w2) {
		return UiFactory.createLeftMiddleBox(UiFactory.createMarginBox(w1.getCount(), w2));
	}
	/**
	 * pad is passed to colored as the colour of the box, not as a spacing.
	 */
	public static AlignedLayout createRowWithPadding(TextWidget2 w1, TextWidget2 w2, int pad) {
		return colored(w1, w2, pad);
	}
	/**
	 * For labels, pad is likewise used as the box colour around the margin box that w1 sizes.
	 */
	public static AlignedLayout createRowWithPadding(Label w1, Label w2, int pad) {
		return UiFactory.createLeftMiddleBox(
			UiFactory.createColorBox(pad, UiFactory.createMarginBox(w1.getCount(), w2))
		);
	}
	/**
	 * From here down, each factory returns a new style object built from layer; the theme argument
	 * is not read.
	 */
	public static SceneContext createBox(ThemeFactory theme, ThemeFactory layer) { return new SceneContext(layer); }
	public static InputHandler createGrid(ThemeFactory theme, ThemeFactory layer) { return new InputHandler(layer); }
	public static DialogNode createStack(ThemeFactory theme, ThemeFactory layer) { return new DialogNode(layer); }
	public static Label createScroll(ThemeFactory theme, ThemeFactory layer) { return new Label(layer); }
	public static TextLabelLayout createSpacer(ThemeFactory theme, ThemeFactory layer) { return new TextLabelLayout(layer); }
	public static TextLabelLayout createSpacer2(ThemeFactory theme, ThemeFactory layer) { return new TextLabelLayout(layer); }
	public static Label createLabel(ThemeFactory theme, ThemeFactory layer) { return new Label(layer); }
	public static Label separator(ThemeFactory theme, ThemeFactory layer) { return new Label(layer); }
	public static Label createSeparator(ThemeFactory theme, ThemeFactory layer) { return new Label(layer); }
	public static Label divider(ThemeFactory theme, ThemeFactory layer) { return new Label(layer); }
	public static Label brush(ThemeFactory theme, ThemeFactory layer) { return new Label(layer); }
	public static DialogNode dialogStyle(ThemeFactory theme, ThemeFactory layer) { return new DialogNode(layer); }
	public static DialogNode dialogFrame(ThemeFactory theme, ThemeFactory layer) { return new DialogNode(layer); }
	public static DialogNode createDialogStyle(ThemeFactory theme, ThemeFactory layer) { return new DialogNode(layer); }
	/** The frame of a dialog window, under the name a form dialog (the password change) takes it by. */
	public static DialogNode create(ThemeFactory theme, ThemeFactory layer) { return dialogFrame(theme, layer); }
	public static InputHandler containerStyle(ThemeFactory theme, ThemeFactory layer) { return new InputHandler(layer); }
	public static InputHandler createBackground(ThemeFactory theme, ThemeFactory layer) { return new InputHandler(layer); }
	public static SceneContext createImage(ThemeFactory theme, ThemeFactory layer) { return new SceneContext(layer); }
	public static SceneContext createCheckImage(ThemeFactory theme, ThemeFactory layer) { return new SceneContext(layer); }
	public static SceneContext createCheckBox(ThemeFactory theme, ThemeFactory layer) { return new SceneContext(layer); }
	/** The look of a check box (a PressableButton), as a settings row builds its toggle. */
	public static SceneContext createCheckBoxStyle(ThemeFactory theme, ThemeFactory layer) { return createCheckBox(theme, layer); }
	public static SceneContext toggleStyle(ThemeFactory theme, ThemeFactory layer) { return new SceneContext(layer); }
	public static SceneContext createToggle(ThemeFactory theme, ThemeFactory layer) { return toggleStyle(theme, layer); }
	public static SceneContext checkbox(ThemeFactory theme, ThemeFactory layer) { return new SceneContext(layer); }
	/**
	 * Example: (7, "#", "!") gives "#7!". The index is appended as a decimal int.
	 */
	public static String concatWithInt(int index, String p1, String p2) { return new StringBuilder(p1).append(index).append(p2).toString(); }
	/**
	 * Appends the text translated into lang to sb, which is modified, and returns the whole
	 * builder's text, including anything it held before.
	 */
	public static String appendTranslated(LocaleRegistry loc, AppLocale lang, String s, StringBuilder sb) {
		return sb.append(loc.translate(lang, s)).toString();
	}
	/** The text in the current language, appended to the builder; same as appendTranslatedTo. */
	public static String appendTranslated(LocaleRegistry loc, String s, StringBuilder sb) {
		return appendTranslatedTo(loc, s, sb);
	}
	/**
	 * Like the variant above but uses translateDefault, so the locale is chosen by the registry
	 * rather than by the caller.
	 */
	public static String appendTranslatedTo(LocaleRegistry loc, String s, StringBuilder sb) {
		return sb.append(loc.translateDefault(s)).toString();
	}
	public static String appendChar(String prefix, char c) {
		return new StringBuilder(prefix).append(c).toString();
	}
	/**
	 * The position is appended through its toString().
	 */
	public static String appendObject(String s, LabelPosition position) {
		return new StringBuilder(s).append(position).toString();
	}
	/**
	 * The fragment is appended through its toString() between prefix and suffix.
	 */
	public static String appendFragment(String prefix, Fragment f, String suffix) {
		return new StringBuilder(prefix).append(f).append(suffix).toString();
	}
	public static String concat(String a, String b) { return a + b; }
	/**
	 * The remaining one-liners through appendTranslation are thin aliases that forward to the
	 * helpers above.
	 */
	public static String concat(String a, LabelPosition b) { return appendObject(a, b); }
	public static String appendWithSuffix(StringBuilder sb, int n, String s) { return appendIntAndString(sb, n, s); }
	/**
	 * The byte is widened to int, so buildMessage writes the same digits as appendWithSuffix; for
	 * example, -3 gives "-3".
	 */
	public static String buildMessage(StringBuilder sb, byte n, String s) { return appendIntAndString(sb, n, s); }
	public static String prefixed(LocaleRegistry loc, String s, StringBuilder sb) { return appendTranslatedTo(loc, s, sb); }
	public static String appendTranslation(LocaleRegistry loc, String s, StringBuilder sb) { return appendTranslatedTo(loc, s, sb); }
	/**
	 * The second label in a coloured row the width of the first, left and centred, as createRowWithPadding.
	 */
	public static AlignedLayout colored(TextWidget2 w1, TextWidget2 w2, int color) {
		return UiFactory.createLeftMiddleBox(
			UiFactory.createColorBox(color, UiFactory.createMarginBox(w1.getCount(), w2))
		);
	}
	/**
	 * Modifies sb and returns its full content; for example, sb "x=" with (5, ";") gives "x=5;".
	 */
	public static String appendIntAndString(StringBuilder sb, int n, String s) {
		sb.append(n);
		sb.append(s);
		return sb.toString();
	}
	/**
	 * Example: (3, 4, "(", ",", ")") gives a builder holding "(3,4)". The builder is returned
	 * unfinished, so the caller can keep appending.
	 */
	public static StringBuilder newStringBuilder(int n1, int n2, String s1, String s2, String s3) {
		return new StringBuilder(s1).append(n1).append(s2).append(n2).append(s3);
	}
	public static StringBuilder newBuilderFrom(CharSequence a, CharSequence b,
	                                    CharSequence c, CharSequence d,
	                                    CharSequence prefix) {
		// Each getClass() call throws NullPointerException if that argument is null. The contents
		// of a to d are never appended; only prefix is.
		a.getClass(); b.getClass(); c.getClass(); d.getClass();
		return new StringBuilder().append(prefix);
	}
	/**
	 * Appends the four strings in the order given and returns nothing, so the caller reads the
	 * result from sb.
	 */
	public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
		sb.append(a);
		sb.append(b);
		sb.append(c);
		sb.append(d);
	}
	/**
	 * Returns a*b/c + d, the same formula that moveTwiceAndScale returns.
	 */
	public static float divideAdd(float a, float b, float c, float d) { return a * b / c + d; }
	/**
	 * Returns e - a*b*c*d; for example, (1, 2, 3, 4, 30) gives 6.
	 */
	public static float subtractProduct4(float a, float b, float c, float d, float e) { return e - a * b * c * d; }

	/**
	 * The option picked in the dialog that SwitchTask.applyOption reads (null: nothing picked).
	 * Callers cast their dialog to this class; the field only lets them read it.
	 */
	public Object selected;

	/** Closes the dialog that SwitchTask.applyOption reads the pick from, once the pick is applied. */
	public abstract void close();
}
