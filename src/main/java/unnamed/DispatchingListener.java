package unnamed;

public final class DispatchingListener
		implements ValueListener2, MessageListener2 {

	public final byte kind;
	public final StoreScreen owner;
	/** The participant whose name link this listener serves (the match panels' rows). */
	public final SessionState2 session;

	public DispatchingListener(StoreScreen owner2, byte type) {
		kind = type;
		owner = owner2;
		session = null;
	}

	/** A name link in the rows that the given callback builds. */
	public DispatchingListener(DispatchCallback source, SessionState2 session, byte type) {
		kind = type;
		owner = null;
		this.session = session;
	}

	/** Activating a participant's name link opens that user's profile. */
	@Override
	public final void onMessage(String key) {
		ProfileView.createProfile(App.session, this.session.key);
	}

	@Override
	public final void accept(MapTexture item) {
		StoreScreen p = this.owner;
		switch (kind) {
		case 0:
			p.dialog.handle(item);
			return;
		default:
			p.dialog.handle(item);
			return;
		}
	}

}
