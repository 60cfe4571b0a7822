package unnamed;

/**
 * The screen that asks before the player disjoins a game (ImageWorkerTask kind 18, when the game
 * session disjoins): it is shown for the game's handle in the session app, and onClose takes the
 * answer back to the quit callback.
 */
public final class PromptScreen extends CoinsScreenBase {
	/** The key that builds the screen in a context (AppContext.registry.create). */
	public static final GameUtil KEY = new Factory();

	/** The session that disjoins. */
	public NetworkComponentsProvider app;
	/** The game to disjoin. */
	public GameHandle handler;
	/** Takes the answer back to the quit callback once the screen closes. */
	public ScreenStep onClose;

	/** The rows of the screen. */
	public final ListContainer container = new ListContainer();

	public PromptScreen(Context4 context) {
		super(context, (byte) 9);
	}

	@Override
	public final Content getContent() {
		return this.container;
	}

	/** The key of the prompt, and the provider that builds it for a context. */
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
			return PromptScreen.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new PromptScreen(context);
		}
	}
}
