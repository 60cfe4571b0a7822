package unnamed;

/**
 * The pick handler that a settings page installs on its icon picker (SettingsPage's
 * IconPickerView constructor, kind 25): it keeps the page whose icon the picks are for. The
 * first commit wrote it as a Callback made around the page, but Callback is the no-argument
 * callback interface. No code calls the handler yet, so it only keeps what it was made around.
 */
public final class IconPickHandler {
	/** The SettingsPage that installed this handler. */
	public final SettingsPage page;
	/** 25: the icon picker's handler. */
	public final byte kind;

	public IconPickHandler(SettingsPage page, byte kind) {
		this.page = page;
		this.kind = kind;
	}
}
