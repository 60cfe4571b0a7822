package unnamed;

/**
 * An entry whose image a copy button puts on the clipboard as a bitmap (MenuEntry kind 4,
 * BitmapBase.fromSource).
 */
public final class SourceEntry {
	/** The image copied. */
	public final Drawable source;

	public SourceEntry(final Drawable source) {
		this.source = source;
	}
}
