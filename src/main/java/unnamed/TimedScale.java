package unnamed;

public final class TimedScale {
	public final static TaggedValueCodec3 DEFAULT_INSTANCE = new TaggedValueCodec3((byte) 7);
	public final static TaggedValueCodec3 CODEC = DEFAULT_INSTANCE;

	// Percentage added to the scaled value
	public int percent;
	// Start and end of the active window
	public DateTime startWindow;
	public DateTime endWindow;

	/** The price after the discount (scaleWithinWindow), as the product list shows a bargain's price. */
	public final TimeStamp apply(final TimeStamp price) {
		return scaleWithinWindow(price);
	}

	// Scale if current time is between the window; otherwise, keep it as-is
	public final TimeStamp scaleWithinWindow(final TimeStamp scaled) {
		// Current time
		final long current = BaseClock.currentMillis();

		// Continue to only do the scaling when all of these pass:
		if (this.percent != 0) {
			final DateTime start = this.startWindow;
			if (start == null || start.millis <= current) {
				final DateTime end = this.endWindow;
				if (end == null || end.millis >= current) {
					// Return a scaled value
					return new TimeStamp(scaled.format, scaled.millis * (this.percent + 100) / 100);
				}
			}
		}

		// Otherwise, just return as is
		return scaled;
	}
}
