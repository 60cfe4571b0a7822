package unnamed;

/**
 * A wrapper that holds one drawable as the layout of a fixed cell: the 30 by 30 thumbnail area of
 * the removal panels (RemoveContentPanel, RemoveContentPanel2, RemoveContentPanel3) keeps its
 * CellLayout here, and Panel2 empties that layout when it builds the picker for a panel.
 */
public abstract class LayoutCell extends BaseWrapper {
    /** The wrapped drawable, the same as child; setChild keeps the two together. */
    public Drawable layout;

    @Override
    public void setChild(Drawable act) {
        super.setChild(act);
        this.layout = this.child;
    }
}
