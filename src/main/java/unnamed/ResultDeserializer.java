package unnamed;

/**
 * A reply decoder that completes a pending request: it holds the request's callback (future),
 * whose listener is the caller waiting for the result. The payment screens finish that listener
 * through it: with the purchase on success, with null when the screen is closed.
 */
public abstract class ResultDeserializer {
    public final TaggedCallback3 future;

    protected ResultDeserializer(TaggedCallback3 future) {
        this.future = future;
    }
}
