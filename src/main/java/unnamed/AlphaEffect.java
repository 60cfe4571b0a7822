/*
 * Timed animation that fades drawing in from a stored starting alpha to full opacity, without
 * moving anything. applyEffect scales the canvas alpha, applyLayer closes the layer, and both
 * adjust methods return their coordinate unchanged.
 */
package unnamed;

public final class AlphaEffect extends AbstractTimedAnimation {

	public int alpha;

	public static final TaggedValueCodec3 INSTANCE =
			new TaggedValueCodec3((byte) 0x15);
	public static final TaggedValueCodec3 SERIALIZER = INSTANCE;

	@Override
	public final void applyEffect(Canvas3 canvas2, long deltaNanos, float pass,
									 float panelWidth, float pixelSize, float offsetX,
									 float offsetY, float p6, float p7, float fade) {
		float alpha0 = alpha / 255F;
		float t = getProgress(deltaNanos);
		// Linear blend from alpha0 at t=0 to 1 at t>=1. For example, alpha 51 gives alpha0 = 0.2,
		// and t = 0.5 yields 0.5*0.8+0.2 = 0.6. Clamping holds progress past the end at full
		// opacity.
		float alpha1 = MathUtil.clamp(t, 0F, 1F) * (1F - alpha0) + alpha0;
		// The same factor goes to both multiplyAlpha and setRoundness.
		canvas2.multiplyAlpha(alpha1);
		canvas2.setRoundness(alpha1);

	}

	@Override
	public final void applyLayer(Canvas3 ctx, long layerId) {
		// Restores the saved canvas state first, then ends the layer.
		ctx.restoreState();
		ctx.endLayer();
	}

	@Override
	public final float adjustX(float x, float width, long iteration, float deltaX, float deltaY, float oldX, float oldY, float densityX, float densityY) {
		return x;
	}

	@Override
	public final float adjustY(float height0, float y, long p2, float offsetX, float p4, float progressY, float p6, float panelWidth, float panelHeight) {
		return y;
	}

	@Override
	public final byte getLayer() {
		return 2;
	}

}
