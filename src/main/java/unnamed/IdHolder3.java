/*
 * Identifiable entry keyed by an Attr. Equality, hash and id all come from key alone, so changing
 * listener or state leaves its place in hashed collections unchanged.
 */
package unnamed;

public final class IdHolder3 implements Identifiable {
    public static final TagSerializer SERIALIZER = new TagSerializer((byte) 16);
    public final Attr key;
    public NormKey listener;
    public GameConfig state;

    public IdHolder3(Attr key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null key equals only another null key and hashes to 0.
        return obj instanceof IdHolder3 && (key == null ? ((IdHolder3) obj).key == null : key.equals(((IdHolder3) obj).key));
    }

    @Override
    public final int hashCode() {
        return key == null ? 0 : key.hashCode();
    }

    @Override
    public final ComparableValueBox id() {
        return key;
    }
}
