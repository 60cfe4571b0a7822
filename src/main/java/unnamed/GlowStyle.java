package unnamed;

/**
 * Makes the text of an animated span glow: once every duration ms its colour swells toward color
 * and back. A color of -1 (none given) is white.
 */
public final class GlowStyle extends BaseCodec {

	/** Steps of one glow. */
	public static final int STEPS = 20;

	public final int color;

	public GlowStyle(int color, long duration) {
		super(duration / STEPS);
		this.color = color;
	}

	@Override
	public final int length(CharSequence content) {
		return STEPS;
	}

	@Override
	public final int computeValue(int current, int step, int steps, int index) {
		return GameUtils.blendColors(pulse(step, steps), current, this.color);
	}
}
