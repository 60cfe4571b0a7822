/*
 * Describes a fill between two int values at an angle and lazily turns it into a ScoreCalculator,
 * which is cached in cachedShape until copyFrom replaces the values. getShape picks one of three
 * shapes from the fields.
 */
package unnamed;

public final class AngleSpan {

	public int startValue;
	public int endValue;
	public short degrees;
	public static final TypeCodec3 ADAPTER = new TypeCodec3((byte) 10);

	public static AngleSpan of(int a, short degrees, int b) {
		AngleSpan lf = new AngleSpan();
		lf.startValue = a;
		lf.endValue = b;
		lf.degrees = degrees;
		return lf;
	}

	public ScoreCalculator cachedShape = null;

	public static String formatDegrees(int degrees) {
		// A negative angle marks the radial form and yields the translated label; otherwise 45
		// gives "45°".
		return degrees < 0 ? LogSettings.logger.translate("radialABB[i18n]: rad") : degrees + "\u00b0";
	}

	public final ScoreCalculator getShape() {
		ScoreCalculator shape = cachedShape;

		if (shape == null) {
			// Equal ends need no gradient, so a constant is used whatever the angle.
			if (startValue == endValue) {
				cachedShape = FixedValue.of(startValue);
				shape = cachedShape;
			} else if (degrees < 0) {
				RadialFalloff radial = new RadialFalloff();
				radial.innerRadius = startValue;
				radial.outerRadius = endValue;
				cachedShape = radial;
				shape = cachedShape;
			} else {
				// Converts degrees to negated radians and puts the two ends on opposite sides of a
				// half-unit circle around (0.5, 0.5). For 0 degrees dx is 0 and dy is 0.5, so the
				// start is (0.5, 1) and the end is (0.5, 0).
				double rad = -(degrees * 0.017453292F);
				float dx = (float) Math.sin(rad) * 0.5f;
				float dy = (float) Math.cos(rad) * 0.5f;
				cachedShape = SegmentSelector.create(dx + 0.5f, dy + 0.5f,
						startValue, 0.5f - dx, 0.5f - dy, endValue,
						PositionMode.RELATIVE);
				shape = cachedShape;
			}
		}

		return shape;
	}

	/** The paint that fills with this span: what getShape builds. */
	public final ScoreCalculator toPaint() {
		return getShape();
	}

	/** A balloon colour takes the values of the given one; the two stay separate objects. */
	public final void setColor(AngleSpan color) {
		copyFrom(color);
	}

	public final void copyFrom(AngleSpan lf) {
		this.startValue = lf.startValue;
		this.endValue = lf.endValue;
		degrees = lf.degrees;
		// Dropping the cache makes the next getShape rebuild from the copied values.
		cachedShape = null;
	}
}
