package unnamed;

/**
 * One slot of the item panel's grid, as the server lists it under its key. Inactive slots are
 * dropped before the grid model is built, so the grid shows active slots only.
 */
public final class ItemSlot implements Identifiable {
    public final ComparableValueBox key;
    public boolean active;

    public ItemSlot(ComparableValueBox key) {
        this.key = key;
    }

    @Override
    public final ComparableValueBox id() {
        return this.key;
    }
}
