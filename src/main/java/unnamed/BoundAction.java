package unnamed;

/**
 * The action the support panel puts on its state (SupportPanel.buildView, kind 12), bound to the
 * panel's widget binder. Nothing in the code runs it yet.
 */
public final class BoundAction {
	public final WidgetBinder binder;
	public final byte kind;

	public BoundAction(WidgetBinder binder, byte kind) {
		this.binder = binder;
		this.kind = kind;
	}
}
