package unnamed;

/**
 * The content of the chess screen (ChartScreen): the board and the sidebar side by side, the board
 * first and the sidebar taking the room left over, as the chess screen's views are laid out
 * (ChessViews, CallbackDispatcher.applySetup). It is built in the theme's layout look and is
 * given its background once it is built.
 */
public final class ChartContainer extends BoxLayoutPanel {
    public final ChartScreen screen;
    /** The theme's layout look the container was built in (ThemeFactory.newLayoutStyle). */
    public final LayoutStyle style;
    /** The background set on the container (setDecoration); null until it is set. */
    public StyledBackground decoration;
    /** The flag the background was set with. */
    public boolean decorated;

    public ChartContainer(ChartScreen screen, LayoutStyle style) {
        super(Orientation.HORIZONTAL, 2);
        this.screen = screen;
        this.style = style;
        addChild(screen.chartPanel, false);
        addChild(screen.legendPanel, true);
    }

    /** Sets the container's background and its flag, in place of any set before. */
    public final void setDecoration(StyledBackground decoration, boolean decorated) {
        this.decoration = decoration;
        this.decorated = decorated;
    }
}
