package unnamed;

/**
 * A product card of the level list as one pressable box (PopupScreen.showLevelList): it holds the
 * card's view (kind 7, as the list builds it); data is the product that the card shows, handler the
 * step that the list gives for buying it. w is the box layout the card box is built with.
 */
public final class CardButton extends ComponentHandle {
	public static final EmptyLayout w = EmptyLayout.INSTANCE;

	public final byte kind;
	public final CardPanel card;

	/** The product that the card shows. */
	public Object data;

	/** The step that buys the product (PurchaseTask kind 15). */
	public Object handler;

	public CardButton(CardPanel card, byte kind) {
		super(w, new PanelAdapter(card));
		this.card = card;
		this.kind = kind;
	}
}
