package unnamed;

/**
 * Mutable holder for a {@link ThemeFactory}.
 */
public final class ConfigHolder {

    /**
     * Can be null until it is assigned, because it has no initial value.
     */
    public ThemeFactory theme;

}
