package unnamed;

/**
 * The view of one entry row as a context builds it (EntryStyle.KEY, MultiplayerSetupScreen.addEntry):
 * the row (EntryRow) forwards to it, and action is what a click on it runs for the row.
 */
public final class EntryStyle extends CoinsScreenBase {
	/** The key a context builds the entry view by (Context4.get). */
	public static final GameUtil KEY = new Factory();

	/** What the row runs for its entry (MultiplayerSetupScreen.addEntry: EntryAction kind 28). */
	public EntryAction action;

	public EntryStyle(Context4 context) {
		super(context, (byte) 9);
	}

	/** The key of the entry view, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		/** The base gets 21, as the other screen keys (ScreenFactory) do. */
		Factory() {
			super((byte) 21);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return EntryStyle.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new EntryStyle(context);
		}
	}
}
