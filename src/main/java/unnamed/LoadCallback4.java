/*
 * A completion callback that, on success, copies its stored name, path, image type, version and
 * label into the store's progress state and then signals the next runner; on error it hands the
 * exception to the next runner's fail.
 */
package unnamed;

public final class LoadCallback4 extends Callback4 implements CompletionCallback {
    public final GameHandle store;
    public final String name;
    public final String path;
    public final ImageResource type;
    public final int version;
    public final String label;
    public final TaskRunner2 next;

    public LoadCallback4(GameHandle store, String name, String path, ImageResource type, int version, String label, TaskRunner2 next) {
        this.store = store;
        this.name = name;
        this.path = path;
        this.type = type;
        this.version = version;
        this.label = label;
        this.next = next;
    }

    @Override
    public final void onSuccess() {
        // The state is written before next.onSuccess runs, so whatever runs next already sees the
        // new values.
        ProgressTracker2 state = this.store.state;
        state.name = this.name;
        state.path = this.path;
        state.type = this.type;
        state.version = this.version;
        state.label = this.label;
        this.next.onSuccess();
    }

    @Override
    public final void onError(Exception exc) {
        this.next.fail(exc);
    }
}
