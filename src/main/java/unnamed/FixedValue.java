package unnamed;

/**
 * Score calculator that ignores all six inputs and returns a fixed value.
 */
public final class FixedValue implements ScoreCalculator {
	/**
	 * Shared instance; value is public and mutable, so changing it affects every user of ZERO.
	 */
	public static final FixedValue ZERO = of(0);
	public int value;

	public static FixedValue of(int value) {
		FixedValue result = new FixedValue();
		result.value = value;
		return result;
	}

	@Override
	public final int computeScore(float f1, float f2, float f3, float f4, float f5, float f6) {
		return this.value;
	}
}
