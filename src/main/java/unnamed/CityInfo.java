package unnamed;

/**
 * A city's map image: ProgressiveLoader reads it (step 12, an optional image per city), RetainTask
 * (kind 15) retains it, and MapModel keeps it per city key, pausing and reloading it with the map.
 * A city may have no image, so image can be null.
 */
public final class CityInfo implements Lifecycle2 {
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
