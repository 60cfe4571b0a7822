package unnamed;

/**
 * The template a new room is drafted from; its key tells when it was made, which the drafted
 * room takes as its creation time (ResultDispatcher kind 22). It is the answer that the
 * "creating" request (TaskAdapter) gets through ActionRecorder kind 28, whose only reader is that
 * ResultDispatcher kind 22.
 */
public final class RoomTemplate {
    /**
     * The codec the reply to the "creating" request (ActionRecorder kind 28) is read with; null
     * while none is set, as no codec in the code reads this value.
     */
    public static Codec READER;

    public final EntityKey key;

    public RoomTemplate(EntityKey key) {
        this.key = key;
    }
}
