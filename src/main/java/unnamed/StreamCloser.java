/*
 * Closes an EnactSettlementPanel and then reports to the handler. Mode 0 passes the panel's
 * selectionInfo to handleEvent, and any other mode calls onCancel. The panel is closed first in
 * both cases, so the handler runs with it already closed.
 */
package unnamed;

public final class StreamCloser extends BaseAction {

    @Override
    public final void perform() {
        final byte mode = this.mode;
        final EventHandler handler = this.listener;
        final EnactSettlementPanel panel = this.stream;
        switch (mode) {
            case 0: {
                panel.close();
                handler.handleEvent(panel.selectionInfo);
                break;
            }
            default: {
                panel.close();
                handler.onCancel();
                break;
            }
        }
    }

    public StreamCloser(final EnactSettlementPanel panel, final EventHandler handler, final byte mode) {
        super();
        this.mode = mode;
        this.stream = panel;
        this.listener = handler;
    }


    public final byte mode;
    public final EnactSettlementPanel stream;
    public final EventHandler listener;
}
