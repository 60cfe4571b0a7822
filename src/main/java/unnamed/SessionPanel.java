package unnamed;

/**
 * The map editor's stage: the map scene, the side panels and the menu bar stacked over the same
 * area, kept with the editor state that built it.
 */
public final class SessionPanel extends ChildLayoutPanel {
    public final MapStateEditor state;

    public SessionPanel(MapStateEditor state) {
        super(4);
        this.state = state;
    }
}
