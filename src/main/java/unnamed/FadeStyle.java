package unnamed;

/**
 * Fades the text of an animated span out and back in once every duration ms. dark is the share of
 * its opacity the text keeps at the faintest: 0 fades it out completely.
 */
public final class FadeStyle extends BaseCodec {

	/** Steps of one fade. */
	public static final int STEPS = 20;

	public final float dark;

	public FadeStyle(float dark, long duration) {
		super(duration / STEPS);
		this.dark = Math.max(0.0f, Math.min(1.0f, dark));
	}

	@Override
	public final int length(CharSequence content) {
		return STEPS;
	}

	@Override
	public final int computeValue(int color, int step, int steps, int index) {
		// Same colour with no opacity is where the fade heads.
		return GameUtils.blendColors((1.0f - dark) * pulse(step, steps), color, color & 0xFFFFFF);
	}
}
