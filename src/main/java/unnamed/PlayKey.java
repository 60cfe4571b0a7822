package unnamed;

public final class PlayKey extends ComparableHolder2
{
    public static final PieceMarker DEFAULT_CODEC = new PieceMarker((byte) 6);

    public static String toPlayUri(Attr   data,    PlayKey slot)
    {
        return "play://" + data + ',' + slot;
    }

    public PlayKey(Comparable piece)
    {
        super(piece);
    }
}
