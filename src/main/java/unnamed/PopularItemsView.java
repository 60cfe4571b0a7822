package unnamed;

/**
 * A section that paints its body first and then draws popularData with popularRenderer in
 * FitMode.POPULAR. Because the draw follows super.paint, the text lands on top of the body.
 */
public final class PopularItemsView extends BaseSection {
    public final CachedTextLayout popularRenderer;
    public final TimeEstimator popularData;

    public PopularItemsView(ResourceHolder body, CachedTextLayout popularRenderer, TimeEstimator popularData) {
        super(body, (byte) 0);
        this.popularRenderer = popularRenderer;
        this.popularData = popularData;
    }

    @Override
    public final void paint(DrawSurface surface) {
        super.paint(surface);
        FitMode mode = FitMode.POPULAR;
        popularRenderer.draw(surface, popularData, 76, 6, 800, 40, mode);
    }
}
