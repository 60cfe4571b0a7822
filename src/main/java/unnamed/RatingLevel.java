/*
 * Sorts a rating into nine levels, each with a short label, an ARGB color and a lower threshold;
 * UNCLASSIFIED has no threshold. levelOf maps a range's minimum onto the half-open band between
 * consecutive thresholds. rangeText prints a level together with its band.
 */
package unnamed;

public enum RatingLevel {

	UNCLASSIFIED("\u2212\u2212", 0xFFA0A0A0, null),
	LEVEL_0 ("L0", 0xFFA0A0A0, Milliseconds.ofMillis(0  )),
	LEVEL_1 ("L1", 0xFF00C000, Milliseconds.ofMillis(800)),
	LEVEL_2 ("L2", 0xFF00C997, Milliseconds.ofMillis(1100)),
	LEVEL_3 ("L3", 0xFF00AEEF, Milliseconds.ofMillis(1400)),
	LEVEL_4 ("L4", 0xFFC0B000, Milliseconds.ofMillis(1700)),
	LEVEL_5 ("L5", 0xFFD06000, Milliseconds.ofMillis(2100)),
	LEVEL_6 ("L6", 0xFFE00000, Milliseconds.ofMillis(2500)),
	LEVEL_7 ("L7", 0xFFEC008C, Milliseconds.ofMillis(3000));

	/**
	 * values() returns a new array on each call, so one copy is kept and shared.
	 */
	public static final RatingLevel[] levels = values();

	public final String label;

	public final int color;

	public final Milliseconds threshold;

	RatingLevel (String label, int color, Milliseconds threshold) {
		this.label = label;
		this.color = color;
		this.threshold = threshold;
	}

	public static RatingLevel levelOf (Range4 range) {
		// A missing range, or one with an offset below 7, counts as not yet classified.
		if (range == null || range.offset < 7) {
			return UNCLASSIFIED;
		}
		final long value = range.minimum.getRawValue();
		// Bands are half-open: 1100 falls in LEVEL_2, not LEVEL_1, and 1250 also lands in LEVEL_2
		// since 1100 <= 1250 < 1400.
		if (value >= LEVEL_0.threshold.value() && value < LEVEL_1.threshold.value()) { return LEVEL_0; }
		if (value >= LEVEL_1.threshold.value() && value < LEVEL_2.threshold.value()) { return LEVEL_1; }
		if (value >= LEVEL_2.threshold.value() && value < LEVEL_3.threshold.value()) { return LEVEL_2; }
		if (value >= LEVEL_3.threshold.value() && value < LEVEL_4.threshold.value()) { return LEVEL_3; }
		if (value >= LEVEL_4.threshold.value() && value < LEVEL_5.threshold.value()) { return LEVEL_4; }
		if (value >= LEVEL_5.threshold.value() && value < LEVEL_6.threshold.value()) { return LEVEL_5; }
		if (value >= LEVEL_6.threshold.value() && value < LEVEL_7.threshold.value()) { return LEVEL_6; }
		if (value >= LEVEL_7.threshold.value()) { return LEVEL_7; }
		// Reached only for values below LEVEL_0's threshold, such as a negative raw value.
		throw new BitmapRuntimeException("Rating out of range: " + value);
	}

	@Override public final String toString () {
		return rangeText(false);
	}

	public final String rangeText (boolean idle) {
		final Milliseconds concurrent = null;
		final RatingLevel[] levels = RatingLevel.levels;
		final Milliseconds threshold = this.threshold;
		final String label = this.label;
		final RatingLevel unclassified = UNCLASSIFIED;
		// With idle set, the lower bound goes through ActionHandler.formatRange with the level's
		// color; otherwise both bounds are plain numbers, as in L1 [800, 1100).
		if (idle) {
			if (this != unclassified) {
				// The last level has no upper neighbour, so its band ends at infinity.
				if (ordinal() == levels.length - 1) {
					return Utils.newBuilderWith(label, " [").append(ActionHandler.formatRange(color, "" + threshold.value())).append(", \u221E)").toString();
				} else {
					return Utils.newBuilderWith(label, " [").append(ActionHandler.formatRange(color, "" + threshold.value())).append(", ")
						.append((this == unclassified || ordinal() >= levels.length - 1 ? concurrent : levels[ordinal() + 1].threshold).value()).append(")").toString();
				}
			}
		} else if (this != unclassified) {
			if (ordinal() == levels.length - 1) {
				return Utils.newBuilderWith(label, " [").append(threshold.value()).append(", \u221E)").toString();
			} else {
				return Utils.newBuilderWith(label, " [").append(threshold.value()).append(", ")
					.append((this == unclassified || ordinal() >= levels.length - 1 ? concurrent : levels[ordinal() + 1].threshold).value()).append(")").toString();
			}
		}
		// UNCLASSIFIED prints its label alone in both modes.
		return label;
	}
}
