/*
 * ComparableHolder2 holding a SortablePair of a map texture and a time value, ordered by texture
 * first.
 */
package unnamed;

public final class PlayerMarker extends ComparableHolder2 {

    public final static TaggedValueCodec FACTORY = new TaggedValueCodec((byte)29);


    public PlayerMarker(MapTexture texture, TimeUnitValue value) {
        super(new SortablePair(texture, value));
    }
}
