package unnamed;

public final class ScheduledTask extends BaseAction {
	public final GameSettings target;
	public final byte kind;

	/** Kind 5: the dispatcher and the account request that it sends once the peer store is ready. */
	public final Dispatcher dispatcher;
	public final TaggedCallback2 request;
	/** Kind 16: the source URL and message of a deferred purchase report. */
	public final String sourceUrl;
	public final String message;

	public ScheduledTask(GameSettings arg, byte type) {
		this.kind = type;
		this.target = arg;
		this.dispatcher = null;
		this.request = null;
		this.sourceUrl = null;
		this.message = null;
	}

	/** An account request that AccountActionHandler deferred while the peer store was not ready. */
	public ScheduledTask(Dispatcher dispatcher, TaggedCallback2 request, byte type) {
		this.kind = type;
		this.target = null;
		this.dispatcher = dispatcher;
		this.request = request;
		this.sourceUrl = null;
		this.message = null;
	}

	/** A purchase report that AccountActionHandler deferred while the peer store was not ready (kind 16). */
	public ScheduledTask(Dispatcher dispatcher, TaggedCallback2 request, String sourceUrl, String message, byte type) {
		this.kind = type;
		this.target = null;
		this.dispatcher = dispatcher;
		this.request = request;
		this.sourceUrl = sourceUrl;
		this.message = message;
	}

	@Override
	public final void perform() {
		switch(kind) {
			case 0: PageLauncher.openSocialLinks(target); break;
			case 5: dispatcher.sendPayload(request, ((AppModel) dispatcher.session.appContext).peerStore.current()); break;
			case 16: dispatcher.sendRequest(request, sourceUrl, ((AppModel) dispatcher.session.appContext).peerStore.current(), message); break;
			default: {
				SoftwareInfoBuilder view = GdxUtils.assetManager;

				PageLauncher.openFormPage(new ActionHandler6(this, (byte) 11), target.proxy, ProxyEntry.parse(view.info.proxy));
				break;
			}
		}
	}
}
