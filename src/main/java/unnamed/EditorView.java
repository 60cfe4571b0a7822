package unnamed;

/**
 * The editor view a product editor holds (ProductEditorPanel.editorView). Nothing sets it or reads a member of it yet; the type only lets the field be declared.
 */
public interface EditorView {
}
