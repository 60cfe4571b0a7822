/*
 * Wraps raw key bytes with equality and hashing by content, and prints as "pk_" followed by the
 * hex of the bytes.
 */
package unnamed;

public final class PublicKeyId {

    public byte[] keyBytes;

    @Override
    public final boolean equals(final Object o) {
        if (o == null) return false;

        if (o instanceof PublicKeyId) {
            PublicKeyId other = (PublicKeyId) o;
            // Compares the array contents through GameUtils, not array identity, matching
            // hashCode's content-based hash.
            return GameUtils.bytesEqual(this.keyBytes, other.keyBytes);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return GameUtils.hashBytesSimple(this.keyBytes);
    }

    @Override
    public final String toString() {
        return "pk_" + HexEncoder.INSTANCE.encode(this.keyBytes);
    }
}
