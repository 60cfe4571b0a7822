/*
 * A sizer whose behaviour is chosen by its kind byte. Kinds 0 to 3 report zero for every size
 * query. Kind 4, and any kind outside 0 to 4, sizes itself from its target's margins, taking the
 * smaller of the left and right margin in each dimension. Kind 4 reads the target as a
 * StyledTextRenderer and the other kinds as a StyledTextConfig, so the target must match the kind
 * or the cast throws. layout casts the layout to the class expected for the kind; only kind 2 acts
 * on it, by passing it to the overridable visitLeaf. paint and layoutCell draw nothing.
 */
package unnamed;

public class LayoutSizer implements Marker2 {
    /**
     * Selects the branch in every switch; values 0 to 4 have their own cases and every other value
     * takes the default.
     */
    public final byte kind;
    /**
     * Read only by the size queries for kind 4 and the default kinds; kinds 0 to 3 never touch it.
     */
    public final Renderable target;

    public LayoutSizer(Renderable styledText, byte kind2) {
        this.kind = kind2;
        this.target = styledText;
    }

    @Override
    public void paint(DrawSurface bitmap) {
        byte b = this.kind;
    }

    @Override
    public void layout(TextLayout2 textLayout) {
        // Each cast works as a type check: a layout of the wrong class throws ClassCastException,
        // even in the cases that do nothing else with it.
        switch (this.kind) {
            case 0:
                PageNavigatorPanel navPanel = (PageNavigatorPanel) textLayout;
                return;
            case 1:
                TreeNodeList layout = (TreeNodeList) textLayout;
                return;
            case 2:
                // Kind 2 is the only case with an effect; it hands the panel to the visitLeaf
                // hook.
                visitLeaf((ContainerPanel) textLayout);
                return;
            case 3:
                SourceWrapper2 sourceWrapper2 = (SourceWrapper2) textLayout;
                return;
            case 4:
                ItemListPanel itemList = (ItemListPanel) textLayout;
                return;
            default:
                VerticalPanel verticalPanel = (VerticalPanel) textLayout;
                return;
        }
    }

    @Override
    public final void layoutCell(DrawSurface bitmap) {
        byte b = this.kind;
    }

    private final void onPreLayout(DrawSurface layer) {
    }

    private final void onInvalidate(DrawSurface layer) {
    }

    private final void onFocusChange(DrawSurface layer) {
    }

    private final void onDetach(DrawSurface layer) {
    }

    private final void onReset(DrawSurface layer) {
    }

    private final void onScroll(DrawSurface layer) {
    }

    private final void onPointerDown(DrawSurface layer) {
    }

    private final void onPointerUp(DrawSurface layer) {
    }

    private void onKeyEvent(DrawSurface layer) {
    }

    private final void onTouchMove(DrawSurface layer) {
    }

    private final void onTouchEnd(DrawSurface layer) {
    }

    private final void onVisibilityChange(DrawSurface layer) {
    }

    /**
     * Empty by default; subclasses override it to act when layout is called with kind 2.
     */
    public void visitLeaf(ContainerPanel node) {
    }

    /**
     * The index is ignored, so every column reports the same width that columnCount gives.
     */
    @Override
    public final int columnWidth(int i) {
        switch (this.kind) {
            case 0:
                return 0;
            case 1:
                return 0;
            case 2:
                return 0;
            case 3:
                return 0;
            case 4:
                return columnCount();
            default:
                return columnCount();
        }
    }

    @Override
    public final int rowCount() {
        switch (this.kind) {
            case 0:
                return 0;
            case 1:
                return 0;
            case 2:
                return 0;
            case 3:
                return 0;
            case 4:
                StyledTextRenderer styledTextRenderer = (StyledTextRenderer) this.target;
                // The smaller of the two margin heights wins; for example, a left height of 12 and
                // a right height of 8 give 8.
                return styledTextRenderer.leftMargin.height > styledTextRenderer.rightMargin.height ? styledTextRenderer.rightMargin.height : styledTextRenderer.leftMargin.height;
            default:
                StyledTextConfig styledTextConfig = (StyledTextConfig) this.target;
                return styledTextConfig.leftMargin.height > styledTextConfig.rightMargin.height ? styledTextConfig.rightMargin.height : styledTextConfig.leftMargin.height;
        }
    }

    @Override
    public final int rowHeight(int i) {
        // The index is ignored; kinds 4 and up give every row the single height that rowCount
        // computes.
        switch (this.kind) {
            case 0:
                return 0;
            case 1:
                return 0;
            case 2:
                return 0;
            case 3:
                return 0;
            case 4:
                return rowCount();
            default:
                return rowCount();
        }
    }

    @Override
    public final int columnCount() {
        switch (this.kind) {
            case 0:
                return 0;
            case 1:
                return 0;
            case 2:
                return 0;
            case 3:
                return 0;
            case 4:
                StyledTextRenderer styledTextRenderer = (StyledTextRenderer) this.target;
                // The same min rule applies to widths; for example, margins 20 wide and 30 wide
                // give 20.
                return styledTextRenderer.leftMargin.width > styledTextRenderer.rightMargin.width ? styledTextRenderer.rightMargin.width : styledTextRenderer.leftMargin.width;
            default:
                StyledTextConfig styledTextConfig = (StyledTextConfig) this.target;
                return styledTextConfig.leftMargin.width > styledTextConfig.rightMargin.width ? styledTextConfig.rightMargin.width : styledTextConfig.leftMargin.width;
        }
    }
}
