package unnamed;

/**
 * A text label drawn in a given font (a headline or caption over a form), in the theme's default
 * text style otherwise.
 */
public class Label5 extends Label {

	public Label5(TextMeasurer font, CharSequence text) {
		super(font, text);
	}
}
