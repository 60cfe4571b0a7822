package unnamed;

/**
 * A product card of the level list (PopupScreen.showLevelList): the product picture with its
 * discount flag (picture) beside a column (I) with the title (y), the description (z), the undiscounted
 * price struck through (w), the price (x), the coin price row (K, its label L) and the buy label,
 * which shows buyText once the column is refreshed. M is the step that a press of the card runs; the
 * list wraps each card in a CardButton.
 */
public class CardPanel extends CoinsScreenBase {
	/** The key that builds a card in a context (Context4.getCachedFont). */
	public static final GameUtil KEY = new Factory();

	/** The product picture with its discount flag. */
	public final ImageHolder picture;

	/** The title, the description, the price and the undiscounted price. */
	public final TextWidget2 y, z, x, w;

	/** The coin price, in its own row that is hidden where the product has none. */
	public final PriceLabel L;
	public final RowView K;

	/** The text column; refresh() shows buyText on its buy label. */
	public final CardContainer I;

	/** The buy label: the price, "Buy Now!" or "Get FREE!". */
	public CharSequence buyText;

	/** The step that a press of the card runs. */
	public ActionTask5 M;

	public final BoxLayoutPanel content;

	public CardPanel(Context4 context, byte kind) {
		super(context, kind);
		this.picture = new ImageHolder();
		this.y = new TextWidget2();
		this.z = new TextWidget2();
		this.w = new TextWidget2();
		this.x = new TextWidget2();
		this.L = new PriceLabel();
		this.K = new RowView(this.L);
		this.I = new CardContainer(this);
		this.I.addChild(this.y, false);
		this.I.addChild(this.z, true);
		this.I.addChild(this.w, false);
		this.I.addChild(this.x, false);
		this.I.addChild(this.K, false);
		this.I.addChild(this.I.buyLabel, false);
		final BoxLayoutPanel row = new BoxLayoutPanel(Orientation.HORIZONTAL, 8);
		row.addChild(this.picture, false);
		row.addChild(this.I, true);
		this.content = row;
	}

	@Override
	public final Content getContent() {
		return this.content;
	}

	/** The key of the card, and the provider that builds a new card for a context each time. */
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
			return CardPanel.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new CardPanel(context, (byte) 9);
		}
	}
}
