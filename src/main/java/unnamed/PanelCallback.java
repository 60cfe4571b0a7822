package unnamed;

/**
 * A callback bound to a panel, told apart by kind: kind 13 is the chart presenter's listener on its
 * ScopedView (ChartScreen), kind 23 a PlayerPanelAdapter's, handed on through CallbackHandler2
 * kind 1.
 */
public final class PanelCallback {
	public final byte kind;

	/** The panel or adapter the callback reports to. */
	public final Object target;

	/** The row binder of the panel (an EntityRowBinder, which TaskHandler reads its context from). */
	public Object rowBinder;

	public PanelCallback(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}
}
