package unnamed;

public final class TemplateToolHandler implements CloseListener, Callback3 {
    public final MapEditorPanel editor;
    public TemplateToolHandler(MapEditorPanel editor) { this.editor = editor; }

    @Override
    public final void onResult(ToggleButton2 button) {
        MapEditorPanel e = editor;
        // Tool buttons only act on template scenarios; without a scenario, or with another type,
        // the cursor state is left untouched.
        if (e.getScenario() == null || e.getScenario().type != ScenarioType.TEMPLATE) { return; }
        // Clearing the pending source and target first means a half-finished action from the
        // previous tool never carries over to the new one.
        e.getScenario().cursorState = null;
        e.getScenario().pendingTarget = null;
        e.getScenario().pendingSource = null;
        // A button that matches none of these leaves the cursor state null, so no tool is active.
        if (button == e.editIcon) { e.getScenario().cursorState = CursorState.EDIT; }
        else if (button == e.minusIcon) { e.getScenario().cursorState = CursorState.TILE_ADD; }
        else if (button == e.seaAreaLabel) { e.getScenario().cursorState = CursorState.TILE_DEL; }
        else if (button == e.provinceLabel) { e.getScenario().cursorState = CursorState.TILE_ADD; }
        else if (button == e.moveLabel) { e.getScenario().cursorState = CursorState.MOVE; }
        else if (button == e.pathLabel) { e.getScenario().cursorState = CursorState.PATH; }
        else if (button == e.connectionStart) { e.getScenario().cursorState = CursorState.LINK_ADD; }
        else if (button == e.connectionEnd) { e.getScenario().cursorState = CursorState.LINK_DEL; }
        else if (button == e.borderStart) { e.getScenario().cursorState = CursorState.BORD_ADD; }
        else if (button == e.borderEnd) { e.getScenario().cursorState = CursorState.BORD_DEL; }
        else if (button == e.sceneryStart) { e.getScenario().cursorState = CursorState.BLOC_ADD; }
        else if (button == e.sceneryEnd) { e.getScenario().cursorState = CursorState.BLOC_DEL; }
    }
    /**
     * On close the toolbar falls back to selecting the scenery-start button.
     */
    @Override
    public final void refresh() { editor.toolbar.setSelected(editor.sceneryStart); }
}
