package unnamed;

/**
 * Base for codecs, providing a shared dispatcher with tag 16.
 *
 * It is also the base of the styles that animate a marked-up span (AnimatedSpan): the span runs a
 * cycle of length(content) steps of delay ms each, then its pause, and each character asks the
 * style for its colour, boldness and glyph offset at the current step. A step below zero is a step
 * of the pause, counted up to zero.
 */
public abstract class BaseCodec {
	public static final ModeDispatcher2 codec = new ModeDispatcher2((byte)16);

	/** The time of one step, in ms. */
	public final long delay;

	public BaseCodec(long delay) {
		this.delay = delay;
	}

	/** The steps of one run over the given content: by default one per character. */
	public int length(CharSequence content) {
		return content.length();
	}

	/** The colour of character index at the step, from the colour it has without the animation. */
	public int computeValue(int color, int step, int steps, int index) {
		return color;
	}

	/** Whether character index is drawn bold at the step, from its own flag. */
	public boolean isMatch(boolean bold, int step, int steps, int index) {
		return bold;
	}

	/** The plain text of the content at the step. */
	public String substring(int step, CharSequence content) {
		return content.toString();
	}

	/** How far the glyph of character index moves right at the step, in pixels. */
	public float offsetX(int step, int steps, int index, TextLayout target) {
		return 0.0f;
	}

	/** How far the glyph of character index moves down at the step, in pixels. */
	public float offsetY(int step, int steps, int index, TextLayout target) {
		return 0.0f;
	}

	/**
	 * How much a band that crosses the text one character per step covers character index: 1 at the
	 * band's middle, falling to 0 spread characters away. Pause steps are counted on past the last
	 * run step, so the band leaves the text before the next run.
	 */
	public static float computeRatio(int step, int steps, int index, int spread) {
		int at = step < 0 ? step + steps : step;
		float distance = Math.abs(at - index) / (float) spread;
		return distance >= 1.0f ? 0.0f : 1.0f - distance;
	}

	/** The phase of the step in a run of steps: 0 at the start, rising to 1 at the middle and back. */
	public static float pulse(int step, int steps) {
		if (steps <= 0) {
			return 0.0f;
		}
		float phase = (step < 0 ? step + steps : step) / (float) steps;
		return 1.0f - Math.abs(2.0f * phase - 1.0f);
	}

	// The names StatScaledWrapper reads for the character at scale of the span from start to end.

	public final boolean adjustEnabled(boolean value, int start, int end, int scale) {
		return isMatch(value, start, end, scale);
	}

	public final int adjustScore(int value, int start, int end, int scale) {
		return computeValue(value, start, end, scale);
	}

	public final float adjustMinWidth(float value, int start, int end, int scale, TextLayout target) {
		return value + offsetX(start, end, scale, target);
	}

	public final float adjustMaxWidth(float value, int start, int end, int scale, TextLayout target) {
		return value + offsetX(start, end, scale, target);
	}

	public final float adjustPreferredWidth(float value, int start, int end, int scale, TextLayout target) {
		return value + offsetY(start, end, scale, target);
	}

	public final float adjustPreferredHeight(float value, int start, int end, int scale, TextLayout target) {
		return value + offsetY(start, end, scale, target);
	}
}
