package unnamed;

/**
 * Client that also provides preferences and a URL helper.
 */
public interface MapActions extends Client {
    MapModel getPreferences();

    GameUtils getUrlHelper();
}
