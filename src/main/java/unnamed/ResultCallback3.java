package unnamed;

public final class ResultCallback3 extends ErrorCallback implements ContentCallback {
    public final byte mode;
    public final LoadTask task;
    public final LoadScreen listener;

    public ResultCallback3(LoadTask task, LoadScreen listener, byte mode) {
        this.mode = mode;
        this.task = task;
        this.listener = listener;
    }

    @Override
    public final void onResult2(Object data) {
        byte mode = this.mode;
        LoadScreen listener = this.listener;
        LoadTask task = this.task;

        // Both modes act the same: the result is ignored and only the listener is notified.
        switch (mode) {
            case 0: {
                LoadResult result = (LoadResult) data;

                task.notifyListener(listener);
                break;
            }
            default: {
                LoadResult result = (LoadResult) data;

                task.notifyListener(listener);
                break;
            }
        }
    }

    @Override
    public final void onError(Exception error) {
        byte mode = this.mode;
        LoadScreen listener = this.listener;
        switch (mode) {
            case 0:
                // Both modes forward the error unchanged to the listener.
                listener.onError(error);

                break;
            default:
                listener.onError(error);

                break;
        }
    }
}
