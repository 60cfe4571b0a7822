package unnamed;

/**
 * On cancel, reaches through host.wrapper, cast to DispatchTask5, to its payload cast to
 * Controller and reloads it; completion does nothing.
 */
public final class SyncHandler implements Listener3 {
    public final Host host;

    public SyncHandler(Host apusTypeWrapper) {
        host = apusTypeWrapper;
    }

    @Override
    public final void onCancel() {
        ((Controller) ((DispatchTask5) host.wrapper).payload).reload();
    }

    @Override
    public final void onComplete2() {
    }
}
