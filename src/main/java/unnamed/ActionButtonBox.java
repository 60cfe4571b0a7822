package unnamed;

/**
 * The box of action buttons that a screen shows as its content (ChartPanel.model): the
 * multiplayer setup holder adds its leave button to it (GameScreen3). Each item goes at the end,
 * as BoxLayoutPanel.addChild adds it.
 */
public final class ActionButtonBox extends BoxLayoutPanel {

    public ActionButtonBox(Orientation orientation) {
        super(orientation);
    }

    /** Adds the item (a button view) at the end of the box. */
    public final void addItem(Content item) {
        addChild(item);
    }
}
