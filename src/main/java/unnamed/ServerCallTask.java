package unnamed;

/**
 * A server call as ModeDispatcher2.sendCall (which nothing calls yet) queues it: the payload, the
 * client header, the server address, the handler of the answer and the call itself. It is queued
 * as a TimeGate (GameContext.schedule). How it is sent is not in the code (no transport, request
 * form or reply reader is shown), so running it only logs that the call was not sent.
 */
public final class ServerCallTask implements TimeGate {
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

	/** Runs once: the send is not in the code, so the call is dropped and logged (plainest). */
	@Override
	public final long tryConsume(long time) {
		AppHelpers.logWarning("Server call not sent: no transport in the code.");
		return -1L;
	}
}
