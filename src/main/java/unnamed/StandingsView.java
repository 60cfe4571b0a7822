package unnamed;

/**
 * The standings of a league tournament, as the details section of its status panel shows them.
 * The view that the key builds is a StandingsViewImpl, whose list the scheduler's listener fills.
 */
public abstract class StandingsView extends CoinsScreenBase {
	/** The key that builds a standings view in a context (Context4.getCachedFont). */
	public static final GameUtil META = new Factory();

	public StandingsView(Context4 context, byte kind) {
		super(context, kind);
	}

	/** The key of the standings view, and the provider that builds it for a context. */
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
			return StandingsView.META;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new StandingsViewImpl(context, (byte) 9);
		}
	}
}
