package unnamed;

/**
 * A connection that messages are written to as packets: each packet is a new writer that is sent
 * when it is closed, as the broadcast of a sent game reaches the game's server through it. It is a
 * request channel as well (ConnectionManager has openWriter, newRequest and setTimeout), so the
 * callers that take a service's or loader's channel as a RequestChannel can write to it.
 */
public interface MessageChannel extends RequestChannel {
    /** A new packet on this connection. */
    StreamWrapper newPacket();
}
