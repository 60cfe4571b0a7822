/*
 * A ContentHandler that paints and lays out nothing, shared through INSTANCE. Each of its four
 * size queries executes throw null, so any caller asking for a size gets a NullPointerException.
 */
package unnamed;

public final class EmptyLayout implements ContentHandler {
	public final static EmptyLayout INSTANCE = new EmptyLayout();
	public final static ModeDispatcher2 ZERO = new ModeDispatcher2((byte)16);
	@Override
	public final void paint(DrawSurface g) {}
	@Override
	public final void layoutCell(DrawSurface g) {}
	@Override
	public final void layout(TextLayout2 component) {
		// The cast throws a ClassCastException for a component that is not a ComponentHandle.
		final ComponentHandle handle = (ComponentHandle) component;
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
	public final int columnCount() {
		throw null;
	}
}
