/*
 * Text style wrapper that routes each size, enablement and score value from its parent class
 * through the owner span's layout. The layout adjusts each value using the span's start, its end
 * and this wrapper's scale, and the width and height queries also pass the target layout.
 * applyStyle stores the score calculator and returns this. computeScore hands the stored
 * calculator to the parent's applyStyle before computing, so it always uses whatever calculator
 * applyStyle received last.
 */
package unnamed;

public final class StatScaledWrapper extends DelegatingTextStyle implements ScoreCalculator {
	public ScoreCalculator wrapped;
	/**
	 * Passed to every layout adjustment; the constructor does not set it, so it is 0 until
	 * assigned.
	 */
	public int scale;
	public final AnimatedSpan owner;

	@Override
	public final boolean isEnabled() {
		return owner.layout.adjustEnabled(
			super.isEnabled(),
			owner.rangeStart(),
			owner.rangeEnd(),
			scale
		);
	}

	@Override
	public final float getMinWidth(TextLayout target, Glyph source) {
		return owner.layout.adjustMinWidth(
			super.getMinWidth(target, source),
			owner.rangeStart(),
			owner.rangeEnd(),
			scale,
			target
		);
	}

	@Override
	public final float getMaxWidth(TextLayout target, Glyph source) {
		return owner.layout.adjustMaxWidth(
			super.getMaxWidth(target, source),
			owner.rangeStart(),
			owner.rangeEnd(),
			scale,
			target
		);
	}

	@Override
	public final int computeScore(
		float performanceLevel,
		float scoreUnit,
		float downBenchmark,
		float maxUncertainty,
		float specialDegree,
		float formFactor
	) {
		return owner.layout.adjustScore(
			super.applyStyle(wrapped).computeScore(performanceLevel, scoreUnit, downBenchmark, maxUncertainty, specialDegree, formFactor),
			owner.rangeStart(),
			owner.rangeEnd(),
			scale
		);
	}

	@Override
	public final float getPreferredWidth(TextLayout target, Glyph source) {
		return owner.layout.adjustPreferredWidth(
			super.getPreferredWidth(target, source),
			owner.rangeStart(),
			owner.rangeEnd(),
			scale,
			target
		);
	}

	@Override
	public final float getPreferredHeight(TextLayout target, Glyph source) {
		return owner.layout.adjustPreferredHeight(
			super.getPreferredHeight(target, source),
			owner.rangeStart(),
			owner.rangeEnd(),
			scale,
			target
		);
	}

	@Override
	public final ScoreCalculator applyStyle(ScoreCalculator finder) {
		wrapped = finder;

		return this;
	}

	public StatScaledWrapper(AnimatedSpan owner) {
		super();
		this.owner = owner;
	}
}
