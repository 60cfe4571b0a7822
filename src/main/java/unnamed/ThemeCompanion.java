package unnamed;

/**
 * The companion of the theme (Theme.companion): the app helpers name it before they reach the
 * current theme (AppContext.theme), which answers for it; it holds no state of its own.
 */
public final class ThemeCompanion {

    /** The one companion, which Theme.companion gives. */
    public static final ThemeCompanion INSTANCE = new ThemeCompanion();

    private ThemeCompanion() {
    }
}
