package unnamed;

/**
 * Turns a number into the text that a picker or label shows for it.
 */
public interface ValueFormatter {
  CharSequence format(long value);
}
