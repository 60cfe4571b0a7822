package unnamed;

/**
 * Describes an exception of a billing call for the failure log.
 */
public final class BillingErrors {
    public static String describe(Exception error) {
        String message = error.getMessage();
        return message == null ? error.getClass().getName() : error.getClass().getName() + ": " + message;
    }
}
