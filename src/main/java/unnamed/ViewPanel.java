package unnamed;

/**
 * The page around one view, as the battle results build their pages (an outcome view, an amount
 * cell's view, a chart) and as the map details keep their image and colour panels: every member
 * forwards to the view's content (Adapter), so the holder can show, hide or lay the page out
 * without knowing the view. A chart page also keeps the chart result it shows.
 */
public final class ViewPanel extends Adapter {

    /** The chart result that this page shows, or null for a page of any other kind. */
    public final ChartResult chart;

    public ViewPanel(CoinsScreenBase view) {
        super(view);
        this.chart = null;
    }

    public ViewPanel(CoinsScreenBase view, ChartResult chart) {
        super(view);
        this.chart = chart;
    }
}
