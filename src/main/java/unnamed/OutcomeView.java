package unnamed;

/**
 * The outcome page of the battle results (BattleResultsScreen), for a won or a lost game: a banner
 * picture x, the heading ("Victory" or "Defeat", spaced out) and the message y under it, over a
 * backdrop w. The results screen sets the backdrop's and the banner's tint to the outcome's colour
 * (gold for a victory, orange-red for a defeat) and fills both labels; it shows the view in a page
 * (ViewPanel).
 */
public class OutcomeView extends CoinsScreenBase {
	/** The key that builds an outcome view in a context (Context4.getCachedFont). */
	public static final GameUtil KEY = new Factory();

	/** The backdrop behind the page, tinted in the outcome's colour. */
	public final Backdrop w;

	/** The banner picture; its tint takes the outcome's colour too. */
	public final IconImage x;

	/** The heading, in the large font. */
	public final Label heading;

	/** The message under the heading. */
	public final Label y;

	public final StackContainer content;

	public OutcomeView(Context4 context, byte kind) {
		super(context, kind);
		ThemeFactory theme = context.getTheme();
		// The banner's and the backdrop's own pictures are kept hidden; a plain placeholder stands
		// in for each.
		this.x = new IconImage(null);
		this.x.setImage(theme.placeholderIcon());
		ImageTarget glow = new ImageTarget(null);
		glow.setImage(theme.placeholderIcon());
		this.w = new Backdrop(EmptyRenderer.INSTANCE, glow);
		this.heading = new Label(theme.getLargeFont());
		this.y = new Label(theme.getDefaultFont());
		final BoxLayoutPanel column = new BoxLayoutPanel(Orientation.VERTICAL, 4);
		column.addChild(this.x, false);
		column.addChild(this.heading, false);
		column.addChild(this.y, true);
		final StackContainer stack = new StackContainer(2);
		stack.addChild(this.w);
		stack.addChild(column);
		this.content = stack;
	}

	@Override
	public final Content getContent() {
		return this.content;
	}

	/** The key of the outcome view, and the provider that builds it for a context. */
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
			return OutcomeView.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new OutcomeView(context, (byte) 9);
		}
	}
}
