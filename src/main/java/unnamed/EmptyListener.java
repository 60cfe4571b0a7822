package unnamed;

public final class EmptyListener implements Lifecycle2 {

    public static final TaggedValueCodec EMPTY = new TaggedValueCodec((byte) 2);

    public KeyedSortedCollection attribute;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        // Always throws a NullPointerException.
        throw null;
    }
}
