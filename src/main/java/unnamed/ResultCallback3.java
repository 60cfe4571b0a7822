/*
 * Forwards the outcome of a load to a LoadScreen. Both modes act the same. A result is cast to
 * ComparableWrapper and then registers the listener as a callback on the task, while an error goes
 * straight to the listener's onError.
 */
package unnamed;

public final class ResultCallback3 extends ErrorCallback implements ContentCallback {
    public final byte mode;
    public final DataLoader2 task;
    public final LoadScreen listener;

    public ResultCallback3(DataLoader2 task, LoadScreen listener, byte mode) {
        this.mode = mode;
        this.task = task;
        this.listener = listener;
    }

    @Override
    public final void onResult2(Object data) {
        byte mode = this.mode;
        LoadScreen listener = this.listener;

        switch (mode) {
            case 0: {
                // A result of another type throws ClassCastException before the listener is
                // registered, even though the cast value is not used.
                ComparableWrapper result = (ComparableWrapper) data;

                task.addCallback(listener);
                break;
            }
            default: {
                ComparableWrapper result = (ComparableWrapper) data;

                task.addCallback(listener);
                break;
            }
        }
    }

    /** The same, as the topic fetch after a post hands on the post's key (SwitchableTask kinds 9 and 10). */
    @Override
    public final void onResult(Object data) {
        onResult2(data);
    }

    @Override
    public final void onError(Exception error) {
        byte mode = this.mode;
        LoadScreen listener = this.listener;
        switch (mode) {
            case 0:
                listener.onError(error);

                break;
            default:
                listener.onError(error);

                break;
        }
    }
}
