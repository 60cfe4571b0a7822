package unnamed;

/**
 * The text fit of a one-row text block: the text cut with an ellipsis to the row's width, as
 * TextLayoutUtils gives it (TextBlock caches it per text and width).
 */
public abstract class TextFlowLayout extends TextLayoutUtils {

	public static CharSequence measure(TextMeasurer font, CharSequence text, int maxWidth) {
		return ellipsize(font, text, maxWidth);
	}
}
