/*
 * Growable bit set stored in a byte array, with bit i in byte i >> 3 at position i & 7. Reads past
 * the array give false and writes past it grow the array, so equals and hashCode ignore trailing
 * zero bytes and sets with different array lengths still compare. toString prints the hex of every
 * bit up to the highest set one.
 */
package unnamed;

import java.util.Arrays;

public final class BitSet2
{
    /**
     * Public and replaced whenever the set grows, so anyone holding the old array stops seeing
     * later writes.
     */
    public byte[] bits;

    /**
     * Allocates (bits + 7) >> 3 bytes, e.g. 10 bits take 2; bits start clear unless values is
     * true.
     */
    public BitSet2(final int bits, final boolean values)
    {
        this(new byte[(bits + 7) >> 3]);
        if (values)
        {
            this.setRange(bits, values);
        }
    }

    /**
     * Keeps the given array itself, so caller and set share the same bytes.
     */
    public BitSet2(final byte[] bits)
    {
        this.bits = bits;
    }

    public final boolean get(final int bit)
    {
        // Any index past the array reads as false.
        return (bit >> 3) < this.bits.length && (this.bits[bit >> 3] & ((byte) (1 << (bit & 7)))) != 0;
    }

    public final void set(int index, boolean value)
    {
        int bytePos = index >> 3;
        // Grows only up to the byte holding index, copying the old bytes across.
        if (bytePos >= this.bits.length) {
            int newLength = bytePos + 1;
            byte[] newBits = new byte[newLength];
            System.arraycopy(this.bits, 0, newBits, 0, this.bits.length);
            this.bits = newBits;
        }

        if (value) {
            this.bits[bytePos] |= (1 << (index & 7));
        } else {
            this.bits[bytePos] &= ~(1 << (index & 7));
        }
    }

    /**
     * Sets or clears bits 0 to bits - 1, growing the array if needed; higher bits are left alone.
     * Whole bytes are filled at once and the leftover bits one at a time: for 10 bits, byte 0
     * becomes 0xFF and bits 8 and 9 go through set().
     */
    public final void setRange(int bits, boolean values)
    {
        int len = bits >> 3;
        int bytes = (bits + 7) >> 3;
        if (bytes > this.bits.length) {
            byte[] newSet = new byte[bytes];
            System.arraycopy(this.bits, 0, newSet, 0, this.bits.length);
            this.bits = newSet;
        }
        Arrays.fill(this.bits, 0, len, values ? (byte) 0xFF : (byte) 0);
        int i = len << 3;
        if (i < bits) {
            while (i < bits)set(i++, values);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || o instanceof BitSet2 && BitSet2.equals(this, (BitSet2) o);
    }

    private static boolean equals(BitSet2 a, BitSet2 b) {
        // Swaps so a holds the longer array; its extra bytes must all be zero for the sets to
        // match.
        if (b.bits.length > a.bits.length) {
            BitSet2 c = b;
            b = a;
            a = c;
        }
        int i = a.bits.length - 1;
        while (i >= b.bits.length) {
            if (a.bits[i--] != 0) return false;
        }
        for (i = b.bits.length - 1; i >= 0; i--) {
            if (a.bits[i] != b.bits[i]) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Trailing zero bytes are skipped, so sets that equals treats as equal hash the same.
        int hashCode = 9;
        int n = this.bits.length;
        while (n > 0 && this.bits[n - 1] == 0) n--;
        for (int i = 0; i < n; i++) {
            hashCode = hashCode * 13 + this.bits[i];
        }
        return hashCode;
    }

    @Override
    public final String toString()
    {
        // Scans down from the top byte to the first nonzero one and counts its bit length, giving
        // the highest set bit plus one: bytes {0x05, 0x00} give 3, and toHex(3) yields 05. With no
        // bit set, idx stays 0.
        int bit = this.bits.length - 1;
        int idx = 0;
        while (bit >= 0)
        {
            int test = this.bits[bit] & 0xFF;
            if (test == 0) {
                bit--;
                continue;
            }
            idx = 0;
            while (test != 0)
            {
                idx++;
                test >>= 1;
            }
            idx += bit << 3;
            break;
        }
        return this.toHex(idx);
    }

    // Hex string of the lowest len bits, most significant byte first.
    public final String toHex(int len) {
        // Bytes needed for len bits; any of them beyond the array are written as 00 at the front.
        int bytes = len + 7 >> 3;
        int num_bytes = MathUtil.min(bytes, this.bits.length);
        String hex = "";
        int r = 0;
        for (int i = 0; i < num_bytes; i++)
        {
            int b = this.bits[i];
            r += 8;
            // The last byte is masked down to the bits still inside len: for len 10 the second
            // byte has r = 16, so the mask is 0xFF >> 6 = 0x03.
            if (r > len) {
                b &= 0xFF >> r - len;
            }
            // Digits are prepended, low nibble then high, so the last byte read ends up first.
            hex = HexCodec.HEX_DIGITS[b & 0xF] + hex;
            b = (b & 0xFF) >>> 4;
            hex = HexCodec.HEX_DIGITS[b] + hex;
        }
        for (int i = num_bytes; i < bytes; i++) hex = "00" + hex;
        return hex;
    }
}
