package unnamed;

/**
 * Float arithmetic helpers of the matrix code.
 */
public final class FloatOps {
	private FloatOps() {
	}

	/**
	 * Returns a * b + c + d.
	 */
	public static float mulAdd(float a, float b, float c, float d) {
		return a * b + c + d;
	}
}
