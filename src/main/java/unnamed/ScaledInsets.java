package unnamed;

/**
 * Insets scaled to 70% of the screen's bounds.
 */
public final class ScaledInsets implements SafeArea {

    /** The associated screen. */
    public final Screen screen;

    /**
     * Creates an insets manager.
     *
     * @param game The screen, where we take the bounds from.
     */
    public ScaledInsets(Screen game) {
        screen = game;
    }

    @Override
    public int getTop() {
        // Integer math truncates toward zero. For example, 15 * 70 / 100 = 10. Multiplying before
        // dividing keeps small values from becoming 0.
        return screen.metrics.getBounds().getTop() * 70 / 100;
    }

    @Override
    public int getLeft() {
        return screen.metrics.getBounds().getLeft() * 70 / 100;
    }

    @Override
    public int getBottom() {
        return screen.metrics.getBounds().getBottom() * 70 / 100;
    }

    @Override
    public int getRight() {
        return screen.metrics.getBounds().getRight() * 70 / 100;
    }
}
