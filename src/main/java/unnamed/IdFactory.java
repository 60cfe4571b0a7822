package unnamed;

/**
 * Produces ids from a context and session; each call to id returns a new IdImpl.
 */
public final class IdFactory implements Identifiable {
    public static final TypeCodec2 DEFAULT_KEY = new TypeCodec2((byte) 14);
    public final SmallInt context;
    public final MapTexture session;
    public Range4 owner;
    /**
     * The category and the user under the names that the rating dialog's time adjustment reads
     * (Listener2: router.route(callback, ids.first, ids.second, params)).
     */
    public final SmallInt first;
    public final MapTexture second;

    public IdFactory(SmallInt context, MapTexture session) {
        this.context = context;
        this.session = session;
        this.first = context;
        this.second = session;
    }

    @Override
    public final ComparableValueBox id() {
        // A fresh object on every call, so callers should compare ids by value.
        return new WrappedProvider(this.context, this.session);
    }
}
