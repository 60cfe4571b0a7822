package unnamed;

/**
 * The trade screen whose selected entry DeferredAction3 flips: the selected topic entry and the
 * moderator task that reaches the diplomacy panel.
 */
public abstract class TradeScreen extends CoinsScreenBase {

	public SortableEntry selection;

	public ModeratorTask moderator;

	public TradeScreen(Object context, byte type) {
		super(context, type);
	}
}
