package unnamed;

/**
 * The row that a screen lays its header out in (DeadlineWarningPanel, kind 10): children go left
 * to right in the order they are added. It keeps the screen it was built for and the kind it was
 * built with.
 */
public final class PanelBox extends BoxLayoutPanel {
	public final CoinsScreenBase owner;
	public final byte kind;

	public PanelBox(CoinsScreenBase owner, byte kind) {
		super(Orientation.HORIZONTAL);
		this.owner = owner;
		this.kind = kind;
	}
}
