package unnamed;

/**
 * A connection to the game server that requests are written to, as the game creation and the
 * broadcast of a sent game reach it through a service's or loader's channel: each request or
 * packet is a new writer that is sent when it is closed. ConnectionManager has both.
 */
public interface ServerChannel extends MessageChannel {
    /** A new request on this connection. */
    StreamWrapper openRequest();
}
