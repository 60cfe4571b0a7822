package unnamed;

import java.util.concurrent.CancellationException;

/**
 * The job of a coroutine context, as the dispatch code sees it: whether it is still active, and
 * the exception that a cancelled job ends with.
 */
public interface JobHandle {
    boolean isActive();

    CancellationException getCancellationException();
}
