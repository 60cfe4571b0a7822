package unnamed;

/**
 * A pending bundle rejection, as the reject reply (TaskCallback10, its default kind) reads it: the
 * runner holds the progress label in first and the rejection prompt's callback (DeferredCallback
 * kind 1: target the bundle dialog's CommandHandler, second the prompt dialog) in third.
 */
public final class RejectAction {
    public final TaskRunner2 runner;

    public RejectAction(TaskRunner2 runner) {
        this.runner = runner;
    }
}
