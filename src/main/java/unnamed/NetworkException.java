package unnamed;

import java.io.IOException;

/**
 * A network request that failed, with the message and the cause, if any.
 */
public final class NetworkException extends IOException {
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
