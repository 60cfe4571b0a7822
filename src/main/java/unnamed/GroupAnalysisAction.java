package unnamed;

/**
 * The game window's "Analysis" button of a group's "Player Stats" row (UiActionTask kind 7 of the
 * window's group actions): it opens the player stats screen, as the multiplayer hub's player stats
 * row does (QuitAction kind 14). Plainest: no analysis view of a group is shown, and the stats
 * screen takes no group.
 */
public final class GroupAnalysisAction implements Callback5 {
	public final byte kind;
	/** The group whose game the window shows. */
	public final GameGroup group;

	public GroupAnalysisAction(GameGroup group, byte kind) {
		this.kind = kind;
		this.group = group;
	}

	@Override
	public final void update() {
		// Going back to the normal look changes nothing.
	}

	@Override
	public final void setState(boolean pressed, boolean animate) {
		new QuitAction((byte) 14).setState(pressed, animate);
	}
}
