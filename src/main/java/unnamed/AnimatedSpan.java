package unnamed;

/**
 * A span of marked-up text that its style (layout) animates: the RISE, WAVE and VIBE tags move its
 * glyphs, FADE, GLOW, WINK and WIPE change their colour. Each cycle runs layout.length(content) steps
 * of the style's delay, then the pause that setDuration gives. Every character reads its style
 * through a StatScaledWrapper, which hands the style the current step (rangeStart), the steps of the
 * whole cycle (rangeEnd) and the character's index in the span (its scale).
 */
public final class AnimatedSpan extends TimeEstimator {

	public final BaseCodec layout;
	public TextBuffer2 content;
	/** Run steps of the whole content; slices keep it so that they stay on the same step. */
	public int steps;
	/** Index of this slice's first character in the whole span. */
	public int offset;
	public StatScaledWrapper[] styles;

	public AnimatedSpan(BaseCodec layout) {
		super(layout.delay);
		this.layout = layout;
	}

	public void setContent(TextBuffer2 content) {
		this.content = content;
		this.steps = content != null ? layout.length(content) : 0;
		this.styles = null;
	}

	/** The pause after each run, in ms. */
	public void setDuration(long pause) {
		setRemaining(pause);
	}

	@Override
	public int count() {
		return steps;
	}

	public int rangeStart() {
		return remainingTime();
	}

	public int rangeEnd() {
		return totalTime();
	}

	@Override
	public char charAt(int index) {
		return content.charAt(index);
	}

	@Override
	public int length() {
		return content != null ? content.length() : 0;
	}

	@Override
	public IconTextItem itemAt(int index) {
		if (styles == null) {
			styles = new StatScaledWrapper[length()];
		}
		StatScaledWrapper style = styles[index];
		if (style == null) {
			style = new StatScaledWrapper(this);
			style.delegate = content.itemAt(index);
			style.scale = offset + index;
			styles[index] = style;
		}
		return style;
	}

	@Override
	public AnimatedSpan subSequence(int start, int end) {
		AnimatedSpan out = new AnimatedSpan(layout);
		out.startOffset = startOffset;
		out.setUnit(unit);
		out.setRemaining(remainingUnits);
		out.content = content.subSequence(start, end);
		out.steps = steps;
		out.offset = offset + start;
		return out;
	}

	/** The plain text the style shows at the current step (WINK blanks it every other step). */
	@Override
	public String toString() {
		return content != null ? layout.substring(remainingTime(), content) : "";
	}
}
