package unnamed;

/**
 * The content of the room map view (MapRenderer, room screen kind 9): ScreenFactory9 makes it
 * with its view and kind 8 and the view shows it as its content. It is not the minimap
 * MapLayer, which is made from a MapModel. No code shows what it draws, so it keeps the default
 * view behaviour and only holds what it is made with.
 */
public final class RoomMapLayer extends ConfigProvider {

    /** The room map view that shows this layer. */
    public final MapRenderer owner;

    /** The kind it was made with. */
    public final byte kind;

    public RoomMapLayer(MapRenderer owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
