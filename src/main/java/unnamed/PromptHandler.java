package unnamed;

/**
 * The answer of a prompt (NotificationPrompt.callback), kind-switched on what the prompt ends.
 * Kind 5: the notification prompt that showAutoSave puts up in a popup; whether the user goes on
 * without notifications, the daemon is installed, or installing fails, the flow goes on with the
 * done listener that the popup holds as its callback (as showAutoSave does at once when it shows
 * no prompt).
 */
public final class PromptHandler {
    public final Object target;
    public final byte kind;

    public PromptHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The user went on without turning notifications on. */
    public final void proceed() {
        this.finish();
    }

    /** Notifications were set up, or setting them up failed and the error was shown. */
    public final void close() {
        this.finish();
    }

    /** Setting notifications up threw; the error was shown. */
    public final void onFailure() {
        this.finish();
    }

    private void finish() {
        switch (this.kind) {
            case 5: {
                DoneListener done = (DoneListener) ((PopupScreen) this.target).callback;
                if (done != null) {
                    done.notifyDone();
                }
                return;
            }
            default:
                throw new IllegalStateException("PromptHandler kind " + this.kind);
        }
    }
}
