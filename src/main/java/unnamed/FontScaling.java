package unnamed;

/**
 * The "cap-" font sizes of a skin's style config: the font, scaled down so that its overall scale
 * is at most the cap ("cap-1.5" on a font drawn at scale 3 gives it scale 1.5). A font already at
 * or under the cap is used as it is.
 */
public final class FontScaling {
	private FontScaling() {
	}

	public static TextMeasurer capped(TextMeasurer font, float cap) {
		float scale = font.getScale();
		if (scale <= cap) {
			return font;
		}
		return ScaledFont.scaled(font, cap / scale);
	}
}
