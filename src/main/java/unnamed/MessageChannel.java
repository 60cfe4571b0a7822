package unnamed;

/**
 * A connection that messages are written to as packets: each packet is a new writer that is sent
 * when it is closed, as the broadcast of a sent game reaches the game's server through it.
 */
public interface MessageChannel {
    /** A new packet on this connection. */
    StreamWrapper newPacket();
}
