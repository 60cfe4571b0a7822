package unnamed;

/**
 * The notifications setup screen of the multiplayer hub, looked up on the root context: a
 * BaseAction screen whose context the hub looks the status label up on, and whose config store
 * panel takes the notifications toggle row.
 */
public final class DefaultConfigHolder extends BaseAction {
	/** Its key on the root context (ElementFactory4 kind 28). */
	public static final GameUtil DEFAULT = new ComponentFactory5((byte) 25);

	/** The panel that the hub sets the notifications toggle row into. */
	public final LayoutPanel configStore = new AlignedLayout(0);

	public DefaultConfigHolder(Context4 context) {
		super(context, (byte) 9);
	}

	@Override
	public final Content getContent() {
		return configStore;
	}
}
