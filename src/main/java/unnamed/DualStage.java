package unnamed;

/**
 * Holds two image stages that are refreshed together, first stage before second.
 */
public final class DualStage implements Lifecycle2 {
	public ImageResource firstStage;
	public ImageResource secondStage;
	public int retryCount;
	public int maxRetries;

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
}
