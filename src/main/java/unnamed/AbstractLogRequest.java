package unnamed;

/**
 * Base of a batch of log events sent in one request (LogRequest); requests compare equal only
 * through this type.
 */
public abstract class AbstractLogRequest {
}
