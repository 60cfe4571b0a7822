package unnamed;

/**
 * The Multiplayer screen's own entry (MenuScreen kind 9, made with kind 0). No code shows its
 * caption, colour, icon or action, so each is the plainest form the sibling entries use: the
 * caption is the word of its role, the colour the plain entries' light grey (Multiplayer, New Game,
 * Back), the icon the one slot no entry uses yet (8), and activating it opens a titled menu screen
 * of the next kind that MenuScreen does not use yet (11), as the History, System, API and Credits
 * entries open theirs; an unhandled kind shows MenuScreen's Recent Games page. Plainest.
 */
public final class MultiplayerEntry extends TabButton {
	public final byte kind;
	public final MenuScreen owner;

	public MultiplayerEntry(MenuScreen owner, byte kind) {
		// no value shown: plainest
		super("Multiplayer[i18n]: Multiplayer", -986896, false, 8);
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void activate() {
		owner.forwardToParent(new MenuScreen("Multiplayer[i18n]: Multiplayer", owner, 0, (byte) 11));
	}
}
