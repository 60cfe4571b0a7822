package unnamed;

/**
 * The grid of awarded achievements in the Achievements section: the menu clears container and adds
 * one flow of badge cells to it, or the "No achievements received." text when none is awarded.
 */
public final class AchievementGrid extends CoinsScreenBase {
	/** The key that builds an achievement grid in a context (Context4.getCachedFont). */
	public static final GameUtil KEY = new Factory();

	/** Holds the badge cells. */
	public final ListContainer container = new ListContainer();

	public AchievementGrid(Context4 context, byte kind) {
		super(context, kind);
	}

	@Override
	public final Content getContent() {
		return this.container;
	}

	/** The key of the achievement grid, and the provider that builds it for a context. */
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
			return AchievementGrid.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new AchievementGrid(context, (byte) 9);
		}
	}
}
