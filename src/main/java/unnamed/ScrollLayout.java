package unnamed;

/**
 * The look of a scroll container that a theme gives it.
 */
public final class ScrollLayout extends Layout {
	public ScrollLayout(ThemeFactory theme) {
		super(theme);
	}
}
