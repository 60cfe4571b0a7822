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
	/**
	 * Kinds 3 and 4: the holder of a step deferred until the peer store is ready (the service
	 * toggle's ActionBinding kind 7, a ConfirmDialogPanel).
	 */
	public final Object owner;

	public ScheduledTask(GameSettings arg, byte type) {
		this.kind = type;
		this.target = arg;
		this.owner = null;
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
		this.owner = null;
	}

	/**
	 * A step that its owner deferred until the peer store is ready: kind 3 turns on the service
	 * toggle of an ActionBinding kind 7 (source: the StatusPanel3, target: the provider), kind 4
	 * shows a ConfirmDialogPanel's dialog.
	 */
	public ScheduledTask(Object owner, byte type) {
		this.kind = type;
		this.owner = owner;
		this.target = null;
		this.dispatcher = null;
		this.request = null;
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
		this.owner = null;
	}

	@Override
	public final void perform() {
		switch(kind) {
			case 0: PageLauncher.openSocialLinks(target); break;
			case 3: {
				// The toggle was reset when it was pressed; now that the user is known it is set
				// again and the panel starts the service as a press with the store ready does.
				ActionBinding binding = (ActionBinding) owner;
				StatusPanel3 panel = (StatusPanel3) binding.source;
				panel.model.toggled = true;
				panel.refreshStatus((NetworkComponentsProvider) binding.target);
				break;
			}
			case 4: ((ConfirmDialogPanel) owner).showConfirmDialog(); break;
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
