/*
 * Keeps a lock-guarded set of ProgressListener2 observers and fans out updates, result batches and
 * errors to them in insertion order. detach adds an observer and attach removes one, and both
 * check membership through the set's index before changing anything. Adding the first observer to
 * an empty, uncounted list starts work: a TaskCallback3 is handed to dispatch after the lock is
 * released. Removing the last counted observer calls onAllObserversRemoved. The notify methods
 * hold the same lock for the whole loop, so observers are called one at a time and the list cannot
 * change from another thread mid-loop.
 */
package unnamed;

public abstract class BaseListener implements ActionHandler8 {

    /**
     * Guards the observer list and the install count.
     */
    public final Object lock;

    /**
     * Membership is tested through indexSet and iteration goes through orderList; changes here go
     * only through addItem and removeItem, never through either view directly.
     */
    public final DualIndexSet observers;

    /**
     * Raised only in detach's branch where it is already above zero, and lowered in attach when a
     * present observer is removed.
     */
    public int handlers;

    public BaseListener() {
        this.lock = new Object();
        this.observers = new DualIndexSet(4);
        this.handlers = 0;
    }

    @Override
    public final void attach(final ProgressListener2 observer) {
        synchronized (this.lock)
        {
            final DualIndexSet set = this.observers;
            // An observer that is not in the set is only logged, with the current list size in the
            // message; nothing is thrown and no state changes.
            final boolean exists = set.indexSet.contains(observer);

            if (exists)
            {
                set.removeItem(observer);
                // The hook fires on the step down to zero, for example from 1 to 0, and runs while
                // the lock is still held.
                if (--this.handlers == 0)
                {
                    this.onAllObserversRemoved();
                }
            }
            else
            {
                final int size = set.orderList.size;
                final String message = "Observer for base cashier was not installed (total " + size + " observers left).";
                UiFactory.logUnknownError(message);
            }
        }
    }

    /**
     * Empty hook for subclasses, called from attach inside the lock when the install count reaches
     * zero.
     */
    public void onAllObserversRemoved() {
    }

    @Override
    public final void detach(final ProgressListener2 observer) {
        final boolean running;

        synchronized (this.lock)
        {
            final DualIndexSet set = this.observers;
            final boolean exists = set.indexSet.contains(observer);

            // Adding the same observer twice is refused with an exception before any state
            // changes.
            if (exists)
            {
                final String message = "Observer already installed.";
                throw new BitmapRuntimeException(message);
            }

            // With work already running, the new observer is counted and told to install at once,
            // still under the lock.
            if (this.handlers > 0)
            {
                this.handlers += 1;
                observers.addItem(observer);

                observer.handleInstall();

                running = false;
            }
            else
            {
                final DualIndexSet set2 = this.observers;
                final int set2size = set2.orderList.size;

                // Observers are already waiting but none is counted yet, so the new one just joins
                // the list without starting anything.
                if (set2size > 0)
                {
                    observers.addItem(observer);
                    running = false;
                }
                else
                {
                    // This is the first observer on an empty list, so the flag makes the start
                    // task run once the lock is released.
                    observers.addItem(observer);
                    running = true;
                }
            }
        }

        if (running)
        {
            // The task is dispatched only after the synchronized block ends; the default dispatch
            // runs it on the calling thread.
            final TaskCallback3 task = new TaskCallback3(this, (byte) 2);
            this.dispatch(task);
        }
    }

    public final void notifyValue(final Purchase2 update) {
        synchronized (this.lock)
        {
            for (int i = 0; i < this.observers.orderList.size; ++i)
            {
                final ProgressListener2 item = (ProgressListener2) this.observers.orderList.get(i);
                item.onItem(update);
            }
        }
    }

    /**
     * If one observer's onRequirements throws, the loop stops there, later observers are not
     * called, and the exception reaches the caller.
     */
    public final void notifyResults(final Purchase2 ... records) throws RatingException {
        synchronized (this.lock)
        {
            for (int i = 0; i < this.observers.orderList.size; ++i)
            {
                final ProgressListener2 item = (ProgressListener2) this.observers.orderList.get(i);
                item.onRequirements(records);
            }
        }
    }

    public final void notifyError(final Exception error) {
        synchronized (this.lock)
        {
            for (int i = 0; i < this.observers.orderList.size; ++i)
            {
                final ProgressListener2 item = (ProgressListener2) this.observers.orderList.get(i);
                item.onWarning(error);
            }
        }
    }

    /**
     * The default runs the task synchronously on the caller's thread; subclasses can override this
     * to run it elsewhere.
     */
    public void dispatch(final TaskCallback3 task2) {
        task2.onComplete();
    }
}
