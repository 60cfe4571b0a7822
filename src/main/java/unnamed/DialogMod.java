package unnamed;

/**
 * DispatchTask kind 21's step, run on the UI thread with the task that posted it. Nothing builds
 * kind 21 and no code shows what the step does, so it reports "Not implemented." as the platform
 * base does for work it does not have (plainest; body not shown).
 */
public final class DialogMod implements TimeGate {
    /** The kind-21 task that posted this step. */
    public final DispatchTask task;

    public DialogMod(DispatchTask task) {
        this.task = task;
    }

    @Override
    public long tryConsume(long time) {
        throw new BitmapRuntimeException("Not implemented.");
    }
}
