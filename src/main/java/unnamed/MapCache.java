/*
 * A screen whose content is one FlexContainer, built in the constructor over a grid with the
 * default spacing and a MinYCondition(600); getContent always returns it.
 */
package unnamed;

public final class MapCache extends CoinsScreenBase {

    public static final ScreenFactory DEFAULT_CACHE = new ScreenFactory((byte) 15);

    public final FlexContainer renderer;

    public NetworkComponentsProvider owner;

    public MapCache() {
        super(MarkupText.dictionary, (byte) 9);
        FlexContainer renderer = new FlexContainer(UiUtils.createGrid(AppContext.DEFAULT_SPACING, AppContext.DEFAULT_SPACING), 4, new MinYCondition(600));
        this.renderer = renderer;
    }

    @Override
    public final Content getContent() {
        return renderer;
    }
}
