package unnamed;

/**
 * A game screen as its readers use it: the diplomacy tabs (ActionHandler kind 6) read its nation
 * selector, diplomacy panel and chart, and the chart panel whose chart the close action clears;
 * ScaledInsets takes its insets from the bounds of its metrics.
 */
public class Screen {
    /** The display metrics whose bounds ScaledInsets scales. */
    public ScreenMetrics metrics;
    /** The panel holding the chart that is cleared when the chart is closed. */
    public ScreenChartPanel chartPanel;
    /** The selector of the nation whose relations and chart the diplomacy tabs show. */
    public Panel nationSelect;
    /** The diplomacy panel, given the selected nation before each refresh. */
    public Panel2 diplomacyPanel;
    /** The chart layout that the diplomacy chart tab shows. */
    public PaddedLayout diplomacyChart;
}
