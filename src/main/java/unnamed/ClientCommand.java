package unnamed;

/**
 * A command that waits for a choice: once the chosen value is committed to the listener's cache
 * (DataHolder.execute2), its target is refreshed to show it.
 */
public final class ClientCommand {
	public Refreshable target;
}
