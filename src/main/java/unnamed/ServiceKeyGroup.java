package unnamed;

/**
 * The bundle services of an account, as the pack browser (TaskRunner2 kind 23) reads them: a wall
 * connection seen as the store of the bundle records (the wall's entry node, which fetches records
 * by id or over a range), the store of the staff purchase entries (the wall's shown node, whose
 * replies CallbackAdapter kind 23 reads with the node's record codec) and the account whose user
 * the purchase listing is asked for (the wall's owner).
 */
public final class ServiceKeyGroup {
    public final WallConnection wall;
    public final VariantHandlers bundleService;
    public final VariantHandlers purchaseService;
    public final AccountOwner owner;

    public ServiceKeyGroup(WallConnection wall) {
        this.wall = wall;
        this.bundleService = wall.entryNode;
        this.purchaseService = wall.shownNode;
        final Listener account = wall.owner;
        // The user key is read when the listing is sent, so a later login is seen.
        this.owner = account::getUserId;
    }
}
