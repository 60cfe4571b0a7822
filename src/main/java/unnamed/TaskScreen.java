package unnamed;

/**
 * The command menu of a selected piece on the map: the piece it was opened on, a second piece for
 * commands that involve two, and the province it links to. Each command hides the whole menu when
 * it is done.
 */
public class TaskScreen extends BaseWidget2 {
	public Effect primaryRef;
	public Effect secondaryRef;
	public Province link;

	public TaskScreen(SoundMarker callback, int x, int y, String caption) {
		super(callback, x, y, caption);
	}

	/** Forgets the pieces and the province and closes the menu. */
	public void hideAll() {
		primaryRef = null;
		secondaryRef = null;
		link = null;
		close();
	}
}
