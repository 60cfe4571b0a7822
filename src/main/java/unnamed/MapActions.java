package unnamed;

/**
 * Client that also provides preferences and a URL helper.
 */
public interface MapActions extends Client {
    MapModel getMap();

    /** The same as getMap. */
    default MapModel getMapModel() {
        return getMap();
    }

    GameUtils getMapView();

    /** The player's nation, under the name that the map renderer and the map handlers colour and compare by. */
    default PlayerState getSelected() {
        return getPlayer();
    }

    /**
     * The map model, which resolves the sound of an action on a piece (the province type's own
     * sound, else the built-in one of the action's piece type), under the name that the combat
     * and idle events take their sounds by.
     */
    default MapModel getSoundBank() {
        return getMap();
    }
}
