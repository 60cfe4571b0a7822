package unnamed;

/**
 * An entry of an image's context menu: kind 0 copies the image to the clipboard, kind 1 saves it
 * (the icons and the check follow BinaryValue, the same entries for raw bytes). The entry is
 * enabled only while there is an image.
 */
public final class ExportMenuItem extends ActionItem {
	public final Drawable image;
	public final byte kind;

	public ExportMenuItem(final String text, final Drawable image, final byte kind) {
		super(text, kind == 1 ? '\u0010' : '\u000e');
		this.image = image;
		this.kind = kind;
	}

	@Override
	public boolean isEnabled() {
		return this.image != null;
	}
}
