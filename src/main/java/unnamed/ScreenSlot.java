package unnamed;

/**
 * Where a screen stands: the screen shown there and the command that shows it, which the slot's
 * users create on first need and keep here.
 */
public final class ScreenSlot {
	public CoinsScreenBase screen;
	public ScreenCommand command;
	/** The coin price ratios per album (a Holder4) of the products shown here, as the coin-spend confirmation reads them. */
	public Object prices;
}
