package unnamed;

/**
 * The read-only message view of a MultiplayerSetupScreen in mode 14: a single text line such as a
 * "none" or "n/a" hint, or a text binding that its owner fills in later. It shows whatever text
 * holds when its content is asked for, and an empty line while text is null.
 */
public final class MessageView extends CoinsScreenBase {
	/** The key that builds a message view in a context (Context4.getCachedFont, AppContext.registry). */
	public static final GameUtil KEY = new Factory();

	/** The message shown; set by the owning screen after construction. */
	public String text;

	public final TextWidget2 label;

	public MessageView(Object context, byte kind) {
		super(context, kind);
		this.label = new TextWidget2((CharSequence) null);
	}

	@Override
	public final Content getContent() {
		this.label.setText(this.text != null ? this.text : "");
		return this.label;
	}

	/** The key of the message view, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 21);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return MessageView.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new MessageView(context, (byte) 9);
		}
	}
}
