package unnamed;

/**
 * The manager that network initialization builds for the rank service (kind 1) and for the idol
 * service (kind 0). Both own their service connection and three sub-channels: for rank the
 * ranking, history and echelon providers, for idol the sheet, owner and cargo senders. They are the
 * app's request routers: the rank manager is AppModel.primaryRouter, the idol manager its
 * secondaryRouter.
 */
public final class CatalogManager extends Router implements RatingExecutor {
    public static final TypeKey RANK_KEY = new TypeKey("rank");
    public static final TypeKey IDOL_KEY = new TypeKey("idol");

    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CatalogManager(Listener listener, RenderSessionBase connection, Object first, Object second, Object third, byte kind) {
        super(listener, connection);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final String getName() {
        return this.kind == 1 ? "rank" : "idol";
    }

    /**
     * The ratings of the teams in one category: the rank manager's ranking provider looks up one
     * record per (category, team) pair, and the list of them goes to callback.
     */
    @Override
    public final void route(ErrorCallback callback, SmallInt category, LoBuffer teams) {
        LoBuffer keys = new LoBuffer(teams.items.size);
        for (long i = 0L; i < teams.items.size; i++) {
            keys.add(new LayerWrapper(category, (MapTexture) teams.get(i)));
        }
        ((Provider) this.first).fetch(callback, keys, false);
    }

    /** The profiles of the ranked users (their records and norms), as the user manager composes them. */
    @Override
    public final void execute(UserInfoLoader callback, LoBuffer users) {
        this.self().onRequest(callback, users);
    }
}
