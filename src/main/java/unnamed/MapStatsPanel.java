package unnamed;

/**
 * The map editor's second side panel (MapStateEditor's nameIcon, shown in nameLabel), built like
 * the other side panels with kind 5 and the editor state as its delegate. It shows the default
 * header layout of BuildablePanel: no own header of this panel is known.
 */
public final class MapStatsPanel extends EditorSidePanel {

    public MapStatsPanel(byte kind) {
        super(kind);
    }
}
