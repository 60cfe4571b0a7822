package unnamed;

/**
 * Callback with no arguments and no result.
 */
public interface Callback
{
    void run();

    /** Runs the callback when it is handed a result, which it does not read (a completion passes null). */
    default void call(Object result)
    {
        run();
    }
}
