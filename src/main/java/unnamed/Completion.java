package unnamed;

/**
 * What a request callback runs once its request has finished (DispatchTask action 5 completes
 * the callback's completion object on the main thread).
 */
public interface Completion {
    void complete();
}
