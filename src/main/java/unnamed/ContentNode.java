package unnamed;

/**
 * A card of a piece list (the nation overview's settlement cards): a panel that shows one piece,
 * ref, or none while the card is unused. The sort orders of the list (GameEventHandler kinds 2 and
 * 3, by population and by happiness) compare two cards by their pieces, a card without a piece
 * going last.
 */
public class ContentNode extends BoxLayoutPanel {

	/** The piece the card shows, or null while the card is unused. */
	public Effect ref;

	public ContentNode(final Orientation orientation, final int spacing) {
		super(orientation, spacing);
	}
}
