package unnamed;

/**
 * Every event it listens for, whether close, value change or refresh, just schedules the owner's
 * refresh task.
 */
public final class RefreshListener2 implements CloseListener, RefreshListener, IntCallback {
    public final RoomSettingsPanel owner;

    public RefreshListener2(RoomSettingsPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Region region) {
        this.owner.refreshTask.schedule();
    }

    @Override
    public final void onValue(int value) {
        this.owner.refreshTask.schedule();
    }

    @Override
    public final void onRefresh() {
        this.owner.refreshTask.schedule();
    }

    /** The kind selector's choice changed: like every other change, it schedules the refresh. */
    @Override
    public final void onClose() {
        this.owner.refreshTask.schedule();
    }
}
