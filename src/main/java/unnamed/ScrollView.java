package unnamed;

/**
 * A vertical scroll pane as the screens that hold one name it (the purchase popup's text pane,
 * the item info panel): a ScrollBar in the theme's scroll style (ThemeFactory.scrollStyle()) around
 * its content. UiFactory.scroll wraps content in one.
 */
public class ScrollView extends ScrollBar {

    /** A pane in the given scroll style around the content (null: set later through setContent). */
    public ScrollView(ScrollPane style, Element2 content) {
        super(style, content);
    }

    /**
     * A pane in the given scroll style around a new empty vertical column with room for capacity
     * rows, which the holder fills later (ItemInfoPanel: 64).
     */
    public ScrollView(ScrollPane style, int capacity) {
        super(style, new ColumnLayout(capacity, (byte) 2));
    }

    /** A pane in the default scroll layout around the content. */
    public ScrollView(Element2 content) {
        super(content);
    }
}
