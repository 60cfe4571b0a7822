/*
 * A listener whose refresh does nothing. It carries a codec constant and an attribute collection.
 */
package unnamed;

public final class EmptyListener implements Lifecycle2 {

    public static final TaggedValueCodec EMPTY = new TaggedValueCodec((byte) 2);

    public KeyedSortedCollection attribute;

    @Override
    public final void refresh() {
    }

    @Override
    public final void release() {
        throw null;
    }
}
