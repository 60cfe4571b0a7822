package unnamed;

/**
 * The broadcast panel (ScreenFactory3 code 10): a column with the "Announce in Chat" row and its
 * hint, shown as this screen's content.
 */
public final class BroadcastScreen extends BroadcastPanel {
	/** The key that the screen is fetched by; ComponentFactory2 code 15 gives ScreenFactory3 code 10. */
	public static final ComponentFactory2 TYPE = new ComponentFactory2((byte) 15);

	public BoxLayoutPanel panel;

	public BroadcastScreen(Object owner, byte kind) {
		super(owner, kind);
	}

	@Override
	public final Content getContent() {
		return this.panel;
	}
}
