/*
 * Counts errors reported to it down from a retry budget, scheduling a delayed task on each one,
 * and passes the error to the wrapped callback once the budget is spent. repeat validates the
 * count, fills in the counters and installs the wrapper as the parent's listener; schedule makes
 * the same call. Results, progress and final errors are forwarded only while parent.isEnabled()
 * returns false.
 */
package unnamed;

/**
 * If an error occurs, will repeat it
 * few times until calls error.
 */
final public class RepeatingCallback extends ErrorCallback {
  /**
   * @param parent parent.
   * @param callback callback.
   * @param retryWaitTime wait-time between retries
   * @param numberOfRetries total count of retries.
   */
  static public void repeat(Selectable parent, Callback2 callback, long retryWaitTime, long numberOfRetries) {
    // Zero is allowed and means the first error goes straight to the delegate.
    if (numberOfRetries < 0) {
      throw new BitmapRuntimeException("Count needs to be >= 0 (was " + numberOfRetries + ").");
    }

    RepeatingCallback cb = new RepeatingCallback(parent, callback);
    cb.total = numberOfRetries;
    cb.remaining = numberOfRetries;
    // The wait time is narrowed to a short when stored.
    cb.delay = (short) retryWaitTime;
    parent.setListener(cb);
  }

  static public void schedule(Selectable parent, Callback2 callback, long retryWaitTime, long numberOfRetries) {
    repeat(parent, callback, retryWaitTime, numberOfRetries);
  }

  final public Selectable parent;
  final public Callback2 delegate;
  public long total;
  public long remaining;
  public short delay;

  public RepeatingCallback(Selectable parent, Callback2 callback) {
    this.parent = parent;
    this.delegate = callback;
  }

  @Override
  public final void logError(Exception exception) {
    // Example with 2 retries: the first two errors are logged, drop remaining to 1 and then 0, and
    // each schedules a task after delay. The third error reaches onError. total keeps the original
    // count.
    if (remaining > 0) {
      Long count = remaining;
      Logger2 logger = UiFactory.currentLogger();
      logger.log(LogLevel.WARN, exception, "Error while running the callback-repeater (still re-trying {0}x times).", count, null);
      remaining--;

      if (!parent.isEnabled()) {
        DispatchTask task = new DispatchTask(this, delay, (byte) 2);
        ClientSession.current().schedule(task, SizeLevel.STD);
      }
    } else {
      if (!parent.isEnabled()) {
        //delegate error
        delegate.onError(exception);
      }
    }
  }

  @Override
  public final void onResult(Object result) {
    if (!parent.isEnabled()) {
      delegate.onResult2(result);
    }
  }

  @Override
  public final void onProgress(float progress) {
    if (!parent.isEnabled()) {
      //original target progress
      delegate.onProgress3(progress);
    }
  }
}
