package unnamed;

/**
 * The clan panel's view of the clan that a pending request to join is with: a forwarding view over
 * the context's profile info screen.
 */
public final class ClanPendingPanel extends Adapter {

	public final ProfileInfoPanel info;

	public ClanPendingPanel(ProfileInfoPanel info) {
		super(info);
		this.info = info;
	}

	/** Shows the clan the request is with, as its profile has loaded. */
	public final void show(SocialContact clan) {
		this.info.show(clan);
	}
}
