package unnamed;

/**
 * The layout look that a theme gives a screen container (ThemeFactory.newLayoutStyle); the chess
 * screen builds its container (ChartContainer) in it.
 */
public final class LayoutStyle {
    /** The theme the look was made from. */
    public final ThemeFactory theme;

    public LayoutStyle(ThemeFactory theme) {
        this.theme = theme;
    }
}
