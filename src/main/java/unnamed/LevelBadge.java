package unnamed;

/**
 * A player's rating level badge: the level's name followed by its rating, side by side.
 * GameOptionsPanel.showLevel fills the two labels (a highlighted badge shows the name bold in the
 * level's colour); the main menu's top row and the deadline warning's ranking show one.
 */
public final class LevelBadge extends CoinsScreenBase {
	/** The key that builds a badge in a context (Context4.getCachedFont). */
	public static final GameUtil KEY = new Factory();

	public final Label nameLabel;
	public final Label ratingLabel;
	public boolean highlighted;
	public final BoxLayoutPanel content;

	public LevelBadge(Context4 context, byte kind) {
		super(context, kind);
		this.content = UiFactory.createHorizontalBoxSpaced(0);
		this.nameLabel = new Label(AppContext.INSTANCE.createStyleSheet());
		this.ratingLabel = new Label(AppContext.INSTANCE.createStyleSheet());
		this.content.addChild(this.nameLabel, false);
		this.content.addChild(this.ratingLabel, false);
	}

	@Override
	public final Content getContent() {
		return this.content;
	}

	/** The key of the badge, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			// 21, as the screen factories: a key equals only itself.
			super((byte) 21);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return LevelBadge.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new LevelBadge(context, (byte) 9);
		}
	}
}
