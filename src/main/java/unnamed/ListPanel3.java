/*
 * A coins screen whose content is a horizontal box with spacing 2, holding one DynamicLabel over a
 * selection panel from the app context.
 */
package unnamed;

public final class ListPanel3 extends CoinsScreenBase {

    public static final ElementFactory5 CODEC = new ElementFactory5((byte) 28);

    public final BoxLayoutPanel content;

    public DownloadTask list;
    public int selectedIndex;

    {
        // The instance initializer runs before the constructor body, so content exists by the time
        // the label is added.
        this.content = UiFactory.createHorizontalBoxSpaced(2);
    }

    public ListPanel3(final IconLinkResolver context) {
        super(context, (byte) 9);
        final SelectionPanel panel = AppContext.INSTANCE.createSelectionPanel();

        this.content.addChild(new DynamicLabel(this, panel, (byte) 5), false);
    }

    @Override
    public final Content getContent() {
        return this.content;
    }
}
