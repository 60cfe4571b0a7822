package unnamed;

public interface UserStatsSource {
    DownloadQueue toChart();
}
