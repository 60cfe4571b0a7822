package unnamed;

/**
 * Every event it listens for, whether close, value change or refresh, goes to the owner's change
 * handler, which marks the room form changed.
 */
public final class RefreshListener2 implements CloseListener, RegionListener, IntCallback, TickListener {
    public final RoomSettingsPanel owner;

    public RefreshListener2(RoomSettingsPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onRegion(ImageResource region) {
        this.owner.changeHandler.apply();
    }

    @Override
    public final void onValue(int value) {
        this.owner.changeHandler.apply();
    }

    @Override
    public final void onTick() {
        this.owner.changeHandler.apply();
    }

    /** The kind selector's choice changed: like every other change, it goes to the change handler. */
    @Override
    public final void onClose() {
        this.owner.changeHandler.apply();
    }
}
