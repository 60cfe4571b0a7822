package unnamed;

/**
 * A service module whose connection the post upload opens its packets on (TaggedCallback3 kind 5
 * takes it from the sale channel's client as a CachedLoader and calls newPacket on it).
 */
public abstract class PacketWriterHolder extends CachedLoader {
    public PacketWriterHolder(Listener owner, Object connection) {
        super(owner, connection);
    }
}
