package unnamed;

/**
 * The holder of a player setup card that the gift's options action reads (UiActionTask kind 24):
 * the reference to the card whose handler (GameOptionsHolder) and payload (the card's wrapper) it
 * shows the options popup for.
 */
public final class PlayerSetupHolder {
	public CardRef cardRef;

	/** A reference to a prompt card; the card may change or be unset. */
	public static final class CardRef {
		public PromptCard card;
	}
}
