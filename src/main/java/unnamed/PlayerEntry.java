package unnamed;

/**
 * One player's slot as TaggedValueCodec tag 3 stores it: colour, texture, a flag and the mark that
 * tells the player's state.
 */
public final class PlayerEntry {
    public PlayerColor color;
    public MapTexture texture;
    public boolean flag;
    public MarkType mark;
}
