package unnamed;

/**
 * The details section of a tournament's status panel (ViewBinder kind 16), built once the
 * tournament has left its open phase: a list that holds the bracket of a knockout or the
 * standings of a league. The binder fills the list the first time it sees the tournament.
 */
public final class TournamentDetailsView extends CoinsScreenBase {
	/** The key that builds a details view in a context (Context4.getCachedFont). */
	public static final GameUtil META = new Factory();

	/** The context the view was built in; the bracket and standings views are built there too. */
	public final Context4 factory;

	/** The rows of the section: the bracket or the standings. */
	public final ListContainer list = new ListContainer();

	/** The tournament whose details the list shows; null until the binder fills it. */
	public SyncScheduler tournament;

	public TournamentDetailsView(Context4 context, byte kind) {
		super(context, kind);
		this.factory = context;
	}

	@Override
	public final Content getContent() {
		return this.list;
	}

	/** The key of the details view, and the provider that builds it for a context. */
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
			return TournamentDetailsView.META;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new TournamentDetailsView(context, (byte) 9);
		}
	}
}
