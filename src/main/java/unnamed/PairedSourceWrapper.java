/*
 * Holds two map textures as one SortablePair inside a ComparableHolder2, texture first and source
 * second.
 */
package unnamed;

public final class PairedSourceWrapper extends ComparableHolder2 {
    public static final PayloadCodec DEFAULT_TYPE = new PayloadCodec((byte) 29);

    public PairedSourceWrapper(MapTexture texture, MapTexture source) {
        super(new SortablePair(texture, source));
    }
}
