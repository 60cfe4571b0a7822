/*
 * NumericValue whose compareTo, doubleValue, equals, floatValue and hashCode all throw
 * BitmapRuntimeException. It must not be compared, hashed as a map key or set member, or converted
 * to a float or double.
 */
package unnamed;

public final class UnsupportedNumber extends NumericValue {
	@Override
	public final int compareTo(final Object o) {
		throw new BitmapRuntimeException("not implemented!");
	}

	@Override
	public final double doubleValue() {
		throw new BitmapRuntimeException("not implemented!");
	}

	@Override
	public final boolean equals(final Object o) {
		throw new BitmapRuntimeException("not implemented!");
	}

	@Override
	public final float floatValue() {
		throw new BitmapRuntimeException("not implemented!");
	}

	@Override
	public final int hashCode() {
		throw new BitmapRuntimeException("not implemented!");
	}
}
