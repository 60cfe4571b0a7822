package unnamed;

/**
 * A BoxSize under the name that styles use for a size, a minimum or maximum size, a position or
 * an offset. The first value reads as width, x, minWidth or offsetX and the second as height, y,
 * minHeight or offsetY. Sizes and positions are BoxSize's minimum kind (1), offsets its offset kind
 * (2) and NONE its no-limit kind (0), so layouts that read BoxSizes take these as they are.
 */
public final class Dimension extends SizeSpec implements IntSource {
	public static final Dimension ZERO = new Dimension(0, 0);

	/** No limit: the maximum that any size fits. */
	public static final Dimension NONE = new Dimension(Integer.MAX_VALUE, (byte) 0, Integer.MAX_VALUE);

	public Dimension(int first, int second) {
		this(first, (byte) 1, second);
	}

	public Dimension(int first, byte type, int second) {
		super(first, type, second);
	}

	/** An offset: BoxSize's offset kind. */
	static Dimension offsetOf(int x, int y) {
		return new Dimension(x, (byte) 2, y);
	}

	public static Dimension of(int first, int second) {
		return first == 0 && second == 0 ? ZERO : new Dimension(first, second);
	}

	public static Dimension shift(int x, int y) {
		return offsetOf(x, y);
	}

	public static Dimension weighted(int width, int height) {
		return of(width, height);
	}

	public static Dimension ofEdge(int width, int height) {
		return of(width, height);
	}

	public static Dimension ofOffset(int x, int y) {
		return offsetOf(x, y);
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	/** As an IntSource (SizedTextView's size): the width. */
	@Override
	public int getCount() {
		return this.width;
	}

	/** As an IntSource (SizedTextView's size): the height. */
	@Override
	public int getCapacity() {
		return this.height;
	}

	public static Dimension at(int x, int y) {
		return of(x, y);
	}

	public static Dimension ofPosition(int x, int y) {
		return of(x, y);
	}

	public static Dimension offset(int x, int y) {
		return offsetOf(x, y);
	}

	public static Dimension ofSize(int width, int height) {
		return of(width, height);
	}

	public static Dimension create(int width, int height) {
		return of(width, height);
	}

	public static Dimension createFixed(int width, int height) {
		return of(width, height);
	}

	public static Dimension fixed(int width, int height) {
		return of(width, height);
	}

	public static Dimension relative(int width, int height) {
		return offsetOf(width, height);
	}

	public static Dimension defaultOf(int first, int second) {
		return of(first, second);
	}

	public static Dimension withFlags(int width, int height) {
		return offsetOf(width, height);
	}

	public static Dimension ofFlags(int x, int y) {
		return offsetOf(x, y);
	}

	/**
	 * Reads "first,second" as written in a style file; null or empty text gives the fallback, and
	 * one value stands for both.
	 */
	public static Dimension parse(String text, Dimension fallback) {
		if (text == null || "".equals(text)) {
			return fallback;
		}
		String[] parts = text.split(",");
		int first = Integer.parseInt(parts[0].trim());
		int second = parts.length >= 2 ? Integer.parseInt(parts[1].trim()) : first;
		return new Dimension(first, fallback.type, second);
	}

	public static Dimension parse(String text) {
		return parse(text, ZERO);
	}

	public static Dimension parseSize(String text) {
		return parse(text, ZERO);
	}

	public static Dimension parseOffset(String text) {
		return parse(text, offsetOf(0, 0));
	}

	public static Dimension parseMinimum(String text) {
		return parse(text, ZERO);
	}

	public static Dimension parseMaximum(String text) {
		return parse(text, NONE);
	}

	/** The board name of a square, such as "e4" for column 4 and row 3 counted from 0 (as ChessMove passes them). */
	public static String toSquareName(int file, int rank) {
		return new StringBuilder().append((char) ('a' + file)).append(rank + 1).toString();
	}
}
