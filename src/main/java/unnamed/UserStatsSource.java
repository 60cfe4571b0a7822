package unnamed;

/** The name some callers use for ChartData, its only implementation; it declares that class's public methods. */
public interface UserStatsSource {
    DownloadQueue toChart();
}
