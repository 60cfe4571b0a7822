package unnamed;

public final class EmptyCanvasListener
	implements ContentHandler {
	@Override
	public final int columnCount() {
		// Every size query throws a NullPointerException, so callers must not ask this instance
		// for sizes.
		throw null;
	}

	@Override
	public final int columnWidth(int column) {
		throw null;
	}

	@Override
	public final int rowCount() {
		throw null;
	}

	@Override
	public final int rowHeight(int row) {
		throw null;
	}

	@Override
	public final void paint(DrawSurface canvas) {}

	@Override
	public final void layout(TextLayout2 host) {
		// only checks that the host is a turned view, the one that this source is made for
		RotatedElement view = (RotatedElement) host;
	}

	@Override
	public final void layoutCell(DrawSurface canvas) {}

	public static final EmptyCanvasListener INSTANCE = new EmptyCanvasListener();

	public static final ModeDispatcher2 DEFAULT_LAYOUT = new ModeDispatcher2((byte) 16);
}
