/*
 * Turns toolbar toggle buttons into cursor modes on an open template editor. Closing selects the
 * sceneryStart button on the toolbar.
 */
package unnamed;

public final class TemplateToolHandler implements CloseListener, Callback3 {
    public final MapEditorPanel editor;
    public TemplateToolHandler(MapEditorPanel editor) { this.editor = editor; }

    @Override
    public final void onResult(ToggleButton2 button) {
        MapEditorPanel e = editor;
        // Does nothing unless an editor is open in TEMPLATE mode.
        if (e.getEditor() == null || e.getEditor().mode != ScenarioType.TEMPLATE) { return; }
        // The cursor and all link and drag state are cleared first, so a button not listed below
        // leaves no tool active.
        e.getEditor().cursor = null;
        e.getEditor().linkEnd = null;
        e.getEditor().linkStart = null;
        e.getEditor().dragSource = null;
        e.getEditor().dragPoint = null;
        // Matching is by button identity; minusIcon and provinceLabel both select TILE_ADD.
        if (button == e.editIcon) { e.getEditor().cursor = CursorState.EDIT; }
        else if (button == e.minusIcon) { e.getEditor().cursor = CursorState.TILE_ADD; }
        else if (button == e.seaAreaLabel) { e.getEditor().cursor = CursorState.TILE_DEL; }
        else if (button == e.provinceLabel) { e.getEditor().cursor = CursorState.TILE_ADD; }
        else if (button == e.moveLabel) { e.getEditor().cursor = CursorState.MOVE; }
        else if (button == e.pathLabel) { e.getEditor().cursor = CursorState.PATH; }
        else if (button == e.connectionStart) { e.getEditor().cursor = CursorState.LINK_ADD; }
        else if (button == e.connectionEnd) { e.getEditor().cursor = CursorState.LINK_DEL; }
        else if (button == e.borderStart) { e.getEditor().cursor = CursorState.BORD_ADD; }
        else if (button == e.borderEnd) { e.getEditor().cursor = CursorState.BORD_DEL; }
        else if (button == e.sceneryStart) { e.getEditor().cursor = CursorState.BLOC_ADD; }
        else if (button == e.sceneryEnd) { e.getEditor().cursor = CursorState.BLOC_DEL; }
    }
    @Override
    public final void onClose() { editor.toolbar.setSelected(editor.sceneryStart); }
}
