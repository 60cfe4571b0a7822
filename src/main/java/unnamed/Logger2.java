package unnamed;

/**
 * Base logger whose level helpers all end in write. write and logFormat do nothing here, so a
 * subclass must override write for any output.
 */
public abstract class Logger2 {
   public static final DefaultLogger DEFAULT_LOGGER = new DefaultLogger();

   public final void logValue(LogLevel level, String message, Object value) {
      this.write(level, null, message, value, null);
   }

   public final void debug(String message) {
      this.log(LogLevel.D, null, message);
   }

   public final void debugWithThrowable(String message, Throwable error) {
      this.log(LogLevel.D, error, message);
   }

   public final void error(String message) {
      this.log(LogLevel.E, null, message);
   }

   public final void errorWithThrowable(String message, Throwable error) {
      this.log(LogLevel.E, error, message);
   }

   /** debugWithThrowable under the name that the app's helpers log by. */
   public final void debug(String message, Throwable error) {
      this.debugWithThrowable(message, error);
   }

   /** errorWithThrowable under the name that the app's helpers log by. */
   public final void error(String message, Throwable error) {
      this.errorWithThrowable(message, error);
   }

   /** The name under which the file logger reports its own write failures. */
   public final void logError(String message, Throwable error) {
      this.errorWithThrowable(message, error);
   }

   public final void info(String message) {
      this.log(LogLevel.I, null, message);
   }

   /**
    * Formatting variant that none of the final helpers call. It has no effect unless overridden.
    */
   public void logFormat(LogLevel level, String message, Object... args) {
   }

   public final void log(LogLevel level, Throwable error, String message) {
      this.write(level, error, message, null, null);
   }

   public final void logValues(LogLevel level, Throwable error, String message, Object value, Object extra) {
      this.write(level, error, message, value, extra);
   }

   /** The name under which the loaders and sign-in log a message with its {0} and {1} values. */
   public final void log(LogLevel level, Throwable error, String message, Object value, Object extra) {
      this.write(level, error, message, value, extra);
   }

   /**
    * Logs the message as an error through the logger currently in use.
    */
   public static void writeError(String message) {
      AppHelpers.currentLogger().error(message);
   }

   /**
    * Single sink for all the final helpers. value and extra are null except when called from
    * logValue.
    */
   public void write(LogLevel level, Throwable error, String message, Object value, Object extra) {
   }
}
