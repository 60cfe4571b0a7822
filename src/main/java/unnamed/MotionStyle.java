package unnamed;

/**
 * Moves the glyphs of an animated span, delay ms a step. Mode 0 (RISE) lifts the characters one
 * after the other, a step each, then rests for the span's pause; mode 1 (VIBE) shakes every glyph by
 * a pixel in a new direction each step; mode 2 (WAVE) runs a sine wave along the text.
 */
public final class MotionStyle extends BaseCodec {

	/** Steps of one VIBE or WAVE run. */
	public static final int CYCLE = 16;

	public final byte mode;

	public MotionStyle(long delay, byte mode) {
		super(delay);
		this.mode = mode;
	}

	@Override
	public final int length(CharSequence content) {
		return mode == 0 ? content.length() : CYCLE;
	}

	@Override
	public final float offsetX(int step, int steps, int index, TextLayout target) {
		if (mode != 1) {
			return 0.0f;
		}
		return shake(step, index) % 3 - 1;
	}

	@Override
	public final float offsetY(int step, int steps, int index, TextLayout target) {
		float height = target != null ? target.getLineSpacing() : 0.0f;
		switch (mode) {
			case 0:
				// Up by a quarter line at the band's middle.
				return -computeRatio(step, steps, index, 2) * height / 4.0f;
			case 1:
				return shake(step, index) / 3 % 3 - 1;
			default:
				double angle = 2.0 * Math.PI * step / CYCLE - index * 0.6;
				return (float) Math.sin(angle) * height / 8.0f;
		}
	}

	/** A repeatable mix of step and index, so every slice of a span shakes alike. */
	private static int shake(int step, int index) {
		int h = step * 31 + index * 17;
		h ^= h >>> 7;
		return (h * 0x2C1B3C6D >>> 16) & 0xFFFF;
	}
}
