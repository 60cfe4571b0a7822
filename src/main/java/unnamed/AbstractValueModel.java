package unnamed;

/**
 * Number helpers of the value models.
 */
public abstract class AbstractValueModel {
	/** Rounds half up to the nearest int, as Math.round does. */
	public static int roundToInt(float value) {
		return Math.round(value);
	}
}
