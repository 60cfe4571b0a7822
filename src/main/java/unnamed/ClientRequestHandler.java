/*
 * Dispatching loads a game through the app context's queue: the pending pair's first element is
 * the Attr to load, and its second is the PlayKey for the TaskCallback that wraps the error
 * callback.
 */
package unnamed;

public final class ClientRequestHandler extends GameContext {
	public final TimerStateUpdater setup;
	public final Pair pending;
	
	public ClientRequestHandler(final TimerStateUpdater setup,final Pair pending) {
		super();
		this.setup=setup;
		this.pending=pending;
	}
	
	@Override
	public final void dispatch(final ErrorCallback error) {
		((NetworkInitializer) this.setup.host.currentProfile.appContext).queue.loadGame(new TaskCallback(new DiscoveryCallbackAdapter(error, (byte) 1),(PlayKey) this.pending.second,(byte) 20),(Attr) this.pending.first);
	}
}
