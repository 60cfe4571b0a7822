package unnamed;

/**
 * What CurrentThreadContext.current() hands out for the calling thread.
 */
public interface ThreadScope {
}
