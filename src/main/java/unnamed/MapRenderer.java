package unnamed;

/**
 * A BaseAction that holds a map palette, three border widgets, a camera controller and a room map
 * layer, and returns that layer as its content; the constructor sets none of these public fields.
 */
public final class MapRenderer extends BaseAction
{
    public static final ChannelOp DEFAULT_STYLE = new ChannelOp((byte) 19);

    public MapPalette palette;
    public TextWidget2 topBorder;
    public TextWidget2 bottomBorder;
    public TextWidget2 sideBorder;
    public PlayRoomController camera;
    public long lastUpdateTime;
    public RoomMapLayer layer;

    public MapRenderer(Object target, byte kind)
    {
        super(target, kind);
    }

    @Override
    public final Content getContent()
    {
        return this.layer;
    }
}
