/*
 * Collects the frames named by the inherited state keys from the document's movie source. With a
 * non-negative code, it also writes that code into each frame's alpha and copies the frame into
 * its overlay, if one exists. apply runs this with the depth field and hands the frames to an
 * optional consumer.
 */
package unnamed;

public final class CellSelection extends KeyedStateMatcher
{
	public int depth;
	
	@Override
	public final void apply(CanvasDocument sb1, Consumer2 ys1)
	{
		final TintedSprite[] frames = collectCells(sb1, this.depth);
		if(ys1 != null)
		{
			ys1.addItems(frames);
		}
	}
	
	// A negative code only collects the cells without changing them
	public final TintedSprite[] collectCells(CanvasDocument sb1, int code)
	{
		MovieFrame c1 = sb1.movieSource;
		LayerManager az = c1.metadata;
		TintedSprite[] cs = new TintedSprite[this.stateKeys.length];
		for(int i = 0; i < cs.length; i++)
		{
			cs[i] = c1.getFrame(this.stateKeys[i]);
			if(code >= 0)
			{
				InnerRecord frameData = az.findLayerContaining(cs[i]);
				Attribute yv = frameData.findOverlay(cs[i]);
				
				// The int is narrowed to a byte, so values above 127 wrap; for example, 200
				// becomes -56.
				cs[i].alpha = (byte)code;
				
				if(yv != null)
				{
					// Overlays are copied and refreshed only for frames that already have one in
					// their layer.
					yv.copyFrom(cs[i]);
					frameData.updateOverlays();
				}
			}
		}
		return cs;
	}
	
	public CellSelection(String name, MovieFrame z, TintedSprite[] frames)
	{ super(name, z, frames); }
}
