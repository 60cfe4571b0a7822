package unnamed;

/**
 * Produces ids from a context and session; each call to id returns a new IdImpl.
 */
public final class IdFactory implements Identifiable {
    public static final TypeCodec2 DEFAULT_KEY = new TypeCodec2((byte) 14);
    public final SmallInt context;
    public final MapTexture session;
    public Range4 owner;

    public IdFactory(SmallInt context, MapTexture session) {
        this.context = context;
        this.session = session;
    }

    @Override
    public final ComparableValueBox id() {
        // A fresh object on every call, so callers should compare ids by value.
        return new WrappedProvider(this.context, this.session);
    }
}
