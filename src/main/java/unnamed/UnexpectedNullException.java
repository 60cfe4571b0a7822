package unnamed;

/**
 * Thrown when a result that must be present is missing or of a kind the code does not handle.
 */
public final class UnexpectedNullException extends IllegalStateException {
   public UnexpectedNullException(String message) {
      super(message);
   }
}
