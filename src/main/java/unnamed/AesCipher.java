package unnamed;

/**
 * The AES block cipher state of a key (its round count and expanded round keys) and the AES
 * tables that key expansion and encryption use. The tables are computed from the field
 * arithmetic of GF(2^8).
 */
public final class AesCipher {
    /** The substitution box: the multiplicative inverse of each byte, then the affine map. */
    public static final byte[] sBox = new byte[256];
    /** The round constants, index 1 onwards: successive powers of 2 in GF(2^8). */
    public static final byte[] roundConstants = new byte[15];
    /** How many columns each row of the state is shifted by. */
    public static final int[] shiftOffsets = {0, 1, 2, 3};

    public byte rounds;
    public byte[][] encryptionKeys;
    public byte[][] decryptionKeys;

    static {
        for (int x = 0; x < 256; x++) {
            int inverse = 0;
            for (int y = 1; y < 256 && x != 0; y++) {
                if (multiply(x, (byte) y) == 1) {
                    inverse = y;
                    break;
                }
            }
            int s = inverse;
            for (int shift = 1; shift <= 4; shift++) {
                s ^= ((inverse << shift) | (inverse >>> (8 - shift))) & 0xff;
            }
            sBox[x] = (byte) (s ^ 0x63);
        }
        int constant = 1;
        for (int i = 1; i < roundConstants.length; i++) {
            roundConstants[i] = (byte) constant;
            constant = multiply(2, (byte) constant);
        }
    }

    /** The product of a and b in GF(2^8) with the AES polynomial x^8 + x^4 + x^3 + x + 1. */
    public static int multiply(int a, byte b) {
        int x = a & 0xff;
        int y = b & 0xff;
        int product = 0;
        while (y != 0) {
            if ((y & 1) != 0) {
                product ^= x;
            }
            x <<= 1;
            if ((x & 0x100) != 0) {
                x ^= 0x11b;
            }
            y >>>= 1;
        }
        return product;
    }
}
