package unnamed;

/**
 * A one-row box that shows a single content, such as the two text fields of a range picker;
 * setContent puts a content in place of the one shown before. Subclasses decide where the enabled
 * state goes and how the background is painted, as the list boxes of the pickers do (RankingList).
 */
public abstract class HuffmanTable extends BoxLayoutPanel {

    public HuffmanTable() {
        super(Orientation.HORIZONTAL, 2);
    }

    /** Shows the given content alone, taking the whole box. */
    public final void setContent(Content content) {
        removeAllChildren();
        addChild(content, true);
    }
}
