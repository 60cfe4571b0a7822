/*
 * Pairs a MapTexture backend with a TimeUnitValue priority and an optional expiry, given either as
 * a DateTime or as epoch millis. It serves as an identifiable key whose id is a PlayerMarker.
 */
package unnamed;

public final class TimedKey implements Identifiable {
	public static final TaggedValueCodec  SERIALIZER = new TaggedValueCodec((byte) 28);

	public final MapTexture backend;
	public final TimeUnitValue priority;
	public DateTime dateTime;
	public long epochMillis;

	public TimedKey(MapTexture backend, TimeUnitValue priority) {
		this.backend = backend;
		this.priority = priority;
	}

	/**
	 * A set dateTime takes precedence: the key is active while that time lies after the clock's
	 * current millis. Otherwise it is active only when epochMillis is positive.
	 */
	public boolean isActive() {
		if (this.dateTime != null) return this.dateTime.millis > Clock.currentMillis();
		return this.epochMillis > 0;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof TimedKey) {
			TimedKey other = (TimedKey) o;
			return this.backend.equals(other.backend)
					       && this.priority.equals(other.priority)
					       && this.epochMillis == other.epochMillis
					       && ((this.dateTime == null && other.dateTime == null)
							           || (this.dateTime != null && this.dateTime.isSameInstant(other.dateTime))
							      );
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Uses only backend and priority, so keys that differ only in time share a hash, which
		// equals permits.
		return this.backend.hashCode() ^ this.priority.hashCode();
	}

	@Override
	public String toString() {
		if (this.dateTime != null) return this.dateTime.format("{yyyy}-{MM}-{dd} {hh}:{mm}:{ss}");
		return String.valueOf(this.epochMillis);
	}

	@Override
	public ComparableValueBox id() {
		// Builds a new PlayerMarker from backend and priority on each call.
		return new PlayerMarker(this.backend, this.priority);
	}
}
