package unnamed;

/**
 * The background look of a container, made from a theme (StyleHelpers.backgroundStyle); a
 * StyledBackground paints with it.
 */
public final class BackgroundStyle {
    /** The theme the look was made from. */
    public final ThemeFactory theme;

    public BackgroundStyle(ThemeFactory theme) {
        this.theme = theme;
    }
}
