package unnamed;

public final class ListItemPanel
extends ItemPanel {

    /**
     * Holds the row index and its content for the panel.
     */
    public int index;
    public MapActions content;

    public ListItemPanel(final ViewHost game, final TargetHandler target) {
        super(game, target);
    }
}
