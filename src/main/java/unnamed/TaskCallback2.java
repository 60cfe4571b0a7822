/*
 * Turns a reply or a transport error into a success or failure call on the task listener; every
 * mode value follows the same path.
 */
package unnamed;

/** Forwards a task result to a {@link TaskListener}. */
public final class TaskCallback2 implements ResultCallback4 {

    /** Variant selector; both variants behave the same. */
    public final byte                  mode;
    /** Task handler to notify on success/failure. */
    public final TaskListener handler;

    public TaskCallback2(TaskListener handler, byte mode) {
        this.mode    = mode;
        this.handler = handler;
    }

    @Override
    public final void onResult3(TagAwareReader in) {
        // A leading true flag means success. Otherwise an exception is decoded from the rest of
        // the reply and passed to onFailure.
        switch (mode) {
            case 0 -> {
                if (in.readBoolean())
                     handler.onSuccess();
                else handler.onFailure((Exception) FormattedException.ERROR_TYPE_A.decode(in));
            }
            default -> {
                if (in.readBoolean())
                     handler.onSuccess();
                else handler.onFailure((Exception) FormattedException.ERROR_TYPE_A.decode(in));
            }
        }
    }

    @Override
    public final void onError2(Exception cause) {
        // An error raised before any reply goes straight to onFailure.
        switch (mode) {
            case 0 -> handler.onFailure(cause);
            default -> handler.onFailure(cause);
        }
    }
}
