/*
 * Identifiable record whose identity, equality and hash all rest on its key alone. The layout,
 * edge and position fields are mutable data that never affect equals or hashCode, so changing them
 * keeps an item's place in hashed collections.
 */
package unnamed;

public final class Item implements Identifiable {
    public SerializedValue key;
    public UpdateMark layout;
    public DateTime leftEdge;
    public DateTime rightEdge;
    public long startPos;
    public long endPos;

    public Item(SerializedValue key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two items with null keys are equal; a null key never equals a non-null one.
        if (obj != null) {
            if (obj instanceof Item) {
                Item other = (Item) obj;
                ComparableValueBox key1 = this.key;
                SerializedValue key2 = other.key;
                if (key1 == null) {
                    return key2 == null;
                } else {
                    return key1.equals(key2);
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null key hashes to 0, which keeps hashCode consistent with equals.
        ComparableValueBox key = this.key;
        if (key == null) {
            return 0;
        }
        return key.hashCode();
    }

    @Override
    public final ComparableValueBox id() {
        return this.key;
    }

    @Override
    public final String toString() {
        return this.key.getValue().format(null);
    }

    /**
     * ORDER and CODEC name the same serializer instance, built with selector 9.
     */
    public static final ValueSerializer ORDER = new ValueSerializer((byte) 9);
    public static final ValueSerializer CODEC = ORDER;
}
