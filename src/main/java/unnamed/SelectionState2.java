package unnamed;

/**
 * Read-only queries on a selection plus reset.
 */
public interface SelectionState2 extends ContentHandler {

	int getSize();

	boolean isDirty();

	int getIndex();

	boolean containsPoint(int x, int y);

	int getCapacity();

	int getOffset();

	void reset();

	// What a clipping container (ClippedContainer) asks its viewport style for, in the style's own
	// size terms (LayoutMetrics) and its drawing pass (Renderable).

	/** The width the viewport asks for at the given height. */
	default int indexOf(int height) {
		return columnWidth(height);
	}

	/** The height the viewport asks for at the given width. */
	default int sizeOf(int width) {
		return rowHeight(width);
	}

	/** The least width of the viewport. */
	default int getWidth() {
		return columnCount();
	}

	/** The least height of the viewport. */
	default int getHeight() {
		return rowCount();
	}

	/** Draws the viewport's own look under the content; only a full drawing surface is drawn on. */
	default void drawChildren(Canvas canvas) {
		if (canvas instanceof DrawSurface) {
			paint((DrawSurface) canvas);
		}
	}

}
