package unnamed;

public final class PlayKey extends TrackKey
{
    public static final TypedCodec3 DEFAULT_CODEC = new TypedCodec3((byte) 6);
    public static final TypedCodec3 CODEC = DEFAULT_CODEC;
    public static final TypedCodec3 DECODER = DEFAULT_CODEC;
    public static final TypedCodec3 INSTANCE = DEFAULT_CODEC;

    public static String toPlayUri(Attr   data,    PlayKey slot)
    {
        return "play://" + data + ',' + slot;
    }

    /**
     * The play link of a room and a game (toPlayUri), as the game screen's play cell takes it as
     * its init data (PageLauncher).
     */
    public static String of(Attr data, PlayKey slot)
    {
        return toPlayUri(data, slot);
    }

    public PlayKey(Comparable piece)
    {
        super(piece);
    }

    /** The kind of user the key names, read from the id's variant (getKind). */
    public final UserType getType()
    {
        return this.getKind();
    }
}
