package unnamed;

/**
 * Makes the look of a scroll container from a theme; as with BrushFactory, only the second theme
 * is used.
 */
public final class ScrollStyles {
	public static ScrollPane get(ThemeFactory theme, ThemeFactory layer) {
		return new ScrollPane(layer);
	}
}
