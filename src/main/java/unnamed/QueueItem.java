package unnamed;

/**
 * One entry of a queue: its position number and the key it stands for. SERIALIZER (TaggedSerializer
 * kind 1) writes the number and then the key; a Settings2 holds these as its state list.
 */
public final class QueueItem extends ProcessingStep {
    public static final TaggedSerializer SERIALIZER = new TaggedSerializer((byte) 1);

    public final long id;
    public final MapTexture texture;

    public QueueItem(long id, MapTexture texture) {
        this.id = id;
        this.texture = texture;
    }
}
