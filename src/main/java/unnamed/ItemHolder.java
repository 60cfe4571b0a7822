package unnamed;

/**
 * An id with a list of items.
 */
public final class ItemHolder {
    public static final TagSerializer TYPE =
            new TagSerializer((byte) 0x19);

    public long id;
    public ObjectList items;

    /**
     * Casts the stored element; items at this index must be ValueWithTimestamp instances.
     */
    public final ValueWithTimestamp getItem(int index) {
        return (ValueWithTimestamp) this.items.get(index);
    }
}
