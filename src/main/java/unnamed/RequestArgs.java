package unnamed;

/**
 * How a screen recording is encoded (ReportingTask hands it to ReportJob): the time each frame is
 * shown, in milliseconds, which is also the time between two grabs, and how often the GIF repeats
 * (0 for ever), as GifEncoder.encodeImages takes them.
 */
public final class RequestArgs {
    public final int delay;
    public final int repeatCount;

    public RequestArgs(int delay, int repeatCount) {
        this.delay = delay;
        this.repeatCount = repeatCount;
    }
}
