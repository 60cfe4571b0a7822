package unnamed;

/**
 * One player's slot as TaggedValueCodec tag 3 stores it: colour, texture, a flag and the mark that
 * tells the player's state.
 */
public class PlayerEntry {
    public PlayerColor color;
    public MapTexture texture;
    public boolean flag;
    public MarkType mark;

    /*
     * The game-players export (ResultHandler kind 1) reads its rows under the same name: the
     * game, and the user and clan accounts (SessionState2) of its players keyed by user id.
     */
    public ResultData game;
    public ProbingObjectMap users;
    public ProbingObjectMap clans;

    /*
     * The avatar that a player sheet draws in its 32 by 32 cell (TaskRunner2 kind 25 reads the
     * entries of an identified list under this name). Not final: the sheet's list holds its
     * entries as Identifiable.
     */
    public Region avatar;
}
