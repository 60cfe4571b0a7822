package unnamed;

public final class SlotPair implements Lifecycle2 {
	public static final TaggedValueCodec EMPTY = new TaggedValueCodec((byte) 5);
	
	public ImageResource first;
	public ImageResource second;
	public int firstIndex;
	public int secondIndex;
	public ImageResource third;
	/**
	 * The three images under the names the readers use: first is the nation's icon (image, icon;
	 * the standings and the map labels), second its flag, third its king (the nation editor's
	 * three pickers fill first, second, third in that order). nameImages() sets them; the map
	 * loader and MapModel call it whenever a pair is read or stored.
	 */
	public ImageResource image;
	public ImageResource icon;
	/** first again, as the setup dialog's nation drop-down shows it. */
	public ImageResource key;
	public ImageResource flag;
	public ImageResource king;

	/**
	 * The icon (first) as the map draws it beside each army, the shield, and the two ints
	 * (firstIndex, secondIndex) as the shield's offset from its place there (as a league's
	 * DualStage keeps the offset of its symbol); nameImages() sets them.
	 */
	public ImageResource shield;
	public int offsetX;
	/** The nation's style region, as the lobby reads it for a nation (GameLobbyPanel.getItemStyle); nothing sets it yet. */
	public Region region;
	public int offsetY;

	public final void nameImages() {
		this.image = this.icon = this.key = this.first;
		this.flag = this.second;
		this.king = this.third;
		this.shield = this.first;
		this.offsetX = this.firstIndex;
		this.offsetY = this.secondIndex;
	}
	
	/**
	 * first and second must be non-null; third is optional and skipped when null.
	 */
	@Override
	public final void release() {
		first.release();
		second.release();
		Overlay t = this.third;
		if (t != null) t.release();
	}
	
	/**
	 * Clears all three images; first is cleared without a tint, the other two with the pressed
	 * tint.
	 */
	@Override
	public final void refresh() {
		first.updateWith(null);
		second.drawWith(null, ModMusicAssets.pressedTint);
		ImageResource t = this.third;
		if (t != null) t.drawWith(null, ModMusicAssets.pressedTint);
	}

	/** The same as release (RetainTask pauses each map asset before retaining it). */
	public final void pause() {
		release();
	}

	/** Loads the images again before the record is stored (the map editor disposes the old one first), the same as refresh. */
	public final void prepare() {
		refresh();
	}

	/** The same as release (the map editor disposes a nation's images before replacing them). */
	public final void dispose() {
		release();
	}
}
