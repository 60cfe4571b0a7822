/*
 * Pairs a MapTexture with a PublicKeyId. Equality needs both parts equal, the hash XORs the first
 * part's hash with a byte hash of the key bytes, and the text form shows only the first part. Both
 * parts must be non-null before equals or hashCode is called.
 */
package unnamed;

public final class KeyPair {
    public static final ActionType SERIALIZER = new ActionType((byte) 29);

    static {
        HexEncoder.INSTANCE.register("e909f05afaf556631c2a8435c9dba400");
    }

    public MapTexture first;
    public PublicKeyId second;

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof KeyPair)) {
            return false;
        }
        KeyPair that = (KeyPair) obj;
        return this.first.equals(that.first) && this.second.equals(that.second);
    }

    @Override
    public final int hashCode() {
        return this.first.hashCode() ^ AdminLog.hashBytesSimple(this.second.keyBytes);
    }

    @Override
    public final String toString() {
        return this.first.toString();
    }
}
