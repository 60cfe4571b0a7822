/*
 * Wraps an int: of returns the shared EMPTY instance for 0 and a new object for any other value,
 * and parse reads null or empty text as 0.
 */
package unnamed;

/**
 * An empty-able {@code int} value.
 */
public final class IntOption {
	public static final IntOption EMPTY = new IntOption(0), DEFAULT = new IntOption(0);

	/** The wrapped int value. */
	public final int value;

	public static IntOption of(int value) {
		return value == EMPTY.value ? EMPTY : new IntOption(value);
	}

	public static IntOption parse(String integerString) {
		// Non-numeric text throws NumberFormatException from Integer.parseInt.
		return integerString == null || "".equals(integerString) ? of(0) : of(Integer.parseInt(integerString));
	}

	public IntOption(int value) {
		this.value = value;
	}
}
