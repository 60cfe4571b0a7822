/*
 * A value keyed by a LedgerEntryType and a DateUnit that carries a duration and an offset.
 * computeOverlap prorates the duration by how much of the target's tick range falls inside another
 * unit's range. equals compares all four fields, while hashCode and id use only source and target.
 */
package unnamed;

public final class TimeSpan implements Identifiable {

	public static final TypedRecordCodec FACTORY = new TypedRecordCodec((byte) 17);

	/** The same codec, as the typed message sender reads a span reply (kind 6). */
	public static final TypedRecordCodec ERROR_WRAPPER = FACTORY;

	public final LedgerEntryType source;
	public final DateUnit target;
	public long duration, offset;

	public TimeSpan(LedgerEntryType source, DateUnit target) {
		this.source = source;
		this.target = target;
	}

	// Scales the duration by the part of the target range that lies inside the other range
	public final long computeOverlap(DateUnit other) {
		DateUnit target = this.target;
		double f;
		// A NONE target counts as full overlap and returns the whole duration.
		if (target == DateUnit.NONE) f = 1.0;
		else {
			long start = target.getMinTicks();
			// getMaxTicks serves as the range's length, so the range ends at start + length.
			long length = target.getMaxTicks();
			long end = start + length;
			long otherStart = other.getMinTicks();
			long otherEnd = other.getMaxTicks() + otherStart;
			// Clamping to the other range leaves end <= start when the ranges do not meet.
			if (start < otherStart) start = otherStart;
			if (end > otherEnd) end = otherEnd;
			// Target 100..150 and other 120..220 give start 120, end 150 and f = 30 / 50 = 0.6, so
			// a duration of 1000 becomes 600. No overlap or a zero length gives 0.
			f = end > start && length > 0L ? (double) (end - start) / length : 0.0;
		}
		return Math.round(duration * f);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof TimeSpan) {
			TimeSpan other = (TimeSpan) obj;
			return source == other.source && GameUtils.objectsEqual(target, other.target) && duration == other.duration &&
				offset == other.offset;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return source.hashCode() ^ target.hashCode();
	}

	@Override
	public final ComparableValueBox id() {
		return new CodeWrapper(source, target);
	}

	@Override
	public final String toString() {
		// The offset is printed only when it is positive.
		return source + "@" + target + ": " + duration + (offset > 0 ? ("/" + offset) : "");
	}

}
