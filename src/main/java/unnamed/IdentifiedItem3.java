/*
 * An item identified only by its ComparableWrapper5 key. equals and hashCode use the key alone,
 * and a null key equals another null key and hashes to 0. Owner, label, parent, mode and the times
 * are free mutable data, and toString shows the label.
 */
package unnamed;

public final class IdentifiedItem3 implements Identifiable {

    public static final TypedCodec HASHER;

    public final ComparableWrapper5 key;
    public MapTexture owner;
    public String label;
    public ItemParent parent;
    public CompetitionRequest mode;
    public DateTime startTime, endTime;

    public IdentifiedItem3(ComparableWrapper5 key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object last_instance) {
        if (last_instance != null && last_instance instanceof IdentifiedItem3) {
            IdentifiedItem3 uc2 = (IdentifiedItem3) last_instance;
            ComparableWrapper5 cw = uc2.key;
            boolean r2 = false;
            // Because the key is final and the other fields take no part, changing them never
            // moves an item within a hash set.
            if (key == null) {
                r2 = cw == null;
            } else {
                r2 = key.equals(cw);
            }
            return r2;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return key == null ? 0 : key.hashCode();
    }

    @Override
    public final String toString() {
        return label;
    }

    @Override
    public final ComparableValueBox id() {
        return key;
    }

    static {
        HASHER = new TypedCodec((byte) 5);
    }
}
