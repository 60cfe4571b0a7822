/*
 * Builds a panel as a box fixed at 180 wide. A list layout holding the header layout sits inside a
 * frame painted with a nine-patch from the delegate's tile set. Subclasses can override
 * buildHeaderLayout to change the top; the default holds a single header.
 */
package unnamed;

public abstract class BuildablePanel extends DelegatingWrapper {

    public final Content buildPanel() {
        BoxLayoutPanel layout = UiFactory.createList(8);
        layout.addChild(this.buildHeaderLayout(), true);
        // The delegate must be a MapStateEditor whose context is a TileSet, or these casts throw
        // ClassCastException.
        ResourceHolder frame = new ResourceHolder(new StyledPanel(Insets2.of(2, 20, 15, 1), BoxSize.of(0, 0), new NinePatchPainter(((TileSet) ((MapStateEditor) this.delegate).context).primary, 0, 4, 6, 60, 0, 49, 50, 52)));
        DecoratedContainer box = new DecoratedContainer(frame, layout, (byte) 0);
        return UiFactory.createFixedWidthBox(180, box);
    }

    public BoxLayoutPanel buildHeaderLayout() {
        BoxLayoutPanel layout = UiFactory.createList(16);
        layout.addChild(UiFactory.createHeader(), true);
        return layout;
    }

    public BuildablePanel(byte b) {
        super(b);
    }
}
