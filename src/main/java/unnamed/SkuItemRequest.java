package unnamed;

/**
 * Key writer of the SKU queries (TypedMessageSender id 3): a SKU is asked for by its id, the
 * ComparableHolder around the SKU string that SkuItem.id() gives, written as that string.
 */
public final class SkuItemRequest {
    public static final EmptyEntry DEFAULT_READER = ComparableHolder.DEFAULT;

    private SkuItemRequest() {
    }
}
