/*
 * A screen whose content is a GameDisplayOptionsPanel built with the string ".." and two
 * left-middle rows: the adapter's holder wrapped as content, and a number label. getContent
 * returns that panel.
 */
package unnamed;

public final class ParentDirectoryItem extends CoinsScreenBase {
    public static final ItemType TYPE = new ItemType((byte) 24);
    /**
     * Starts at Long.MIN_VALUE so the first comparison with any real value differs and the label
     * gets set.
     */
    public long lastValue = Long.MIN_VALUE;
    public final TextWidget2 label;
    public final GameDisplayOptionsPanel menuItem;

    public ParentDirectoryItem(IconLinkResolver context, DiscoveryCashierAdapter adapter) {
        super(context, (byte) 9);

        ExpandTransition transition = ThemeFactory.linearTransition;
        TextMeasurer measurer = AppContext.theme.getTextMeasurer();
        TextStyle style = TextStyle.create();
        style.cached = true;
        CachedTextLayout layout = CachedTextLayout.wrap(measurer, style);
        TextBlock block = AppContext.theme.createTextBlock();
        block.color = -19456;
        block.painter = layout;
        this.label = new TextWidget2(block);

        Long value = 0L;
        // Here the value is 0, so lastValue becomes 0 and the label shows "0".
        if (!(value.longValue() == this.lastValue)) {
            this.lastValue = value.longValue();
            this.label.setText(String.valueOf(value));
        }

        // The adapter's holder must be a MarginWrapper or this cast throws.
        MarginWrapper holder = (MarginWrapper) adapter.holder;
        Content[] rows = {
            AppHelpers.createLeftMiddleBox(new WrapperContent(holder)),
            AppHelpers.createLeftMiddleBox(this.label)
        };
        this.menuItem = new GameDisplayOptionsPanel("..", rows, (byte) 1);
    }

    @Override
    public final Content getContent() {
        return this.menuItem;
    }
}
