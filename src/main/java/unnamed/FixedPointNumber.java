/*
 * Stores a number as an int rawValue scaled by getScaleFactor (100, with getPrecision 2 decimal
 * digits), so raw 1234 means 12.34. Comparisons first bring the other number to this one's scale
 * through scaleToMatch, and when this one has fewer digits they hand off to the other with the
 * mirrored test, so the finer scale is always the reference. getText prints only the decimals that
 * are needed.
 */
package unnamed;

/**
 * A base class for all fixed-point numbers.
 */
public abstract class FixedPointNumber extends NumericValue {
	public static final TagSerializer DEFAULT_FORMAT = new TagSerializer((byte) 7);
	public static final TagSerializer CODEC = DEFAULT_FORMAT;
	public int rawValue;

	/**
	 * Rescales other's raw value to this precision: from scale 10 to 100, raw 5 becomes 50; from
	 * 100 to 10, raw 57 becomes 5, truncated toward zero. The larger scale must be a multiple of
	 * the smaller.
	 */
	public final int scaleToMatch(FixedPointNumber other) {
		int rawValue;
		if (getPrecision() == other.getPrecision()) {
			rawValue = other.rawValue;
		} else if (getPrecision() > other.getPrecision()) {
			rawValue = other.rawValue * (getScaleFactor() / other.getScaleFactor());
		} else {
			rawValue = other.rawValue / (other.getScaleFactor() / getScaleFactor());
		}
		return rawValue;
	}

	@Override
	public final String getText() {
		// Drops trailing zero decimals: with precision 2, raw 1230 ends in 0 and then shows 3, so
		// it prints 12.3; raw 1200 prints 12.
		int nonZeroIndex = rawValue;
		for (int i = 0; i < getPrecision(); i++) {
			if (nonZeroIndex % 10 != 0)
				return formatDecimals(getPrecision() - i);
			nonZeroIndex /= 10;
		}
		return formatDecimals(0);
	}

	@Override
	public final int getRawValue() {
		// The integer part, truncated toward zero: raw -150 gives -1.
		return rawValue / getScaleFactor();
	}

	@Override
	public final int compareTo(Object o) {
		if (o instanceof FixedPointNumber) {
			FixedPointNumber rat = (FixedPointNumber) o;
			// When this has fewer digits, the other number compares and the sign is flipped;
			// otherwise the result is 1, 0 or -1 against the rescaled raw value.
			return getPrecision() < rat.getPrecision() ? -rat.compareTo(this) : rawValue >= scaleToMatch(rat) ? rawValue > (scaleToMatch(rat)) ? 1 : 0 : -1;
		} else {
			return -1;
		}
	}

	@Override
	public final double doubleValue() {
		return rawValue / getDoubleScale();
	}

	/**
	 * doubleValue divides by this, not getScaleFactor, so a subclass that changes the scale
	 * changes both.
	 */
	public double getDoubleScale() {
		return 100.0;
	}

	@Override
	public final int hashCode() {
		int foo = rawValue;
		// Mixes the high 16 bits of rawValue into the low ones.
		return (foo >>> 16) ^ foo;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof FixedPointNumber) {
			FixedPointNumber rat = (FixedPointNumber) obj;
			return getPrecision() < rat.getPrecision() ? rat.equals(this) : rawValue == (scaleToMatch(rat));
		} else {
			return false;
		}
	}

	public final String formatDecimals(int digits) {
		int value = rawValue / getScaleFactor();
		String formatting = String.valueOf(value);
		int decimals = 0;
		if (digits > 0) {
			decimals = rawValue % getScaleFactor();
			if (decimals < 0) {
				// The sign is lost when the integer part is 0: raw -5 gives value 0, so "-" is
				// added here and the result reads -0.05.
				if (value >= 0) formatting = "-" + formatting;
				decimals = -decimals;
			}
			formatting = formatting + ".";
			for (int i = 0; i < digits; i++) {
				// Takes one decimal per pass and shifts the rest up: raw 1234 leaves 34, giving
				// digit 3 and then (34-30)*10 = 40, giving digit 4.
				int digit = decimals * 10 / getScaleFactor();
				formatting += String.valueOf(digit);
				decimals = (decimals - getScaleFactor() * digit / 10) * 10;
			}
		}
		return formatting;
	}

	public int getPrecision() {
		return 2;
	}

	public int getScaleFactor() {
		return 100;
	}

	@Override
	public final float floatValue() {
		return rawValue / getFloatScale();
	}

	public float getFloatScale() {
		return 100.0F;
	}

	/**
	 * The four ordering tests follow compareTo's rule: with fewer digits here, the mirrored test
	 * runs on other, so a >= b is asked as b <= a.
	 */
	public final boolean isGreaterOrEqual(FixedPointNumber other) {
		return getPrecision() < other.getPrecision() ? other.isLessOrEqual(this) : rawValue > scaleToMatch(other) || rawValue == scaleToMatch(other);
	}

	public final boolean isLessThan(FixedPointNumber other) {
		return getPrecision() < other.getPrecision() ? other.isGreaterThan(this) : rawValue < scaleToMatch(other);
	}

	public final boolean isGreaterThan(FixedPointNumber other) {
		return getPrecision() < other.getPrecision() ? other.isLessThan(this) : rawValue > scaleToMatch(other);
	}

	public final boolean isLessOrEqual(FixedPointNumber other) {
		return getPrecision() < other.getPrecision() ? other.isGreaterOrEqual(this) : rawValue < scaleToMatch(other) || rawValue == scaleToMatch(other);
	}

	public FixedPointNumber(int val) {
		this.rawValue = val;
	}

	public final boolean isEqualTo(FixedPointNumber other) {
		return getPrecision() < other.getPrecision() ? other.isEqualTo(this) : rawValue == scaleToMatch(other);
	}
}
