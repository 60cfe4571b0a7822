/*
 * Converts between byte arrays and uppercase hex text. toText writes two digits per byte, and
 * toBytes reads them back through a lookup table filled once by the static block for each digit
 * and its TextUtils2.toLowerChar form.
 */
package unnamed;

public final class HexCodec extends AppContext {
	public static final HexCodec INSTANCE = new HexCodec();
	public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
	public static final int[] NIBBLE_LOOKUP = new int[128];

	static {
		int i = 0;

		while (true) {
			char[] digits = HEX_DIGITS;
			if (i >= 16) {
				break;
			}

			// Table entries for characters that are not digits stay 0, so those characters decode
			// as 0.
			NIBBLE_LOOKUP[digits[i]] = i;
			NIBBLE_LOOKUP[TextUtils2.toLowerChar(digits[i])] = i;
			++i;
		}
	}

	public static byte packHexPair(char high, char low) {
		int[] lookup = NIBBLE_LOOKUP;
		// For example, ('4', 'F') gives 4 * 16 + 15 = 79; a char at 128 or above lies outside the
		// table and throws ArrayIndexOutOfBoundsException.
		return (byte) (lookup[high] * 16 + lookup[low]);
	}

	/** Two hex digits per byte, the high nibble first. */
	public final String toText(byte[] bytes) {
		char[] chars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xff before the shift keeps negative bytes within 0 to 15, so -1
			// becomes "FF".
			chars[i * 2] = HEX_DIGITS[(bytes[i] & 0xff) >>> 4];
			chars[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0xf];
		}
		return new String(chars);
	}

	/** The bytes of text written by toText; a trailing odd digit is dropped. */
	public final byte[] toBytes(String text) {
		byte[] bytes = new byte[text.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = packHexPair(text.charAt(i * 2), text.charAt(i * 2 + 1));
		}
		return bytes;
	}

	@Override
	public final String toString() {
		return "HEX";
	}
}
