package unnamed;

/**
 * What closing an error popup does for the request that showed it (GdxUtils.showThrowablePopup's
 * listener), picked by kind. Like the other popup listeners (ActionTask2) it runs once, on the
 * first reset or setLevel.
 */
public final class DismissAction extends RunOnceTask {
    public final Object target;
    public final byte kind;

    public DismissAction(Object target, byte kind) {
        super();
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 1: the failed request is a TaskCallback8 (kind 4) of an admin action, whose owner is
     * the action's hook (an EventRouter, as ScreenActionTask passes it); the popup's close goes on
     * to that hook as if the hook had been the popup's own listener. Unknown kinds do nothing.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                ((Resettable) ((TaskCallback8) this.target).owner).reset();
                return;
            }
            default:
                return;
        }
    }
}
