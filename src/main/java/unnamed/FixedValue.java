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

	/**
	 * A style colour that may be absent: a colour of 0 gives null (no colour is applied, as
	 * TextStyle.setOutlineColor treats 0), any other colour a fixed value of it.
	 */
	public static FixedValue styleChecked(int color) {
		return color != 0 ? of(color) : null;
	}

	@Override
	public final int computeScore(float f1, float f2, float f3, float f4, float f5, float f6) {
		return this.value;
	}
}
