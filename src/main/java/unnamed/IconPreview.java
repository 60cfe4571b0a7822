package unnamed;

/**
 * The picked icon as the settings page's icon button shows it in its tooltip
 * (SettingsPage.writeIcon: the button shows the icon and its tooltip a preview of it).
 */
public final class IconPreview {
	/** The icon previewed. */
	public final Icon icon;

	public IconPreview(Icon icon) {
		this.icon = icon;
	}
}
