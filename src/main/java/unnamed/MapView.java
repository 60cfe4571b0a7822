/*
 * Declares the editor operations callers use: placement, melody, nation, flag, tile, stamp and
 * link edits, plus lookups of the chosen nation and the edited world.
 */
package unnamed;

/** The name some callers use for MapEditor, its only implementation; it declares that class's public methods. */
public interface MapView {
    void reset();
    /**
     * In MapEditor, beginPlacement must precede commitPlacement, which reads the polygon created
     * here and clears it afterwards.
     */
    void beginPlacement(Terrain settings);
    void commitPlacement();
    void replaceMelody(LocalizedText value, MelodyWrapper events);
    void removeMelody(LocalizedText melody);
    void refreshNation(TranslationEntry identifier, SlotPair pair);
    void setLiveFlags(boolean b1, boolean b2, boolean b3, boolean b4, boolean b5);
    void setLiveFlagsImpl(boolean b1, boolean b2, boolean b3, boolean b4, boolean b5);
    MapModel getMap();
    void setAllFlags(boolean b1, boolean b2, boolean b3, boolean b4, boolean b5);
    GameUtils getMapView();
    void setInterpolation(BitmapBase image);
    void repaintMap();
    void placeStamp(Province region, int x, int y, DataEntry option);
    void notifyChanged();
    void commit();
    void checkEditable();
    PlayerState getChoice();
    PlayerState getContext();
    GameWorld getWorld();
    GameWorld getScenario();
    void setScenarioChoice(int index, PlayerState nation);
    void addSchema(Effect schema);
    void removeArmy(Effect army);
    void unlinkTiles(Province a, Province b);
    void removeTile(Province tileA);
    void removeStampAt(Province place, int x, int y);
    void removeLeague(KeyedItem league);
    void removeNationEntry(TranslationEntry nation);
    int getSelectedIndex();
    /**
     * In MapEditor both results depend on the mode: setScenarioChoice picks a scenario, while
     * reset returns to the template, which gives no choice and the template world.
     */
    PlayerState getCurrentChoice();
    GameWorld getCurrentView();
    void refreshView();
    void update();
    void refresh();
    GameWorld getModel();
    void invalidate();
    GameWorld getDraft();
    Effect placeSchema(UnsignedByte tileId, Value crest);
    void connectTiles(Province tile);
}
