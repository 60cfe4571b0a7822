package unnamed;

/**
 * List of JsonItem entries that compares and hashes by its entries.
 */
public final class ChainedValueList extends JsonItem {
    public final ObjectList entries = new ObjectList(8, 0);

    @Override
    public final ChainedValueList asArray() {
        return this;
    }

    @Override
    public final ChainedValueList copy() {
        // Each entry is copied in turn, so changing the copy leaves this list as it was.
        ChainedValueList copy = new ChainedValueList();
        for (int i = 0; i < this.entries.size; i++) {
            copy.entries.add(this.getItem(i).copy());
        }
        return copy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && ChainedValueList.class == other.getClass()) {
            ChainedValueList that = (ChainedValueList) other;
            return this.entries.equals(that.entries);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    public final JsonItem getItem(int index) {
        // The entry is cast without a check, so an entry that is not a JsonItem throws
        // ClassCastException.
        return (JsonItem) this.entries.get(index);
    }
}
