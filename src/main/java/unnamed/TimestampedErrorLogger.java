/*
 * Formats each log call as a UTC timestamp, the level label in parentheses, the message and the
 * formatted throwable, then passes the line to the subclass's writeMessage.
 */
package unnamed;

public abstract class TimestampedErrorLogger extends AndroidLogger {
  // timestamp pattern with the braces stripped
  private static final String
    FMT = "UTC {yyyy}-{MM}-{dd} {hh}:{mm}:{ss}"
      .replace("{","").replace("}","");

  public abstract void writeMessage(LogLevel level, String message);

  @Override public final void logAt(final LogLevel level, final Throwable error, final String message) {
    // The timestamp is empty while no GameContext is current.
    final String timestamp = GameContext.getCurrent() != null
      ? DateTime.now().formatWith(AppLocale.EN, "UTC {yyyy}-{MM}-{dd} {hh}:{mm}:{ss}")
      : "";

    final String errorText = GameUtil.formatThrowable(error, 2, false);

    writeMessage(level, Formatter.startWith(timestamp, " (").append(level.label()).append(") ")
      .append(message).append(errorText).toString());
  }
}
