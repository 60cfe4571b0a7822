/*
 * Wraps a ComparableKey5 so that both ordering and identity come from that key; compareTo casts
 * its argument to KeyedId, so comparing with any other type throws ClassCastException.
 */
package unnamed;

public final class KeyedId implements Identifiable, Comparable {
    public final ComparableKey5 key;
    public long sequence;

    public KeyedId(ComparableKey5 key) {
        this.key = key;
    }

    @Override
    public final int compareTo(Object obj) {
        KeyedId other = (KeyedId) obj;
        return key.compareTo(other.key);
    }

    @Override
    public final ComparableValueBox id() {
        return key;
    }

    public static final TypeCodec2 DEFAULT_CODEC = new TypeCodec2((byte) 19);
}
