package unnamed;

public final class SlotPair implements Lifecycle2 {
	public static final SlotFactory EMPTY = new SlotFactory((byte) 5);
	
	public ImageResource first;
	public ImageResource second;
	public int firstIndex;
	public int secondIndex;
	public ImageResource third;
	
	/**
	 * first and second must be non-null; third is optional and skipped when null.
	 */
	@Override
	public final void release() {
		first.pause();
		second.pause();
		Overlay t = this.third;
		if (t != null) t.release();
	}
	
	/**
	 * Clears all three images; first is cleared without a tint, the other two with the pressed
	 * tint.
	 */
	@Override
	public final void refresh() {
		first.setImage(null);
		second.setTintedImage(null, ModMusicAssets.pressedTint);
		ImageResource t = this.third;
		if (t != null) t.setTintedImage(null, ModMusicAssets.pressedTint);
	}
}
