/*
 * Action bound to an account notifications screen: running it resets the screen's page state.
 */
package unnamed;

public final class ResetAction extends AppContext {
    @Override
    public final void perform() {
        // Every mode, including values outside 0 to 4, runs a handler that calls the same reset,
        // so the mode does not change the result.
        switch (this.mode) {
            case 0:
                ResetAction.this.onAction5();
                break;
            case 1:
                ResetAction.this.onAction4();
                break;
            case 2:
                ResetAction.this.onAction3();
                break;
            case 3:
                ResetAction.this.onAction2();
                break;
            case 4:
                ResetAction.this.onAction1();
                break;
            default:
                ResetAction.this.onAction();
                break;
        }
    }

    private void onAction5() {
        this.panel.pageState.reset();
    }

    private void onAction4() {
        this.panel.pageState.reset();
    }

    private void onAction3() {
        this.panel.pageState.reset();
    }

    private void onAction2() {
        this.panel.pageState.reset();
    }

    private void onAction1() {
        this.panel.pageState.reset();
    }

    /**
     * This handler is public and is also the default branch, so calling it directly does the same
     * reset as perform.
     */
    public void onAction() {
        this.panel.pageState.reset();
    }

    public ResetAction(AccountNotificationsScreen panel, byte mode) {
        this.mode = mode;
        this.panel = panel;
    }

    public final byte mode;
    public final AccountNotificationsScreen panel;
}
