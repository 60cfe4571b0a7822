package unnamed;

/**
 * What the translation check (AppHelpers.verifyTranslation) measures a sized text with: the height
 * the text takes when wrapped at a width. Every font answers it (TextMeasurer.measureHeight), or an
 * UppercaseFont around a scaled one for a sizing that shows its text in upper case.
 */
public interface FontMeasurer {
	int measureHeight(int width, CharSequence text);
}
