/*
 * Four color channels; RGB_ORDER lists R, G and B, leaving out A.
 */
package unnamed;

public enum Channel {
	A, R, G, B,
	;

	public static final Channel[] RGB_ORDER = {R, G, B};

	static {
		values();
	}
}
