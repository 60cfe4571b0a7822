package unnamed;

/**
 * A box that keeps the screen it was built for (its host) and the kind it was built with. The
 * chat line's actions view (LineActionsView, kind 7) lays its row out in one: the avatar tray, a
 * 5 wide spacer and the column of its labels and buttons side by side, so the box is a row.
 */
public final class HostedBoxPanel extends BoxLayoutPanel {
	public final CoinsScreenBase host;
	public final byte kind;
	/** The flag the host passed; no kind reads it. */
	public final boolean flag;

	public HostedBoxPanel(CoinsScreenBase host, byte kind, boolean flag) {
		super(Orientation.HORIZONTAL);
		this.host = host;
		this.kind = kind;
		this.flag = flag;
	}
}
