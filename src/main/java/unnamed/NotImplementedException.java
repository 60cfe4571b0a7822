package unnamed;

/**
 * Thrown where a kind of request has no implementation.
 */
public final class NotImplementedException extends RuntimeException {

    public NotImplementedException(String message) {
        super(message);
    }
}
