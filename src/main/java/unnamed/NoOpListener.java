package unnamed;

/**
 A content handler that draws nothing; its size must not be queried.
 */
public final class NoOpListener implements LayoutContext {

	/// Singleton.

	public static final NoOpListener INSTANCE = new NoOpListener();

	/// Static initialization.

	/** Instance registration data object. */
	public static final ModeDispatcher2 ID = new ModeDispatcher2((byte) 16);

	/// CompactableContentPane.

	/** {@inheritDoc} */
	@Override public final void paint(DrawSurface canvas) {}

	/** {@inheritDoc} */
	@Override public final void layoutCell(DrawSurface canvas) {}

	/** {@inheritDoc} */
	@Override public final void layout(TextLayout2 widget) {}

	/** {@inheritDoc} */
	@Override public final int rowHeight(int value) {
		// This handler has no size. This and the other size queries throw a NullPointerException,
		// so callers must not measure it.
		throw null;
	}

	/** {@inheritDoc} */
	@Override public final int columnCount() {
		throw null;
	}

	/** {@inheritDoc} */
	@Override public final int columnWidth(int value) {
		throw null;
	}

	/** {@inheritDoc} */
	@Override public final int rowCount() {
		throw null;
	}

}
