package unnamed;

/**
 * A listener bound to a panel, told apart by kind: kind 26 is a TableView's listener on its
 * TablePanel (BattleResultsScreen); a SpacedPanel holds one as its listener.
 */
public final class PanelListener {
	public final byte kind;

	/** The panel the listener reports to. */
	public final Object target;

	public PanelListener(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}
}
