package unnamed;

/**
 * A step that one owner hands to a connection (NetworkComponentsProvider.initialize), a
 * dispatcher or a layout to run later; kind picks what it does with the owner, which its readers
 * take back under the names payload, view and target.
 */
public final class DispatchTask5 implements StartStopListener {
    public final byte kind;
    public final Object owner;
    public final Object payload;
    public final Object view;
    public final Object target;

    public DispatchTask5(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = owner;
        this.view = owner;
        this.target = owner;
    }

    /**
     * The connection is up: kind 6 sends the upload screen's world, kind 7 runs the support
     * panel's contact step (the contact button, Listener2 kind 27). A kind that is not handed to a
     * connection does nothing here.
     */
    @Override
    public final void stop() {
        switch (kind) {
            case 6:
                ((WorldUploadTask) owner).uploadWorld();
                return;
            case 7:
                ((ContactScreen) ((Listener2) owner).target).action.run();
                return;
            default:
                return;
        }
    }

    /**
     * The connection could not be made: the step never ran and nothing was sent, so no kind has
     * anything to take back; the connect step reports the failure itself.
     */
    @Override
    public final void onComplete2() {
    }
}
