package unnamed;

/**
 * A font of a button look as the theme hands it out for an icon look that is built by hand
 * (ThemeFactory.getMeasure; ListPanel5's table button): IconObject passes it on as the look's
 * normal or focused font.
 */
public final class CharSequenceMeasure {
	public final TextMeasurer font;

	public CharSequenceMeasure(TextMeasurer font) {
		this.font = font;
	}
}
