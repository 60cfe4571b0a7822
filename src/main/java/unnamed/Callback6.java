package unnamed;

/**
 * Simple callback.
 */
public interface Callback6 {

    /** Invokement method. */
    void invoke();

    /** The name a selection's listener is told of a change by. */
    default void onChanged() {
        invoke();
    }

    /** The name a handler tells its target of a change by. */
    default void notifyTarget() {
        invoke();
    }
}
