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

	/**
	 * Adds the row of one loaded mark (TaskCallbackImpl kind 21, in list order): the mark's name
	 * and its id, as the avatar maker list (ProfileSource) shows a maker.
	 */
	public final void addEntry(FriendEntry entry) {
		this.buffer.addChild(new TextWidget2(entry.displayName + ": " + entry.handle), false);
	}

	@Override
	public final Content getContent() {
		return buffer;
	}
}
