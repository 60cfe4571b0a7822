package unnamed;

/** The constants of ProductType under the name some callers use. */
public final class ConsumableType {
    private ConsumableType() {
    }

    public static final ProductType CONSUMABLE = ProductType.CONSUMABLE;
    public static final ProductType CONSUMABLE_NOT = ProductType.CONSUMABLE_NOT;
}
