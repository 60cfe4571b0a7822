package unnamed;

/**
 * A handler that runs when a continuation is cancelled; UserCancelHandler wraps one that the user
 * supplies.
 */
public interface CancelHandler {
}
