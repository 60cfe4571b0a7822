package unnamed;

/**
 * The chart panel of a Screen (Screen.chartPanel): holds the chart controller whose filters the
 * close action (ActionHandler kind 6) clears.
 */
public class ScreenChartPanel {
    public PropertyController chart;
}
