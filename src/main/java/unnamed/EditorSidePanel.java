package unnamed;

/**
 * A side panel of the map editor state: its delegate is the MapStateEditor it is shown in, and its
 * content is the header layout that the subclass builds, framed by BuildablePanel.
 */
public abstract class EditorSidePanel extends BuildablePanel {

    public EditorSidePanel(byte kind) {
        super(kind);
    }

    /** The map being edited in the state this panel is shown in. */
    public final MapEditor getEditor() {
        return getBoardState();
    }

    public final MapEditor getMapView() {
        return getBoardState();
    }

    public final Content getContent() {
        return buildPanel();
    }
}
