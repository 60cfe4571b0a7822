package unnamed;

/**
 * Builds the looks that containers are decorated with from a theme pair, as BrushFactory.createScroll
 * builds a scroll look: the look is made from the second theme.
 */
public final class StyleHelpers {
    private StyleHelpers() {
    }

    /** The background look of the layer theme (the chess screen's container background). */
    public static BackgroundStyle backgroundStyle(ThemeFactory theme, ThemeFactory layer) {
        return new BackgroundStyle(layer);
    }
}
