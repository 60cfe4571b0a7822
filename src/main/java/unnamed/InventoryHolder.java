package unnamed;

/**
 * A callback of the shop and tutorial actions (UiActionTask kinds 21 to 23): the object it reports
 * back to and the kind it was made with.
 */
public final class InventoryHolder {
    public final Object owner;
    public final byte kind;

    public InventoryHolder(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
