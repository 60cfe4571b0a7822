package unnamed;

/**
 * Hands the reply of a request on to a plain callback, as CallbackAdapter2 does for a LoadScreen:
 * a successful reply makes the callback succeed, a failed one gives it the exception read from
 * the reply, and a failure to get a reply is passed on as it is. Kind 5 is the server admin
 * panel's reboot command.
 */
public final class CallbackBridge implements ResultCallback4 {
	public final byte kind;
	public final Callback4 callback;

	public CallbackBridge(Callback4 callback, byte kind) {
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public final void onResult3(TagAwareReader in) {
		if (in.isSuccessful()) {
			this.callback.onSuccess();
		} else {
			this.callback.onError((Exception) FormattedException.ERROR_TYPE_B.read(in));
		}
	}

	@Override
	public final void onError2(Exception e) {
		this.callback.onError(e);
	}
}
