package unnamed;

/**
 * One product the account owns, as the owned-products list shows it (LoadResultCallback kind 0):
 * the catalog key the product is looked up by, the end of a membership (or of a timed item; null
 * when the item does not expire) and, for an item without an end, how many plays are left.
 */
public final class OwnedProduct {
    public TimeUnitValue productId;
    public DateTime expiresAt;
    public long remainingPlays;
}
