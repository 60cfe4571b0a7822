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
        // Kind 0 configures a new coalition, kind 1 configures the selected one, and any other
        // kind removes the selected one.
        switch(kind) {
            case 0:
                UiFactory.app.post(new ConfigureDialog(new ActionRecorder(this, (byte) 6), view, (KeyedItem) null));
                break;
            case 1:
                UiFactory.app.post(new ConfigureDialog(new ActionRecorder(this, (byte) 7), view, view.map.mapInfo.getLeagueAt(
                    panel.panel.getSelectedIndex())));
                break;
            default:
                try {
                    view.removeLeague(view.map.mapInfo.getLeagueAt(panel.panel.getSelectedIndex()));
                    // The list is reloaded only after a successful removal; a failure skips the
                    // reload.
                    panel.loadSymbols();
                } catch(Exception e) {
                    GdxUtils.handleException(e, null);
                }
                break;

        }
    }
}
