package unnamed;

/**
 * The template a new room is drafted from; its key tells when it was made, which the drafted
 * room takes as its creation time (ResultDispatcher kind 22).
 */
public final class RoomTemplate {
    public final EntityKey key;

    public RoomTemplate(EntityKey key) {
        this.key = key;
    }
}
