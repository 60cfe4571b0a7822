package unnamed;

/**
 * A game world as its players and turns are looked up.
 */
public interface WorldLookup {

    PlayerState getNation(int index);

    int getNationCount();

    PlayerState findNationByKey(MapTexture key);

    String getName();

    TurnMarker getCurrentEventOwner();

    GameLink id();

    void setDatumAlter(DateTime datum);

    StateKey getRoot();

    /**
     * Whether the world is still in setup (its clock INIT), so the lobby shows its Start button
     * (GameLobbyPanel): a game starts only from setup (GameUtil.startGame: "Game already
     * started" otherwise; SinglePlayerGame's auto-start asks the same). plainest.
     */
    default boolean isShown() {
        return getCurrentEventOwner().isInit();
    }
}
