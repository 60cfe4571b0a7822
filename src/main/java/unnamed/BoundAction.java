package unnamed;

/**
 * The support panel's contact step (SupportPanel.buildView, kind 12), bound to the panel's widget
 * binder and left on the panel's state: the contact button runs it once the session is connected
 * (Listener2 kind 27, DispatchTask5 kind 7). The panel closes and the mail to the moderators opens,
 * as the code's own mail links open it (NavigationController.openLink).
 */
public final class BoundAction implements Runnable {
	public final WidgetBinder binder;
	public final byte kind;

	public BoundAction(WidgetBinder binder, byte kind) {
		this.binder = binder;
		this.kind = kind;
	}

	@Override
	public final void run() {
		((PanelHolder) this.binder.target).close();
		ClientState.application.openLink("mail://" + AccessRules.primaryContact);
	}
}
