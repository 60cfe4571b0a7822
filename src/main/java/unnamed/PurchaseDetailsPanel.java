package unnamed;

/**
 * One row of the purchase history (LoadResultCallback kind 1): a purchase's product and its count
 * or expiry, when it was bought and its state, its price and who received it, and the store and
 * its invoice, above a separator. The loader fills the value widgets; the row keeps the purchase's
 * text as its title, which its copy action (ChatActionHandler) hands out. Built fresh for each row
 * under DEFAULT_STYLE.
 */
public final class PurchaseDetailsPanel extends CoinsScreenBase {
	/** The key that builds a row in a context (Context4.getCachedFont). */
	public static final GameUtil DEFAULT_STYLE = new Factory();

	/** The purchase as text, null for an empty row. */
	public String title;

	// The values, under the names that the loader fills them by: the product's name and its count
	// or expiry date, the purchase time and the state, the price and the receiver, the store and
	// the invoice.
	public final TextWidget2 dateValue = new TextWidget2();
	public final TextWidget2 dateLabel = new TextWidget2();
	public final TextWidget2 stateValue = new TextWidget2();
	public final TextWidget2 stateLabel = new TextWidget2();
	public final TextWidget2 priceValue = new TextWidget2();
	public final AlignedLayout receiverValue = new AlignedLayout();
	public final TextWidget2 storeValue = new TextWidget2();
	public final TextWidget2 invoiceValue = new TextWidget2();

	public final BoxLayoutPanel root = AppHelpers.verticalBox(8);

	public PurchaseDetailsPanel(Context4 context) {
		super(context, (byte) 9);
		// Each line puts one value on the left and its partner on the right, with the spare width
		// between them.
		root.addChild(line(dateValue, dateLabel), false);
		root.addChild(line(stateValue, stateLabel), false);
		root.addChild(line(priceValue, receiverValue), false);
		root.addChild(line(storeValue, invoiceValue), false);
		ThemeFactory theme = AppContext.theme;
		root.addChild(new OrientedPanel(UiUtils.separatorStyle(theme, theme), Orientation.HORIZONTAL), false);
	}

	private static PatternRow line(Content left, Content right) {
		Element2[] cells = {left, AppHelpers.flexSpace(), right};
		return new PatternRow(".-.", cells, (byte) 1);
	}

	@Override
	public final Content getContent() {
		return root;
	}

	/** The key of the row, and the provider that builds a new row for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 0);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return PurchaseDetailsPanel.DEFAULT_STYLE;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new PurchaseDetailsPanel(context);
		}
	}
}
