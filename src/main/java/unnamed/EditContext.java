package unnamed;

/**
 * What the in-game edit menu (EditMenuFactory) is made for: the play state whose game its buttons
 * undo and redo (MenuActionTask2 ids 1 and 2) and which its last button leaves (StatePlay.replay).
 */
public final class EditContext {

	/** The play state of the game that the menu works on. */
	public final StatePlay play;

	public EditContext(final StatePlay play) {
		this.play = play;
	}
}
