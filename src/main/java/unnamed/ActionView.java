package unnamed;

/**
 * A settings page view whose edits go to one handler: the SettingsPage built around it installs a
 * TaskHandler (kind 3) there, which re-enables the editor window's apply button once the view
 * reports a change (TaskHandler.onDone and its aliases).
 */
public abstract class ActionView extends CoinsScreenBase {
	/** The handler the page installs; null until the page is built. */
	public TaskHandler actionHandler;

	public ActionView(Object context, byte kind) {
		super(context, kind);
	}
}
