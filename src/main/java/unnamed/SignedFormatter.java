/*
 * Formats the absolute value with the base formatter and prefixes a sign: ± for zero, + for
 * positive, and the Unicode minus for negative, so -5 becomes "−" plus the base text for 5.
 */
package unnamed;

public abstract class SignedFormatter extends GameUtil {

	public final GameUtil base;

	// --- constructors --- //

	public SignedFormatter(GameUtil base) {
		super((byte)3);

		this.base = base;
	}

	// --- methods --- //

	public String formatSigned(GameUtil base, long value, long orig) {
		String baseString = base.formatWithUnit(MathUtil.abs(value), orig);
		if (value == 0) {
			// zero: plus-minus sign
			return GameUtils2.concat("\u00b1", baseString);

		} else if (value > 0) {
			return GameUtils2.concat("+", baseString);

		} else {
			// negative: minus sign
			return GameUtils2.concat("\u2212", baseString);
		}
	}

	// --- implementations --- //

	@Override
	public final String formatWithUnit(long value, long orig) {
		return this.formatSigned(base, value, orig);
	}

}
