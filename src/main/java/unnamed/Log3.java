package unnamed;

/**
 * Logging and throw helpers on top of the AppHelpers logger: error, warn and report calls log and
 * return, fail and throw calls never return normally.
 */
public abstract class Log3 extends AppHelpers {
   public static void error(String message) {
      logFailure(message);
   }

   public static void warn(String message) {
      logWarning(message);
   }

   public static void warnWithCause(String message, Throwable ex) {
      logWarning(message, ex);
   }

   public static void severe(String message) {
      logFailure(message);
   }

   public static void severeWithCause(String message, Throwable ex) {
      logFailure(message, ex);
   }

   public static void report(String message) {
      logFailure(message);
   }

   public static void reportError(String message) {
      logFailure(message);
   }

   /** Logs the pattern with {0} replaced by the value. */
   public static void logFormatted(Object value, String pattern) {
      logFailure(pattern.replace("{0}", String.valueOf(value)));
   }

   public static void fail(String message) {
      throw new IllegalStateException(message);
   }

   public static void failState(Object state, String prefix, String suffix) {
      throw new IllegalStateException(prefix + state + suffix);
   }

   public static void throwMessage(String message) {
      Errors.throwMessage(message);
   }

   public static void throwCustom(Object value, String message, Object other) {
      Errors.throwCustom(value, message, other);
   }

   public static void throwWithPrefix(Object value, String prefix) {
      Errors.throwMessage(prefix + value);
   }
}
