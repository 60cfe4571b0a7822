/*
 * Converts between byte arrays and standard Base64 text, whose alphabet is A–Z, a–z, 0–9, '+' and
 * '/' with '=' padding. decode maps each character through DECODE_TABLE and packs four 6-bit
 * values into three bytes, and encode splits each three bytes into four characters. The two
 * methods share only the alphabet, which the static block loads into the table once.
 */
package unnamed;

public abstract class Base64Codec {
    public static final byte[] DECODE_TABLE;

    static {
        // The table is sized for ASCII codes. Entries for characters outside the alphabet, '='
        // included, stay 0.
        DECODE_TABLE = new byte[128];
        for (int index = 0; index < 64; ++index) {
            DECODE_TABLE["ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(index)] = ((byte) index);
        }
    }

    public static byte[] decode(String text) {
        int length = text.length();
        if (length == 0) {
            return GameUtils.emptyBytes;
        }

        // The size is three bytes per four characters, minus one for each trailing '='. For
        // example, "TWE=" gives 4/4*3 = 3, minus 1, so 2 bytes.
        int size = length / 4 * 3;
        if (text.charAt(length - 2) == '=') {
            --size;
        }

        if (text.charAt(length - 1) == '=') {
            --size;
        }

        byte[] result = new byte[size];
        int in = 0;
        int out = 0;
        while (in < length) {
            byte[] table = DECODE_TABLE;
            int bits = table[text.charAt(in) & 0xFF] << 18
                    | table[text.charAt(in + 1) & 0xFF] << 12
                    | table[text.charAt(in + 2) & 0xFF] << 6
                    | table[text.charAt(in + 3) & 0xFF];
            in += 4;
            result[out] = ((byte) (bits >> 16));
            // Padding characters decode as 0 through the table, so these breaks stop at the
            // computed size and the last group never writes past the array.
            if (out + 1 == size) {
                break;
            }

            result[out + 1] = ((byte) (bits >> 8));
            if (out + 2 == size) {
                break;
            }

            result[out + 2] = ((byte) bits);
            out += 3;
        }

        return result;
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }

        int remaining = data.length;
        if (remaining == 0) {
            return "";
        }

        // Each started group of three bytes yields four characters: (n+2)/3 rounds up and the
        // shift by 2 multiplies by 4. For example, 5 bytes give 7/3 = 2 groups, so 8 characters.
        char[] chars = new char[(remaining + 2) / 3 << 2];
        int in = 0;
        int out = 0;
        while (remaining > 0) {
            int first = data[in++] & 0xFF;
            int second = 0;
            if (remaining > 1) {
                second = data[in++] & 0xFF;
            }

            int third = 0;
            if (remaining > 2) {
                third = data[in++] & 0xFF;
            }

            // Missing second or third bytes count as zero, which fills out the 24-bit group. The
            // checks below replace with '=' any character that only those zero bytes would fill.
            int bits = first << 16 | second << 8 | third;
            chars[out] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(bits >> 18 & 63);
            chars[out + 1] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(bits >> 12 & 63);
            char padded = '=';
            if (remaining > 1) {
                padded = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(bits >> 6 & 63);
            }

            chars[out + 2] = padded;
            padded = '=';
            if (remaining > 2) {
                padded = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(bits & 63);
            }

            chars[out + 3] = padded;
            out += 4;
            // remaining can go negative on the last group, and the loop ends either way.
            remaining -= 3;
        }

        return new String(chars);
    }
}
