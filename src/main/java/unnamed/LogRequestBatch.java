package unnamed;

/**
 * A batch of log requests sent in one upload; BatchedLogRequest holds the list.
 */
public abstract class LogRequestBatch {
}
