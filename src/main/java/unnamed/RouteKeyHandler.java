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
    public final boolean dispatchEvent(ActionRecorder chartPanel, Key key, boolean richTextLike) {
        // Ctrl+S is always consumed, even when the save is skipped, so the stage never sees it.
        if (chartPanel.isCtrlDown() && key == Key.S) {
            // Ctrl+S saves the current frame when the session allows it
            if (!richTextLike) {
                Workspace c = this.controller;
                // Saves only when the session is writable, a frame with content is open, and the
                // frame's settings content is not already in the session's lastDate.
                if (!((MapStateEditor) c.session).readOnly && c.getCurrentFrame() != null && c.getCurrentFrame().content != null && !((MapStateEditor) c.session).lastDate.contains(c.getCurrentFrame().settings.content)) {
                    c.saveWithProgress();
                }
            }
            return true;
        } else {
            return this.stage.dispatchEvent(chartPanel, key, richTextLike);
        }
    }
}
