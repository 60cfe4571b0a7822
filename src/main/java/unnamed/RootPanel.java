package unnamed;

/**
 * The root box of a screen, kept with the screen it was built for (its owner) and the kind it was
 * built with. Kind 4 stacks its children in a column (SettingsPanel7: the title gauge over the
 * bottom box, which takes the height left); any other kind lays them out in a row (kind 1,
 * LogReviewPanel: the main column, which takes the width left, then a 1 wide spacer and the log
 * and revision slots beside it). Children added with expand take a share of the space left over.
 */
public final class RootPanel extends BoxLayoutPanel {
	public final CoinsScreenBase owner;
	public final byte kind;
	/** The flag the owner passed (SettingsPanel7 passes false); no kind reads it. */
	public final boolean flag;
	/**
	 * The one-slot holder that the owner shares with its close callback (LogReviewPanel starts it
	 * at Long.MIN_VALUE); null for a root built without one.
	 */
	public final long[] valueHolder;

	public RootPanel(CoinsScreenBase owner, byte kind, boolean flag) {
		super(kind == 4 ? Orientation.VERTICAL : Orientation.HORIZONTAL);
		this.owner = owner;
		this.kind = kind;
		this.flag = flag;
		this.valueHolder = null;
	}

	public RootPanel(CoinsScreenBase owner, long[] valueHolder, byte kind) {
		super(kind == 4 ? Orientation.VERTICAL : Orientation.HORIZONTAL);
		this.owner = owner;
		this.kind = kind;
		this.flag = false;
		this.valueHolder = valueHolder;
	}
}
