package unnamed;

/**
 * What the in-game edit menu (EditMenuFactory) is made for: the play state whose game its buttons
 * undo and redo (MenuActionTask2 ids 1 and 2) and which its last button leaves (StatePlay.replay).
 */
public final class EditContext {

	/** The play state of the game that the menu works on. */
	public final StatePlay play;

	/**
	 * The same play state, under the name that the menu's status panel and options popup refresh
	 * it by once the turn changed (ResourceHandle.run, StatePlay.refresh).
	 */
	public final StatePlay host;

	public EditContext(final StatePlay play) {
		this.play = play;
		this.host = play;
	}
}
