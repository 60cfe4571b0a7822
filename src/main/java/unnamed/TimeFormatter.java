/*
 * Turns an elapsed time value into text; also holds a shared DEFAULT constant.
 */
package unnamed;

public interface TimeFormatter {
  public static final ActionRecorder DEFAULT = new ActionRecorder((byte) 6);

  public abstract CharSequence formatElapsed(long t);
}
