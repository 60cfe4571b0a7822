package unnamed;

/**
 * Simple callback.
 */
public interface Callback6 {

    /** Invokement method. */
    void invoke();
}
