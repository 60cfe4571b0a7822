/*
 * Unchecked exception that keeps a message and its underlying cause.
 */
package unnamed;

public final class ResourceException extends RuntimeException {
    public ResourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
