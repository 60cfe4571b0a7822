/*
 * Deadline task that, when its threshold expires, asks one download task for the chunk between two
 * stored times for another download task.
 */
package unnamed;

public final class RangeTask extends DeadlineChecker {
    public final FileDownloadTask from;
    public final FileDownloadTask to;
    public final long startTime;
    public final long endTime;

    public RangeTask(FileDownloadTask from, long threshold, FileDownloadTask to, long startTime, long endTime) {
        // The threshold goes to DeadlineChecker, which decides when onExpired runs.
        super(threshold);
        this.from = from;
        this.to = to;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void onExpired() {
        long start = this.startTime;
        long end = this.endTime;
        // from makes the request, with to as its target and startTime and endTime as the bounds.
        this.from.requestChunk(this.to, start, end);
    }
}
