package unnamed;

/**
 * Filter that refuses every key.
 */
public final class NoOpFilter extends InputFilter implements IntPairPredicate {

	public static final NoOpFilter INSTANCE = new NoOpFilter();
	public static final ModeDispatcher2	EMPTY_STYLE	= new ModeDispatcher2((byte) 16);

	@Override
	public boolean accepts(final int keycode, final int unicode) {return false;}

	/**
	 * As a layout root (the spacers of AppHelpers.createSpacer) it holds no cells, as NullLayer:
	 * coordinates inside the owner's size count as on it. The owner is the widget that set it last.
	 */
	public TextLayout2 owner;

	@Override
	public boolean test(final int x, final int y) {
		return x >= 0 && y >= 0 && x < owner.getWidth() && y < owner.getHeight();
	}

	/** Any widget may own it (the spacers are no ConfigProvider), so its own size is read. */
	@Override
	public void layout(final TextLayout2 textLayout) {
		owner = textLayout;
	}

	@Override
	public int rowCount() {
		return 0;
	}

	@Override
	public int columnCount() {
		return 0;
	}

	@Override
	public int rowHeight(final int y) {
		return 0;
	}

	@Override
	public int columnWidth(final int x) {
		return 0;
	}

	@Override
	public void layoutCell(final DrawSurface g) {
	}

	@Override
	public void paint(final DrawSurface g) {
	}
}
