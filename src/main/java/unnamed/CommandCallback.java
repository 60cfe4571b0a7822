package unnamed;

/**
 * The reply of a command sent for a game (GameHandle.sendCommand, opcode 15; ReplyDispatcher
 * kind 11): it keeps what was sent and finishes the caller's task when the server has run the
 * command, or fails it with the error of the send or of the reply.
 */
public final class CommandCallback implements CompletionCallback {
	public final GameHandle handle;
	public final String command;
	public final String arg;
	public final ImageResource converter;
	public final int code;
	public final String payload;
	public final TaskRunner2 callback;

	public CommandCallback(GameHandle handle, String command, String arg, ImageResource converter, int code, String payload,
			TaskRunner2 callback) {
		this.handle = handle;
		this.command = command;
		this.arg = arg;
		this.converter = converter;
		this.code = code;
		this.payload = payload;
		this.callback = callback;
	}

	@Override
	public final void onComplete() {
		this.callback.onSuccess();
	}

	@Override
	public final void onError(Exception error) {
		this.callback.onError(error);
	}
}
