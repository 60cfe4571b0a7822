package unnamed;

/**
 * A container background in a background look (ChartContainer.setDecoration).
 */
public final class StyledBackground {
    public final BackgroundStyle style;

    public StyledBackground(BackgroundStyle style) {
        this.style = style;
    }
}
