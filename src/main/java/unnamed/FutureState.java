package unnamed;

/**
 * The shared slot of a FutureHolder, changed by compare-and-swap through VALUE_OFFSET: null when
 * empty, DrawableFactory.defaultLock while a party holds it, or the value (a Throwable for a
 * failure) left for that party.
 */
public final class FutureState {
    public volatile Object value;

    public static final long VALUE_OFFSET;

    static {
        try {
            VALUE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(FutureState.class.getDeclaredField("value"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
