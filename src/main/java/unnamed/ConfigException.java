package unnamed;

/**
 * A definition or setup whose settings are missing or wrong, such as an avatar definition without
 * a style or a missing default map pack.
 */
public final class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
