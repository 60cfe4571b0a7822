package unnamed;

/**
 * A product card of the level list as one pressable box (PopupScreen.showLevelList): it holds the
 * card's view (kind 7, as the list builds it); data is the product that the card shows, handler the
 * step that the list gives for buying it, which a press of the card runs. w is the box layout the
 * card box is built with.
 */
public final class CardButton extends ComponentHandle {
	public static final EmptyLayout w = EmptyLayout.INSTANCE;

	public final byte kind;
	public final CardPanel card;

	/** The product that the card shows. */
	public Object data;

	/** The step that buys the product (PurchaseTask kind 15). */
	public Object handler;

	/** Pressed over the card, not released yet. */
	public boolean pressed;

	public CardButton(CardPanel card, byte kind) {
		super(w, new PanelAdapter(card));
		this.card = card;
		this.kind = kind;
	}

	/** A release over the card after a press on it runs the card's step (CardPanel.M), as a button's release runs its action. */
	@Override
	public final boolean onDragEvent(boolean primary, boolean secondary, int x, int y, GestureTracker tracker) {
		boolean over = x >= 0 && y >= 0 && x < this.width && y < this.height;
		if (over && (primary || secondary)) {
			this.pressed = true;
		} else if (over && this.pressed) {
			this.pressed = false;
			this.card.M.execute3();
		} else {
			this.pressed = false;
		}
		return over;
	}
}
