package unnamed;

/**
 * Starts a chunked download of one task once its speed is known (TaskCallback kind 7): the lower
 * bound of the speed range is the delay before each chunk is requested (times the pending count)
 * and the upper bound the chunk size, as FileDownloadTask reads its range. The first chunk task
 * sends its request as it is built and carries the download on chunk by chunk.
 */
public final class DownloadRunner {
    public final FileDownloadTask first;

    public DownloadRunner(DownloadQueue queue, SpeedRange speed, long offset, DownloadTask task) {
        this.first = new FileDownloadTask(queue, new TimeRange(speed.minimum, speed.maximum), offset, task);
    }
}
