package unnamed;

/**
 * A screen whose content is a flex container built over a grid from the shared app theme, with a
 * minimum-Y condition of 600; getContent returns that container.
 */
public final class BufferedView2 extends CoinsScreenBase {
    public NetworkComponentsProvider owner;
    public final static ItemType ITEM_TYPE = new ItemType((byte) 17);
    public final FlexContainer buffer;
    public ChatActionHandler overlay;

    public BufferedView2() {
        super(MarkupText.dictionary, (byte) 9);
        Object data = FlexContainer.ZERO_LAYOUT;
        ThemeFactory theme = AppContext.theme;
        // The same theme is passed for both grid arguments.
        InputHandler grid = UiUtils.createGrid(theme, theme);
        MinYCondition condition = new MinYCondition(600);
        this.buffer = new FlexContainer(grid, 4, condition);
    }

    @Override
    public final Content getContent() {
        return this.buffer;
    }
}
