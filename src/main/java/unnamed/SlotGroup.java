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
