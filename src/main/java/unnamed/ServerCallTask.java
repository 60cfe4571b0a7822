package unnamed;

/**
 * A server call as ModeDispatcher2.sendCall (which nothing calls yet) queues it: the payload, the
 * client header, the server address, the handler of the answer and the call itself. How it is
 * sent is not in the code, so it only holds them.
 */
public final class ServerCallTask {
	public final CallPayload payload;
	public final ClientHeader header;
	public final ServerAddress address;
	public final CallResponseHandler handler;
	public final ServerCall call;

	public ServerCallTask(CallPayload payload, ClientHeader header, ServerAddress address, CallResponseHandler handler, ServerCall call) {
		this.payload = payload;
		this.header = header;
		this.address = address;
		this.handler = handler;
		this.call = call;
	}
}
