package unnamed;

/**
 * An event's map image: ProgressiveLoader reads it (step 18, an optional image per event), RetainTask
 * (kind 4) retains it, and MapModel keeps it per event key (eventMap), pausing and reloading it
 * with the map. The image can be null.
 */
public final class EventLayer implements Lifecycle2 {
	public ImageResource image;

	@Override
	public final void release() {
		if (image != null) image.release();
	}

	@Override
	public final void refresh() {
		if (image != null) image.refresh();
	}

	/** The same as release. */
	public final void pause() {
		release();
	}

	/** The same as release. */
	public final void dispose() {
		release();
	}

	/** The same as refresh. */
	public final void reload() {
		refresh();
	}
}
