package unnamed;

public final class DeferredAction4 extends BaseAction {
    public final byte kind;
    public final ResultsPanel panel;
    public final MapEditor view;

    public DeferredAction4(ResultsPanel panel, MapEditor view, byte kind) {
        this.kind = kind;
        this.panel = panel;
        this.view = view;
    }

    @Override
    public void run() {
        // Kind 0 configures a new object, kind 1 configures the selected object, and any other
        // kind opens the selected object.
        switch(kind) {
            case 0:
                UiFactory.app.post(new ConfigureDialog(new ActionRecorder(this, (byte) 6), view, (MapObject) null));
                break;
            case 1:
                UiFactory.app.post(new ConfigureDialog(new ActionRecorder(this, (byte) 7), view, view.data.objects.get(
                    panel.list.getSelectedIndex())));
                break;
            default:
                try {
                    view.open(view.data.objects.get(panel.list.getSelectedIndex()));
                    // The panel is refreshed only after a successful open; a failure skips the
                    // refresh.
                    panel.refresh();
                } catch(Exception e) {
                    GdxUtils.handleException(e, null);
                }
                break;

        }
    }
}
