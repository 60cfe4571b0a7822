package unnamed;

/**
 * A settings page view that picks an icon: its button shows the current icon (the page reads it
 * back with readIcon and sets it with writeIcon), and the pick handler that the SettingsPage built
 * around it installs hears each new pick.
 */
public abstract class IconPickerView extends CoinsScreenBase {
	/** Shows the picked icon as its first state drawable. */
	public final Button button;
	/** The handler the page installs; null until the page is built. */
	public IconPickHandler pickHandler;

	public IconPickerView(Object context, byte kind, Button button) {
		super(context, kind);
		this.button = button;
	}
}
