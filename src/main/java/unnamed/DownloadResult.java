package unnamed;

/**
 * A finished download placed into the download loader's results.
 */
public final class DownloadResult {
    public final DownloadTask download;

    public DownloadResult(DownloadTask download) {
        this.download = download;
    }
}
