package unnamed;

/**
 * The step that runs an appearance update command later (TaskRunner2 kind 2 posts it to the
 * theme's task queue, as TaggedErrorCallback kind 0 posts its DeferredAction to AppContext.tasks).
 * The first commit names it CommandTask, which is the screen command of a play state; running the
 * step is its success.
 */
public final class UpdateCommandTask extends Callback4 {
    public final UpdateCommand command;

    public UpdateCommandTask(UpdateCommand command) {
        this.command = command;
    }

    @Override
    public void onSuccess() {
        this.command.run();
    }

    /** Nobody waits on the step (the queue only runs it), so a failure is only logged. */
    @Override
    public void onError(Exception error) {
        AppHelpers.logSevere("Error applying appearance update.", error);
    }
}
