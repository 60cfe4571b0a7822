package unnamed;

/**
 * Empty element of a menu column whose extent is computed by provider on each measure, so the
 * column follows the screen and menu sizes; a negative value measures 0.
 */
public final class PlaceholderElement extends ViewComponent {
	public GameContext provider;

	public PlaceholderElement() {
		super(new EmptyCellProvider());
	}

	public PlaceholderElement(GameContext provider) {
		this();
		this.provider = provider;
	}

	private int extent() {
		final int value = provider != null ? provider.getOffset() : 0;
		return value >= 0 ? value : 0;
	}

	@Override
	public final int getPreferredWidth(int size) {
		return extent();
	}

	@Override
	public final int getPreferredHeight(int size) {
		return extent();
	}

	@Override
	public final int getMinWidth() {
		return extent();
	}

	@Override
	public final int getMinHeight() {
		return extent();
	}
}
