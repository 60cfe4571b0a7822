package unnamed;

/**
 * A ship's map images: the normal image at (startIndex, endIndex) and an optional grayed image at
 * (frameCount, frameRate).
 */
public final class ResettableHolder implements Lifecycle2 {
	public ImageResource first;
	public int startIndex;
	public int endIndex;
	public ImageResource secondary;
	public int frameCount;
	public int frameRate;
	/** The normal image (first) under the name the production panel shows a ship type's picture by; the map loader sets it with first. */
	public ImageResource region;

	/**
	 * Lets go of both images; the grayed one is optional and skipped when null.
	 */
	@Override
	public final void release() {
		first.release();
		if (secondary != null) secondary.release();
	}

	/** Draws both images again with the default dispatcher. */
	@Override
	public final void refresh() {
		first.refresh();
		if (secondary != null) secondary.refresh();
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
