package unnamed;

/**
 * A list of choices; everything but select comes from ListContainer.
 */
public final class ItemPlaceholder extends ListContainer {

    /** The same as setSelectedIndex. */
    public final void select(int index) {
        setSelectedIndex(index);
    }
}
