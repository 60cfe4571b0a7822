package unnamed;

/**
 * Holder whose identity, name, state and settings all come from the wrapped snapshot, so snapshot
 * must be set before any accessor is called.
 */
public final class GameSnapshotHolder implements Identifiable2, StateHolder {
    public static final TypedCodec CODEC;

    static {
        CODEC = new TypedCodec((byte) 14);
    }

    public GameSnapshot2 snapshot;
    public DateTime modified;
    public ObjectList entries;
    public DateTime created;
    /** The listener the save list installed for this header (the store and file it was listed from). */
    public ChangeListener listener;

    /** The snapshot's picture, as the save lists show it (the same as getState). */
    @Override
    public final ImageResource getPicture() {
        return snapshot.region;
    }

    /** Keeps the save list's listener of this header. */
    @Override
    public final void addListener(ChangeListener target) {
        this.listener = target;
    }

    @Override
    public final ImageResource getState() {
        return snapshot.region;
    }

    @Override
    public final MapOwner getSettings() {
        return snapshot;
    }

    @Override
    public final DateTime getTrack() {
        return modified;
    }

    @Override
    public final String getName() {
        return snapshot.name;
    }

    /**
     * The label is the snapshot's status described by its own status type.
     */
    @Override
    public final String getLabel() {
        GameSnapshot2 current = snapshot;
        TurnMarker statusType = current.turnMarker;
        return statusType.describe(current.timingLimit);
    }

    @Override
    public final ComparableValueBox id() {
        return snapshot.id();
    }

    /**
     * Sets the listener by overwriting the snapshot's region, which changes what getState returns.
     */
    @Override
    public final void attach(PictureProxy listener) {
        snapshot.region = listener;
    }
}
