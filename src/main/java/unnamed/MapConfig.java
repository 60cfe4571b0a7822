package unnamed;

/**
 * The parameter configuration that a map was made with, as the map warning row of the setup
 * views (MultiplayerSetupScreen kind 13) compares it with the current limits: version 0 marks a
 * custom (modded) map, and any version below the limits' one an outdated map.
 */
public interface MapConfig {

    /** The version of the map's parameters; 0 for a custom map. */
    long version();
}
