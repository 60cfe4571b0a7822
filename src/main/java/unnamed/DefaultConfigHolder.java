package unnamed;

/**
 * The notifications setup screen of the multiplayer hub, looked up on the root context: a
 * BaseAction screen whose context the hub looks the status label up on, and whose config store
 * panel takes the notifications toggle row.
 */
public final class DefaultConfigHolder extends BaseAction {
	/** Its key on the root context: no factory case that builds this screen is in the code. */
	public static GameUtil DEFAULT;

	/** The panel that the hub sets the notifications toggle row into. */
	public LayoutPanel configStore;
}
