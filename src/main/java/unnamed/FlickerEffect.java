/*
 * A timed effect that acts only during the first half of its run. While progress is below 0.5 it
 * sets the batch alpha from color and pops the batch state in the layer step, and after that it
 * does nothing. Positions pass through unchanged, and the effect reports layer 4.
 */
package unnamed;

public final class FlickerEffect extends AbstractTimedAnimation {

	public static final TaggedValueCodec3 DEFAULT_STYLE =
			new TaggedValueCodec3((byte) 0x1a);
	public static final TaggedValueCodec3 SERIALIZER = DEFAULT_STYLE;

	public int color;

	/** The effect as configured: callers set duration, interpolator and color, then build. */
	public final FlickerEffect build() {
		return this;
	}

	@Override
	public final void applyLayer(Canvas3 batch, long time) {
		// Same threshold as in applyEffect, so both steps stop together.
		if (getProgress(time) < 0.5f) {
			batch.popState();
		}
	}

	@Override
	public final void applyEffect(Canvas3 batch, long time, float x,
			float y, float width, float height,
			float originX, float originY, float scaleX,
			float scaleY) {

		if (getProgress(time) < 0.5f) {
			batch.setAlpha(color);
		}
	}

	@Override
	public final float adjustX(float x, float y, long time,
			float width, float height, float originX, float originY,
			float scaleX, float scaleY) {
		return x;
	}

	@Override
	public final float adjustY(float x, float y, long time,
			float width, float height, float originX, float originY,
			float scaleX, float scaleY) {
		return y;
	}

	@Override
	public final byte getLayer() {
		return 4;
	}

}
