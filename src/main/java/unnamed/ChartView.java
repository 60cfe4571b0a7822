package unnamed;

/**
 * A chart on a statistics page: the view shows its chained renderer over its own bounds and asks
 * the renderer for its size, which for a chart depends on the width (or height) it is given.
 */
public final class ChartView extends IconView {

    public ChartView(ChainedRenderer chart) {
        super(chart);
    }

    @Override
    public int getPreferredWidth(int height) {
        return content != null ? content.widthFor(height) : 0;
    }

    @Override
    public int getPreferredHeight(int width) {
        return content != null ? content.heightFor(width) : 0;
    }
}
