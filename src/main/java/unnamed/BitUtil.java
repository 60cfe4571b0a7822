package unnamed;

/**
 * Single-bit tests on a packed value.
 */
public final class BitUtil {

    /** True if bit index (0 is the least significant) of value is 1. */
    public static boolean isSet(long value, int index) {
        return (value >>> index & 1L) != 0L;
    }
}
