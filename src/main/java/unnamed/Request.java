package unnamed;

/**
 * A request to the server, written as a packet (begin, the fields, end) and sent with the callback
 * that gets its answer (CommPanel's details request). awaitReply tells whether the sender waits
 * for that answer.
 */
public abstract class Request extends PacketWriter {

    public boolean awaitReply;

    protected Request(DataWriter out) {
        super(out);
    }

    public void setAwaitReply(boolean awaitReply) {
        this.awaitReply = awaitReply;
    }
}
