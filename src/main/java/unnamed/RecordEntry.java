package unnamed;

/**
 * The owner part of an enrol record's key (CachedDataSource pairs the play with the user who
 * enrolled in it): the room's record cache keeps only the records whose owner is the logged-in
 * player (CallbackTask2 kind 7).
 */
public final class RecordEntry {
    public final MapTexture ownerId;

    public RecordEntry(MapTexture ownerId) {
        this.ownerId = ownerId;
    }
}
