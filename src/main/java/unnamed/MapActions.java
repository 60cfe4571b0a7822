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
}
