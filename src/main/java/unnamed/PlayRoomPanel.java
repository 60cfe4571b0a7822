package unnamed;

/**
 * The page of a play room (PageLauncher kind 10): it shows the room that roomController runs and
 * the round progress that progressTracker follows. listener (MultiListener2 kind 21) leads back to
 * the launcher, whose payload is the caller's value listener.
 */
public final class PlayRoomPanel extends CoinsScreenBase {
	/** The key that builds a play room page in a context (AppContext.current.create). */
	public static final GameUtil FACTORY = new Factory();

	public MultiListener2 listener;
	public PlayRoomController roomController;
	public ProgressTracker2 progressTracker;

	/** The rows of the room. */
	public final ListContainer container = new ListContainer();

	public PlayRoomPanel(Context4 context) {
		super(context, (byte) 9);
	}

	@Override
	public final Content getContent() {
		return this.container;
	}

	/** The key of the play room page, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 22);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return PlayRoomPanel.FACTORY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new PlayRoomPanel(context);
		}
	}
}
