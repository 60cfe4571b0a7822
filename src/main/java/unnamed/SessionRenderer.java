package unnamed;

/**
 * A session's game as its players and clock are looked up and its last update is set (ChessGame);
 * the counterpart of WorldLookup for the games that a SessionHolder2 holds and saves.
 */
public interface SessionRenderer {

    String getName();

    TurnMarker getClock();

    ComparableValueBox id();

    void setLastUpdate(DateTime time);

    ChessPlayer getPlayerAt(int index);

    ChessPlayer findPlayer(MapTexture reader);

    int getPlayerCount();
}
