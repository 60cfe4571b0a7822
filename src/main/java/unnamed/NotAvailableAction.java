/*
 * Whatever its kind, the action logs "Not Available (needs impl.)" with a new
 * BitmapRuntimeException, then hides everything on its target screen.
 */
package unnamed;

/**
 * This action displays an error to indicate that the command is missing an implementation.
 */
public final class NotAvailableAction extends BaseAction  {
    /**
     * Selects a branch in execute.
     */
    public final byte kind;

    public final TaskScreen target;

    public NotAvailableAction(TaskScreen target, ActionFlags flags, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        // The exception is only passed to logFailure and is never thrown. execute therefore
        // returns normally once the target is hidden.
        BitmapRuntimeException exception;
        switch (kind) {
            case 0:
                exception = new BitmapRuntimeException("Missing Implementation");
                AppHelpers.logFailure("Not Available (needs impl.)", exception);
                target.hideAll();
                return;

            case 1:
                exception = new BitmapRuntimeException("Missing Implementation");
                AppHelpers.logFailure("Not Available (needs impl.)", exception);
                target.hideAll();
                return;

            default:
                exception = new BitmapRuntimeException("Missing Implementation");
                AppHelpers.logFailure("Not Available (needs impl.)", exception);
                target.hideAll();
                return;
        }
    }
}
