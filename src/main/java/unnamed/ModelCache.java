package unnamed;

/**
 * The avatar editor's preview: shows the render state built from the chosen assembly and keeps
 * one hold on it while it is shown, so its image is built once and freed when it is replaced.
 */
public final class ModelCache extends ImageWidget {

	public ModelCache() {
		super(null);
	}

	/** Shows the given render state (null clears the preview), giving back the hold on the old one. */
	public final void setPreview(RefCountedTileLayer preview) {
		Drawable old = this.image;
		if (old == preview) {
			return;
		}
		if (preview != null) {
			preview.retain();
		}
		this.image = preview;
		if (old != null) {
			old.release();
		}
		requestLayout();
	}
}
