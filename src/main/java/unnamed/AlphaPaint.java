/*
 * Wraps another ScoreCalculator, passing all six coordinates through unchanged and handing its int
 * result, with the alpha field, to GameUtils.darkenColor.
 */
package unnamed;

public final class AlphaPaint implements ScoreCalculator {

	public ScoreCalculator inner;
	public float alpha;

	@Override
	public final int computeScore(final float x, final float surfaceY, final float surfaceZ, final float x2, final float y3,
			final float surfaceZ2) {
		// The inner field must be set before the first call; it is read on every call, so swapping
		// it changes later results.
		return GameUtils.darkenColor(inner.computeScore(x, surfaceY, surfaceZ, x2, y3, surfaceZ2), alpha);
	}
}
