package unnamed;

/** The platform's event pool that a file load's callback is queued on (AppHelpers.requestFile, PooledCallback). */
public interface EventPool {
}
