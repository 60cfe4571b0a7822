package unnamed;

/**
 * A chart page of the results: the plotted series and the chart's title.
 */
public final class ChartResult implements ResultPage {
	/** The plotted series, one value row per nation. */
	public final DownloadQueue series;
	public final String title;

	public ChartResult(DownloadQueue series, String title) {
		this.series = series;
		this.title = title;
	}
}
