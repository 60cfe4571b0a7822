package unnamed;

/**
 * What a server call (ModeDispatcher2.sendCall, which nothing calls yet) answers to: the callback
 * that gets the result, the flag that tells the two send modes apart (false for mode 6, true for
 * every other mode) and where the call came from. No member of it is read yet.
 */
public final class CallResponseHandler {
	public final ResultCallback callback;
	public final boolean flag;
	public final CallOrigin origin;

	public CallResponseHandler(ResultCallback callback, boolean flag, CallOrigin origin) {
		this.callback = callback;
		this.flag = flag;
		this.origin = origin;
	}
}
