package unnamed;

/**
 * Root layout of a screen or state: fills its area with one content and keeps the screen or state
 * that shows it as target, so a callback that holds the layout can reach its owner.
 */
public final class GameViewDelegate extends AlignedLayout {
	public final Object target;

	/**
	 * Uses the theme's empty background.
	 */
	public GameViewDelegate(Object target) {
		super();
		this.target = target;
	}

	/**
	 * Draws the given background, such as the theme's blur effect, behind the content.
	 */
	public GameViewDelegate(Object target, EmptyLayout2 background) {
		super(background, null);
		this.target = target;
	}
}
