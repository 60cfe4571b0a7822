package unnamed;

/**
 * Holds two image stages that are refreshed together, first stage before second.
 */
public final class DualStage implements Lifecycle2 {
	public ImageResource firstStage;
	public ImageResource secondStage;
	public int retryCount;
	public int maxRetries;
	/** The two ints (retryCount, maxRetries) as what the map draws them for: the offset of the league symbol beside a piece. Set with them. */
	public int offsetX;
	public int offsetY;

	@Override
	public final void release() {
		this.firstStage.refresh();
		this.secondStage.refresh();
	}

	@Override
	public final void refresh() {
		this.firstStage.updateWith(null);
		// Detaching clears both stages; the second also resets its tint to the pressed tint.
		this.secondStage.drawWith(null, ModMusicAssets.pressedTint);
	}

	/** The same as release (RetainTask pauses each map asset before retaining it). */
	public final void pause() {
		release();
	}

	/** Loads the images again before the record is stored (the map editor disposes the old one first), the same as refresh. */
	public final void prepare() {
		refresh();
	}
}
