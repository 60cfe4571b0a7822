package unnamed;

/**
 * Two parallel sets of regions sharing one tint.
 * 
 * @see Lifecycle2
 */
public final class LayerGroup implements Lifecycle2 {

	public int[] layerIdsA;
	public int[] layerIdsB;
	
	public int[] offsetsA;
	public int[] offsetsB;
	
	public ImageResource[] layers;
	public ImageResource[] altLayers;
	
	public int mode;
	public static final TypeCodec4 DEFAULT_CONFIG = new TypeCodec4((byte) 0x10);

	
	/**
	 * Reset layers(s).
	 */
	@Override
	public final void release() {
		
		ImageResource[] regions = this.layers;
		ImageResource[] regions1 = this.altLayers;
		
		// When altLayers is present, it must be at least as long as layers, because both are
		// indexed together.
		for (int i = 0; i < regions.length; ++i) {
			
			regions[i].release();
			
			if (regions1 != null)
				regions1[i].release();
			
		}
		
	}

	
	@Override
	public final void refresh() {
		
		// Mode 0 uses the hover tint and any other mode uses the pressed tint. The same tint is
		// applied to both sets.
		TagInfo tint = ModMusicAssets.hoverTint;	
		if (mode != 0) {
			tint = ModMusicAssets.pressedTint;
		}
		
		for (int i = 0; i < layers.length;++i) {
			
			layers[i].drawWith(null, tint);
			
			if (altLayers != null)
				altLayers[i].drawWith(null, tint);
			
		}

	}

	

	/** The same as release (RetainTask pauses each map asset before retaining it). */
	public final void pause() {
		release();
	}
}
