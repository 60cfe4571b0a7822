/*
 * Links two provinces and uses an UnsignedByte value as key, equality and hash. getOpposite
 * returns the province at the other end for one end of the link, comparing by identity, and
 * returns null for a province on neither end.
 */
package unnamed;

public final class LinkedPair implements UpdateCallback {
    public static final RecordCodec FACTORY = new RecordCodec((byte) 1);

    public UnsignedByte value;
    public Province left;
    public Province right;

    @Override
    public final Object getValue() {
        return value;
    }

    /** The same as getOpposite. */
    public final Province opposite(Province province) {
        return getOpposite(province);
    }

    public final Province getOpposite(Province opposite) {
        Province left = this.left;
        Province right = this.right;

        // Matching is by reference. If left and right are the same object, that province is
        // returned for itself.
        if (opposite == left) return right;
        if (opposite == right) return left;

        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) return false;

        if (obj instanceof LinkedPair) {
            LinkedPair link = (LinkedPair) obj;
            return value.equals(link.value);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the byte's value, which keeps it consistent with equals on value. Both
        // equals and hashCode need value to be non-null.
        return value.value;
    }

    @Override
    public final Object getKey() {
        return value;
    }
}
