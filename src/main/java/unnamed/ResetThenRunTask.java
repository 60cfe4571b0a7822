/*
 * Restarts the resolver behind holder's target by clearing lastIndex to -1 and done to false
 * before calling resolve(), then resets the next task in the chain; run does the same work.
 */
package unnamed;

public final class ResetThenRunTask extends GameUtils {
    public final GameUtils next;
    public final ActionRecorder holder;

    public ResetThenRunTask(ActionRecorder holder, GameUtils next) {
        this.holder = holder;
        this.next = next;
    }

    @Override
    public final void reset() {
        ((ActionResolver) this.holder.target).lastIndex = -1;
        ((ActionResolver) this.holder.target).done = false;
        ((ActionResolver) this.holder.target).resolve();
        // Runs only after resolve() returns, so the next task sees the resolver already restarted.
        this.next.reset();
    }

    /** The same as reset, under the name the loader's pending action calls. */
    public final void run() {
        reset();
    }

}
