package unnamed;

/**
 * Reply of a product range query: the reply is the counted list of product items that the list
 * reply of ResponseHandler reads, and the list (or the failure) is forwarded to the sink of the
 * sender's request.
 */
public final class ResultForwarder implements ResultCallback4 {
    /** The sender that the request was written to. */
    public final TypedMessageSender service;
    public final ErrorCallback sink;
    private final ResponseHandler reply;

    public ResultForwarder(TypedMessageSender service, ErrorCallback sink) {
        this.service = service;
        this.sink = sink;
        this.reply = new ResponseHandler(sink, (byte) 0);
    }

    @Override
    public final void onResult3(TagAwareReader reader) {
        this.reply.onResult3(reader);
    }

    @Override
    public final void onError2(Exception error) {
        this.reply.onError2(error);
    }
}
