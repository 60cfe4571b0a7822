/*
 * Holds an ObjectList of items, with a codec of kind 6 as its key.
 */
package unnamed;

public final class LayerHolder {

    public final static TypedCodec2 DEFAULT_KEY =
        new TypedCodec2((byte) 6);

    public ObjectList items;
}
