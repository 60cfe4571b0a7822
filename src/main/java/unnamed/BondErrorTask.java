package unnamed;

/**
 * Posted to the platform (run at once, as LoadScreen posts its PendingAction) when the bond info of a player menu fails to load (TaggedErrorCallback, kinds above 12,
 * after it logs "Error loading bond info."): on the game thread the menu opens with the player's profile but without relation
 * data, as the loader does when it asks for none, and the bond view takes null bonds (plainest).
 */
public final class BondErrorTask extends DeadlineChecker {
	/** The menu's user info callback (ActionCallback kind 7): primary is the role pair, secondary the menu's callback. */
	public final ActionCallback callback;
	/** The player's profile, which loaded before the bonds. */
	public final SocialContact contact;

	public BondErrorTask(ActionCallback callback, SocialContact contact) {
		this.callback = callback;
		this.contact = contact;
	}

	@Override
	public final void onExpired() {
		((PlayerMenuScreen) ((TaggedCallback2) callback.secondary).target).buildMenu((Pair) callback.primary, this.contact, null, null);
	}
}
