package unnamed;

/**
 * The two search buttons of the find-player screen (Button.action): kind 0 is "Find User" and
 * kind 1 "Find Clan". A release starts the screen's search for that kind of user.
 */
public final class FindPlayerAction implements Callback5 {
	public final byte kind;
	public final FindPlayerScreen screen;

	public FindPlayerAction(FindPlayerScreen screen, byte kind) {
		this.kind = kind;
		this.screen = screen;
	}

	@Override
	public final void update() {
		// A reset to the normal look starts nothing; only a release does.
	}

	@Override
	public final void setState(boolean pressed, boolean animate) {
		if (!pressed) {
			screen.startSearch(kind == 1 ? UserType.CLAN : UserType.PEER);
		}
	}
}
