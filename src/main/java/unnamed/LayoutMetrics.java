package unnamed;

/**
 * Size queries for a renderable element, with a hook run before drawing.
 */
public interface LayoutMetrics extends Renderable {

	int preferredHeightFor(final int width);
	int preferredWidthFor(final int height);

	int preferredHeight();
	int preferredWidth();

	void prepare(final DrawSurface surface);

}
