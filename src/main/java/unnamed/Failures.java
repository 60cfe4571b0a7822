package unnamed;

/**
 * Failure helpers for switches and checks: report logs the value after its prefix and returns,
 * the other methods throw.
 */
public abstract class Failures {
   public static void report(String message) {
      ErrorReporter.report(message);
   }

   public static void report(Object value, String prefix) {
      ErrorReporter.reportWithPrefix(value, prefix);
   }

   public static void fail(Object value, String prefix) {
      throw new IllegalStateException(prefix + value);
   }

   public static void unsupported(Object value, String prefix) {
      ErrorReporter.unsupported(value, prefix);
   }

   public static void illegalArgument(String message) {
      ExceptionHelper.illegalArgument(message);
   }

   public static void indexOutOfBounds(StringBuilder message, int index) {
      ExceptionHelper.indexOutOfBounds(message, index);
   }
}
