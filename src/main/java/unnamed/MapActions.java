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

    /**
     * The map model as the holder of the map's images: per store (resource) the pair that the
     * district table keeps (a null store is the default one, the money), per alliance its
     * CityInfo, per league and per ship type their images. The nation screens read it under
     * these names: the resource headers (getResourceManager), the status bar and production panel
     * (getIconCache), the amount rows (getFunds), the nations tab's data list (getCatalog) and
     * the standings' nation flags (getFlags, per nation its SlotPair).
     */
    default MapModel getResourceManager() {
        return getMap();
    }

    default MapModel getIconCache() {
        return getMap();
    }

    default MapModel getFunds() {
        return getMap();
    }

    default MapModel getCatalog() {
        return getMap();
    }

    default MapModel getFlags() {
        return getMap();
    }
}
