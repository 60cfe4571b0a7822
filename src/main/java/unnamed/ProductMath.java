package unnamed;

/**
 * Product helpers of the determinant code.
 */
public final class ProductMath {
	private ProductMath() {
	}

	/**
	 * Returns value - a * b * c.
	 */
	public static float subtractProduct(float a, float b, float c, float value) {
		return value - a * b * c;
	}
}
