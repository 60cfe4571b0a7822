package unnamed;

/**
 * The table of the ban list screen (BanListScreen.banTable shows it): the rows of the bans that
 * the screen's session fetched. Opening the list (ActionRunnable2) sets the session as model and
 * clears the entries of an earlier opening before the fetch fills them again; the rows stand in
 * renderer, a vertical box that ComponentFactory7 (kind 25) gives it.
 */
public final class MapViewTask extends CoinsScreenBase {
	/** The key that builds the ban table in a context: ComponentFactory7 kind 25. */
	public static final PartFactory CODEC = new PartFactory((byte) 26);

	/** The session whose bans the table lists. */
	public NetworkComponentsProvider model;
	/** The session the level select opens on (ActionAdapter passes it to PopupScreen.showLevelSelect). */
	public NetworkComponentsProvider target;

	/** The fetched entries that the rows show. */
	public final ObjectList entries = new ObjectList();

	/** The box that holds the rows. */
	public BoxLayoutPanel renderer;

	public MapViewTask(Object context, byte kind) {
		super(context, kind);
	}

	@Override
	public final Content getContent() {
		return this.renderer;
	}
}
