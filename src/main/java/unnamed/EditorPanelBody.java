package unnamed;

/**
 * The rows of the map editor panel, one under another in the order given.
 */
public final class EditorPanelBody extends BoxLayoutPanel {

    public EditorPanelBody(MapEditorPanel panel, Element2[] rows) {
        super(Orientation.VERTICAL, rows.length);
        for (int i = 0; i < rows.length; i++) {
            addChild(rows[i], false);
        }
    }
}
