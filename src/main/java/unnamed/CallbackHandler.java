/*
 * Completion handler keyed by a byte code. Every code handles failure the same way: it hides the
 * holder's label and shows the exception in a popup. On finish, code 0 closes the owner itself,
 * while other codes close only its holder panel.
 */
package unnamed;

public final class CallbackHandler extends LoadScreen {
    public final byte action;
    public final CallbackOwner context;

    @Override
    public final void fail(Exception e) {
        byte action = this.action;
        CallbackOwner context = this.context;

        switch (action) {
            case 0:
                ((TextLabel) ((PanelHolder) context.holder).label).hide();
                GdxUtils.showThrowablePopup(e, null);
                break;
            default:
                ((TextLabel) ((PanelHolder) context.holder).label).hide();
                GdxUtils.showThrowablePopup(e, null);
        }
    }

    @Override
    public final void finish() {
        byte action = this.action;
        CallbackOwner context = this.context;
        switch (action) {
            case 0:
                context.close();
                return;
            default:
                ((PanelHolder) context.holder).close();
        }
    }

    public CallbackHandler(CallbackOwner task, byte action) {
        super();
        this.action = action;
        this.context = task;
    }
}
