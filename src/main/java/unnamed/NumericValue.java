package unnamed;

/**
 * A Number whose every conversion comes from getRawValue; subclasses must override getRawValue and
 * getText.
 */
public abstract class NumericValue extends Number implements Comparable {

	/**
	 * @throws RuntimeException if not implemented.
	 */
	public String getText() {
		throw new BitmapRuntimeException("not implemented!");
	}

	@Override
	public final byte byteValue() {
		// Narrows through int, so the value wraps: a raw value of 300 gives 44.
		return (byte) (int) this.longValue();
	}

	/**
	 * @return the raw integer value
	 * @throws RuntimeException if not implemented
	 */
	public int getRawValue() {
		throw new BitmapRuntimeException("not implemented!");
	}

	/**
	 * Not implemented.
	 * @throws RuntimeException always.
	 */
	public final int getCount() {
		throw new BitmapRuntimeException("not implemented!");
	}

	@Override
	public final int intValue() {
		return (int) this.longValue();
	}

	@Override
	public final long longValue() {
		// Widening to long is exact, so intValue gives back the raw int unchanged.
		return this.getRawValue();
	}

	@Override
	public final short shortValue() {
		return (short) (int) this.longValue();
	}

	@Override
	public final String toString() {
		return this.getText();
	}
}
