package unnamed;

/**
 * Button action of the editor's background music dialog: mode 0 adds a track, mode 1 edits the
 * selected one, and any other mode removes it and reloads the list. The track dialog reports back
 * through an ActionRecorder of kind 8 or 9, which reloads the list too.
 */
public final class MusicAction extends BaseAction {
    public final byte mode;
    public final ResultsPanel controller;
    public final MapEditor editor;

    public MusicAction(ResultsPanel controller, MapEditor editor, byte mode) {
        super();
        this.mode = mode;
        this.controller = controller;
        this.editor = editor;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                UiFactory.app.post(new ConfigureDialog(new ActionRecorder(this, (byte) 8), this.editor, (LocalizedText) null));
                return;
            case 1:
                UiFactory.app.post(new ConfigureDialog(new ActionRecorder(this, (byte) 9), this.editor,
                        this.editor.map.mapInfo.melodies.get(this.controller.panel.getSelectedIndex())));
                return;
            default:
                try {
                    this.editor.removeMelody(this.editor.map.mapInfo.melodies.get(this.controller.panel.getSelectedIndex()));
                    this.controller.loadFrames();
                } catch (Exception e) {
                    GdxUtils.showThrowablePopup(e, null);
                }
                return;
        }
    }
}
