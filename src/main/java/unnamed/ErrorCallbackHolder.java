package unnamed;

/**
 * The reply callback of the auto-setup pool's planner post (packet 31, answered through
 * ResponseDispatcher kind 16): once the server took the planner, the state turns to polling the
 * pool (packet 32) at once; on an error the post is tried again in 10 seconds and the state stays
 * active, as the other auto-setup replies (AutoSetupCallback) retry.
 */
public final class ErrorCallbackHolder extends LoadCompletion {
	public final byte kind;
	public final SessionState owner;

	public ErrorCallbackHolder(SessionState owner, byte kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onLoad() {
		// Posted: the next frame polls the pool instead of posting again.
		this.owner.active = false;
		this.owner.timestamp = Long.MIN_VALUE;
	}

	@Override
	public final void onError(Exception error) {
		AppHelpers.logFailure("Error posting to auto-setup pool.", error);
		this.owner.timestamp = Clock.currentMillis() + 10000L;
		this.owner.active = true;
	}
}
