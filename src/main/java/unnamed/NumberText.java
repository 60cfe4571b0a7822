package unnamed;

/**
 * Whole numbers as text for names and labels.
 */
public final class NumberText {
	private NumberText() {
	}

	public static String format(int value) {
		return Integer.toString(value);
	}

	/**
	 * The number padded with leading zeros to at least width digits: pad(4, 7) gives "0007".
	 */
	public static String pad(int width, int value) {
		StringBuilder text = new StringBuilder(Integer.toString(value));
		while (text.length() < width) {
			text.insert(0, '0');
		}
		return text.toString();
	}
}
