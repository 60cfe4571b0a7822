package unnamed;

/**
 * A picture widget over a margin-wrapped drawable (an icon with its margins), as a list row shows
 * the icon at its left. Drawn through the default theme's image style.
 */
public class WrapperContent extends ImageWidget {

	public WrapperContent(MarginWrapper holder) {
		super(holder);
	}
}
