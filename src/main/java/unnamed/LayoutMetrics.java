/*
 * Declares a layout's row, column and cell calls. Each preferred-size call and prepare has a
 * default that forwards to one of them, so implementers that only need the forwarding write none
 * of these five.
 */
package unnamed;

public interface LayoutMetrics extends Renderable {

	int rowHeight(final int width);
	int columnWidth(final int height);

	int rowCount();
	int columnCount();

	void layoutCell(final DrawSurface surface);

	/** The preferred height at the given width, the same as rowHeight. */
	default int preferredHeightFor(final int width) {
		return rowHeight(width);
	}

	default int preferredWidthFor(final int height) {
		return columnWidth(height);
	}

	default int preferredHeight() {
		return rowCount();
	}

	default int preferredWidth() {
		return columnCount();
	}

	default void prepare(final DrawSurface surface) {
		layoutCell(surface);
	}

}
