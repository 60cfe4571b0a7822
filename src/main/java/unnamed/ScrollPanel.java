package unnamed;

// Screen panel whose content is a vertical box.
public final class ScrollPanel extends CoinsScreenBase {

	public static final Defaults2 FACTORY = new Defaults2((byte) 0);

	public Session session;

	// Content view
	public final BoxLayoutPanel buffer;

	public ScrollPanel(Context4 ctx) {
		super(ctx, (byte) 9);
		// The spacing between the box's children is 32.
		this.buffer = UiFactory.createVerticalBoxSpaced(32);
	}

	@Override
	public final Content getContent() {
		return buffer;
	}
}
