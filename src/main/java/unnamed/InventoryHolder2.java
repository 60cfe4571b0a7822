package unnamed;

/** The owner of a product selection's holder: the parent holder that a purchase reloads (UiActionTask kind 21). */
public final class InventoryHolder2 {
    public InventoryHolder holder;
}
