package unnamed;

/**
 * A scaled font that measures text as it is shown in upper case (a TextSizing with uppercase set,
 * AppHelpers.verifyTranslation).
 */
public final class UppercaseFont implements FontMeasurer {
	public final ScaledFont font;

	public UppercaseFont(ScaledFont font) {
		this.font = font;
	}

	@Override
	public int measureHeight(int width, CharSequence text) {
		return font.measureHeight(width, text.toString().toUpperCase());
	}
}
