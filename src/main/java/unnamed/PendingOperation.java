/*
 * Delays the opening of a dialog. The constructor stores every dialog argument, and when the
 * deadline check expires, onExpired passes them unchanged to Dialogs.createDialog.
 */
package unnamed;

public final class PendingOperation extends DeadlineChecker {

	@Override
	public final void onExpired() {
		Resettable scope = this.scope;
		CharSequence[] items = this.items;
		Dialogs.createDialog(enabled, choices, title, action, scope, items);
	}

	public final boolean enabled;
	public final MessageType choices;
	public final CharSequence title;
	public final Document action;
	public final Resettable scope;
	public final CharSequence[] items;

	public PendingOperation(boolean enabled, MessageType choices, CharSequence title,
							Document action, Resettable scope, CharSequence[] items) {
		super();
		this.enabled = enabled;
		this.choices = choices;
		this.title = title;
		this.action = action;
		this.scope = scope;
		this.items = items;
	}
}
