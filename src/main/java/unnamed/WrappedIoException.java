package unnamed;

public final class WrappedIoException extends LocalizedException {
   /** The converter that turns a failed reply into its error (LocalizedException.CONVERTER, read as fromTask reads it). */
   public static final TypeCodec4 extractor = CONVERTER;

   public static WrappedIoException wrap(Exception error) {
      // An exception that is already a WrappedIoException is returned as it is, so wrapping more
      // than once does not nest it.
      return error instanceof WrappedIoException?(WrappedIoException)error:new WrappedIoException(error, "I/O Error", null);
   }

   public WrappedIoException(String message, Object[] args) {
      super(message, args);
   }

   public WrappedIoException(Throwable cause, String message, Object[] args) {
      super(cause, message, args);
   }
}
