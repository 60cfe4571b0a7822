package unnamed;

/**
 * Holds two image stages that are refreshed together, first stage before second.
 */
public final class DualStage implements Lifecycle2 {
	public ImageResource firstStage;
	public ImageResource secondStage;
	/**
	 * The stages under the names the readers use: firstStage is the league's icon (the map
	 * selection, the league label), secondStage its flag (the coalition editor's second picker,
	 * drawn beside pieces as second). nameImages() sets them; the loaders and MapModel call it
	 * whenever a record is read or stored.
	 */
	public ImageResource icon;
	public ImageResource flag;
	public ImageResource second;

	public final void nameImages() {
		this.icon = this.firstStage;
		this.flag = this.second = this.secondStage;
	}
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
