package unnamed;

/**
 * The handle of the appearance: StageLoader registers one when it builds the text styles from
 * the theme's colours (stage 1), and LibGdxPlatform disposes every registered handle on exit,
 * which lets the theme go (its fonts are released). Disposing it twice releases nothing more
 * than the theme's own release does.
 */
public final class AppearanceListener implements ResourceHandle2 {

    @Override
    public final void dispose() {
        ThemeFactory theme = AppContext.colors;
        if (theme != null) {
            theme.release();
        }
    }
}
