package unnamed;

/**
 * The Achievements section of the home menu: a bordered frame (content) into which the menu puts
 * the achievement grid and the statistics link. Its context builds the grid (AchievementGrid.KEY).
 */
public final class AchievementPanel extends CoinsScreenBase {
	/** The key that builds an achievement panel in a context (Context4.getCachedFont). */
	public static final GameUtil KEY = new Factory();

	/** The frame whose content the menu sets. */
	public final ContentHolder content;

	public AchievementPanel(Context4 context, byte kind) {
		super(context, kind);
		this.content = new ContentHolder(context, App.session);
	}

	@Override
	public final Content getContent() {
		return this.content.getContent();
	}

	/** The key of the achievement panel, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 23);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return AchievementPanel.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new AchievementPanel(context, (byte) 9);
		}
	}
}
