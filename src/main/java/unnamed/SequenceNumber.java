package unnamed;

/** A position in an update feed; two numbers are equal when their values are. */
public final class SequenceNumber {
	public final long value;

	public SequenceNumber(long value) {
		this.value = value;
	}

	/** The number standing for now, taken from the clock. */
	public static SequenceNumber current() {
		return new SequenceNumber(System.currentTimeMillis());
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof SequenceNumber && ((SequenceNumber) o).value == this.value;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(value);
	}

	@Override
	public String toString() {
		return Long.toString(value);
	}
}
