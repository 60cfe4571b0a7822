package unnamed;

/**
 * The view of one message row of a chat topic (ViewBinder kind 8). The view that the key builds is
 * a ChatRowViewImpl, whose parts the binder fills when it binds a message.
 */
public abstract class ChatRowView extends CoinsScreenBase {
	/** The key that builds a chat row view in a context (Context4.getCachedFont). */
	public static final GameUtil META = new Factory();

	public ChatRowView(Context4 context, byte kind) {
		super(context, kind);
	}

	/** The key of the chat row view, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 24);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return ChatRowView.META;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new ChatRowViewImpl(context, (byte) 9);
		}
	}
}
