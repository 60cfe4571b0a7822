package unnamed;

/**
 * What the avatar editor page opened from the avatar settings panel keeps as its callback
 * (TaggedCallback3 tag 1): the window the page shows in and the task that opened it. When the
 * edited avatar is taken, ResultHandler.accept reads both back through ScreenInfoExport: it
 * dismisses the window and follows the task's target back to the panel. The page the callback
 * belongs to and the kind are kept as the opener passes them.
 */
public final class SettingsCallback extends ScreenInfoExport {
	/** The settings page this callback is installed on. */
	public final SettingsPage page;
	public final byte kind;

	public SettingsCallback(TaggedCallback3 task, OptionPanel window, SettingsPage page, byte kind) {
		super(window, task);
		this.page = page;
		this.kind = kind;
	}
}
