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
}
