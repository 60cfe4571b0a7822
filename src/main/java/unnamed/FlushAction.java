package unnamed;

/**
 * Action bound to a lobby options panel: running it flushes the panel's settings.
 */
public final class FlushAction extends BaseAction {

    @Override
    public final void perform() {
        // Every mode, including values outside 0 to 2, runs a handler that calls the same flush,
        // so the mode has no effect on the result.
        switch (this.mode) {
            case 0:
                FlushAction.this.onAction2();
                break;
            case 1:
                FlushAction.this.onAction1();
                break;
            case 2:
                FlushAction.this.onAction();
                break;
            default:
                FlushAction.this.onAction3();
                break;
        }
    }

    private void onAction2() {
        this.panel.settings.flush();
    }

    private void onAction1() {
        this.panel.settings.flush();
    }

    private void onAction() {
        this.panel.settings.flush();
    }

    private void onAction3() {
        this.panel.settings.flush();
    }

    public FlushAction(LobbyOptionsPanel panel, byte mode) {
        this.mode = mode;
        this.panel = panel;
    }

    public final byte mode;
    public final LobbyOptionsPanel panel;
}
