package unnamed;

/**
 * Key handler that takes Ctrl+S for saving and passes every other key on to the stage.
 */
public final class RouteKeyHandler extends SceneView {
    public final Workspace controller;

    public RouteKeyHandler(Workspace controller) {
        this.controller = controller;
    }

    @Override
    public final boolean dispatchEvent(ActionRecorder chartPanel, KeyCode key, boolean richTextLike) {
        // Ctrl+S is always consumed, even when the save is skipped, so the stage never sees it.
        if (chartPanel.isCtrlDown() && key == KeyCode.S) {
            // Ctrl+S saves the current frame when the session allows it
            if (!richTextLike) {
                Workspace c = this.controller;
                // Saves only when the session is writable, the campaign has a file, and the map
                // changed since the session's lastDate snapshot.
                if (!((MapStateEditor) c.session).readOnly && c.getProject() != null && c.getProject().context != null && !((MapStateEditor) c.session).lastDate.matches(c.getProject().map.secondaryPlayer)) {
                    c.saveWithProgress();
                }
            }
            return true;
        } else {
            return this.stage.dispatchEvent(chartPanel, key, richTextLike);
        }
    }
}
