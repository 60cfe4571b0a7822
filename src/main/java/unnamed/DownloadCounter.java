/*
 * Counts finished downloads against an expected total. When the count reaches the total, it
 * dismisses the downloader's label and shows a success message. Any failure dismisses the label
 * and shows the error in a popup.
 */
package unnamed;

public final class DownloadCounter extends LoadScreen {
    public final ExportTask downloader;
    public final long totalCount;
    public int completedCount;

    public DownloadCounter(ExportTask downloader, long totalCount) {
        this.downloader = downloader;
        this.totalCount = totalCount;
        completedCount = 0;
    }

    @Override
    public final void fail(Exception e) {
        downloader.label.dismiss();
        GdxUtils.showThrowablePopup(e, null);
    }

    @Override
    public final void finish() {
        completedCount++;
        // For example, with a total of 3, the third finish call shows the message.
        if (completedCount >= totalCount) {
            downloader.label.dismiss();
            GdxUtils.showMessage(MessageType.SUCCESS, "Bundles Saved", "Bundles have all been successfully" +
                    " downloaded and saved to disk.");
        }
    }
}
