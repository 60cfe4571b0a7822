package unnamed;

/**
 * The key of one member of a group discussion: the member's user id (TaskRunner2 kind 4 gives each
 * member without an item a fresh one).
 */
public final class TopicKey {
    public MapTexture userId;
}
