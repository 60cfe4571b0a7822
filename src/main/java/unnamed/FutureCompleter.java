package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

/**
 * Job completion handler that hands the job's cancellation exception on to a {@link FutureHolder}.
 *
 * <p>While the future is pending, its state is swapped atomically: a lock marker is replaced by
 * the exception (and nothing else happens), an existing throwable is left alone, and any other
 * value is cleared before the future is completed with the exception.
 */
public final class FutureCompleter extends JobNode {
  public final FutureHolder future;

  public FutureCompleter(FutureHolder bytecodeFuture) {
    this.future = bytecodeFuture;
  }

  @Override
  public final void onJobCompleted(Throwable cause) {
    CancellationException ce = getJob().getCancellationException();
    FutureHolder f = this.future;
    if (f.isPending()) {
      FutureState state = (FutureState) f.value;
      long valueOffset = FutureState.VALUE_OFFSET;
      retry:
      while (true) {
        Object curr = UnsafeHolder.UNSAFE.getObjectVolatile(state, valueOffset);
        MarkerSymbol lock = DrawableFactory.defaultLock;
        // The inner loop retries while the value is still the lock; once it changes, the outer
        // loop reads it again.
        if (AppContext.isSame(curr, lock)) {
          Unsafe unsafe;
          do {
            unsafe = UnsafeHolder.UNSAFE;
            if (unsafe.compareAndSwapObject(state, FutureState.VALUE_OFFSET, lock, ce)) {
              return;
            }
          } while (unsafe.getObjectVolatile(state, valueOffset) == lock);
          continue;
        }
        // A throwable is already stored, so this returns without completing the future.
        if (curr instanceof Throwable) {
          return;
        }
        Unsafe unsafe;
        do {
          unsafe = UnsafeHolder.UNSAFE;
          // Any other value is cleared before completion; if it changes first, the outer loop runs
          // again.
          if (unsafe.compareAndSwapObject(state, FutureState.VALUE_OFFSET, curr, null)) {
            break retry;
          }
        } while (unsafe.getObjectVolatile(state, valueOffset) == curr);
      }
    }
    f.completeWith(ce);
    // Listeners are notified only if completeWith left the future no longer pending.
    if (!f.isPending()) {
      f.notifyCompleted();
    }
  }
}
