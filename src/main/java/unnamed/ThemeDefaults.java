package unnamed;

/**
 * Defaults that theme images are loaded with: smooth scaling unless an image asks for another
 * filter.
 */
public final class ThemeDefaults {
    public static final FilterMode DEFAULT = FilterMode.SMOOTH;
}
