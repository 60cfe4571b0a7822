package unnamed;

/**
 * The step that NetworkComponentsProvider.initialize queues until the network has started: it takes
 * away the "initializing..." status message shown meanwhile and runs the action that needed the
 * peer store. A queued action ends its run in commit (see BaseAction), which does the work here.
 */
public final class ConnectAction extends QueuedAction {
    public final NetworkScreen screen;
    public final StatusMessage status;
    public final ActionHandler6 action;

    public ConnectAction(NetworkScreen screen, StatusMessage status, ActionHandler6 action, byte kind) {
        super(screen, kind);
        this.screen = screen;
        this.status = status;
        this.action = action;
        synchronized (screen) {
            screen.pendingStatus = status;
        }
    }

    @Override
    public final void commit() {
        synchronized (this.screen) {
            if (this.screen.pendingStatus == this.status) {
                this.screen.pendingStatus = null;
            }
        }
        this.status.close();
        this.action.run();
    }
}
