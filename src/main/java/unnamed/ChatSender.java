package unnamed;

/**
 * A credit card type that a card payment names (CardItem.definition, RequestInfo.offer). The key is
 * what goes over the wire (TypedRecordSerializer kind 2 writes it and reads it back by a scan of
 * VALUES) and the i18n key that CardItem shows after "Card/".
 */
public final class ChatSender {
	public final String key;

	/** The key as the payment form's method list translates it for the option's title (TaggedCallback3 kind 2). */
	public final String titleKey;

	public ChatSender(String key) {
		this.key = key;
		this.titleKey = key;
	}

	/**
	 * The icon of the card method in the payment form's method list. No card icon is shown
	 * anywhere: none, and the option shows its title alone, as a link method without an icon does.
	 */
	public final Drawable icon() {
		return null;
	}

	public static final ChatSender VISA = new ChatSender("Visa");
	public static final ChatSender MASTER_CARD = new ChatSender("MasterCard");
	public static final ChatSender AMERICAN_EXPRESS = new ChatSender("AmericanExpress");
	public static final ChatSender DISCOVER = new ChatSender("Discover");

	public static final ChatSender[] VALUES = {VISA, MASTER_CARD, AMERICAN_EXPRESS, DISCOVER};
	/** The card types that the payment screen's card-type selector lists. */
	public static final ChatSender[] CARD_TYPES = VALUES;
	public static final TypedRecordSerializer CODEC = new TypedRecordSerializer((byte) 2);

	@Override
	public final String toString() {
		return key;
	}
}
