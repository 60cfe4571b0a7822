package unnamed;

/**
 * The bracket of a knockout tournament: a header row, one row per round (its number, its name
 * such as qualification, elimination or finals, and whether it is completed, running or
 * upcoming) and a note on byes. The tournament status binder fills the list.
 */
public final class BracketView extends CoinsScreenBase {
	/** The key that builds a bracket view in a context (Context4.getCachedFont). */
	public static final GameUtil META = new Factory();

	/** The rows of the bracket. */
	public final ListContainer list = new ListContainer();

	public BracketView(Context4 context, byte kind) {
		super(context, kind);
	}

	@Override
	public final Content getContent() {
		return this.list;
	}

	/** The key of the bracket view, and the provider that builds it for a context. */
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
			return BracketView.META;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new BracketView(context, (byte) 9);
		}
	}
}
