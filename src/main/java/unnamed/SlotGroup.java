package unnamed;

/**
 * Holds four optional updaters. Update skips any that are null.
 */
public final class SlotGroup implements Updatable {

	public DelegatingUpdater header;
	public DelegatingUpdater trailer;
	public DelegatingUpdater body;
	public DelegatingUpdater footer;
	public int widthHint, heightHint, depthHint;
	public static final TaggedValueCodec3 CODEC = new TaggedValueCodec3((byte) 10);
	/**
	 * The names the map renderer reads an army's frames by (MapRenderer2): overlay is the frame
	 * drawn over the body in the owner's banner colour (footer, the frame stored after the body),
	 * offsetX and offsetY place the army's info label (widthHint and heightHint). Mirrors set
	 * with the originals when the group is read (TaggedValueCodec3 kind 10).
	 */
	public DelegatingUpdater overlay;
	public int offsetX, offsetY;

	/** Gives back the hold on each frame's image, as FrameSelector.release does for its cells. */
	public final void dispose() {
		if(header != null) {
			header.region.release();
		}
		if(trailer != null) {
			trailer.region.release();
		}
		if(body != null) {
			body.region.release();
		}
		if(footer != null) {
			footer.region.release();
		}
	}
	
	@Override
	public final void update() {
		if(header != null) {
			header.update();
		}
		
		if(trailer != null) {
			trailer.update();
		}
		
		if(body != null) {
			body.update();
		}
		
		if(footer != null) {
			footer.update();
		}
		
	}

}
