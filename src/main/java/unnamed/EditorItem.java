package unnamed;

/**
 * The item selected in the map editor (FrameEditorController.getSelectedItem), whose label the
 * editor's status text (StatusTextUpdater kind 0) shows translated.
 */
public final class EditorItem {
    public ItemDescriptor descriptor;
}
