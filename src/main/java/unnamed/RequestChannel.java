package unnamed;

/**
 * A connection that requests are written to: each request is a new writer, and a timeout can be
 * set for the requests that the calling thread builds next.
 */
public interface RequestChannel {
    StreamWrapper openWriter();

    StreamWrapper newRequest();

    StreamWrapper newPacket();

    void setTimeout(long timeoutMillis);
}
