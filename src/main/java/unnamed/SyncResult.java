/*
 * Holds the single outcome of a callback, either a value or an exception, under this object's
 * lock. Once onResult or logError has run, any later call to either of them throws. getResult
 * throws if nothing has arrived yet, rethrows a stored failure, and otherwise returns the value,
 * which may be null.
 */
package unnamed;

public final class SyncResult extends ErrorCallback {
  public boolean ready;
  public Object value;
  public Exception failure;

  @Override public synchronized void onResult(Object result) {
    if (ready) {
      throw new BitmapRuntimeException("Coding error: value already obtained.");
    }
    ready = true;
    value = result;
  }

  @Override public synchronized void logError(Exception error) {
    if (ready) {
      throw new BitmapRuntimeException("Coding error: value already obtained.");
    }
    ready = true;
    failure = error;
  }

  public synchronized Object getResult() {
    try {
      if (!ready) {
        throw new WrappedIoException("Value not ready.", null);
      }
      if (failure != null) {
        throw failure;
      }
      return value;
    } catch (Throwable thrown) {
      // Rethrows the stored exception as is, without declaring it.
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked exception escape without a throws clause; this method
    // never returns normally.
    throw (T) thrown;
  }
}
