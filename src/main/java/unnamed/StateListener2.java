package unnamed;

/**
 * Listener for the campaign setup screen. Its behaviour depends on kind.
 */
public final class StateListener2 implements CloseListener, StateObserver {
	public final byte kind;
	public final CampaignSetupScreen owner;

	public StateListener2(CampaignSetupScreen screen, byte kind) {
		this.kind = kind;
		this.owner = screen;
	}

	@Override
	public final void onFinish() {
		this.owner.applyFilters();
	}

	/** The mode list's change: the filters are applied again, as onFinish does. */
	@Override
	public final void onChange() {
		this.onFinish();
	}

	/**
	 * Kind 2 posts a loading task, kind 3 always throws, and any other kind ends the stream
	 * listener. Nothing happens when no launch task is set.
	 */
	public final void onSelected(ListenerBinding finder, UnsignedByte state) {
		switch(this.kind) {
			case 2:
				CallbackDispatcher2 callback2 = (CallbackDispatcher2) this.owner.launchTask.task;
				if(callback2 != null) {
					GameContext.post(new LoadingTask(callback2, finder, state, (byte) 1));
				}
				break;
			case 3: throw new BitmapRuntimeException("Not implemented.");
			default:
				CallbackDispatcher2 callback1 = (CallbackDispatcher2)this.owner.launchTask.task;
				if(callback1 != null) {
					StreamListener listener = (StreamListener)((DiscoveryCashierAdapter)callback1.target).delegate;
					listener.onEnd();
				}
		}
	}

	/**
	 * Every kind applies the filters, so the switch never changes the result.
	 */
	@Override
	public final void onClose() {
		switch(this.kind) {
			case 0:
				this.owner.applyFilters();
				break;
			case 1:
				this.owner.applyFilters();
				break;
			case 6:
				this.owner.applyFilters();
				break;
			default:
				this.owner.applyFilters();
		}
	}

	/**
	 * The campaign row's restart message (ActionTask5.onMessage, sent when the row's download
	 * button finishes). With a finder and a tile it picks that map as a row's pick does
	 * (ActionTask4 kind 3); with none (the only caller passes null, null) it cannot post a load,
	 * whose step reads the finder's scope, so the screen's filters are applied again instead and the
	 * list is rebuilt with the downloaded campaign.
	 */
	public final void restart(ListenerBinding finder, UnsignedByte state) {
		if(finder != null) {
			this.onSelected(finder, state);
			return;
		}
		this.owner.applyFilters();
	}
}
