package unnamed;

/**
 * Picks a colour from the projection of a point onto the segment from start to end.
 */
public final class SegmentSelector extends BaseEventSource {
	public Point start;
	public Point end;
	/** The direction and length of the line. */
	public Point direction;
	/** The length of the direction vector of the line segment. */
	public float length;

	public int beforeValue;
	public int afterValue;
	public PositionMode mode;

	/**
	 * Must run again after start or end changes, because direction and length are cached.
	 */
	public final void updateVector() {
		direction.positionX = end.positionX - start.positionX;
		direction.positionY = end.positionY - start.positionY;
		length = direction.length();
	}

	@Override public final int computeScore(float x, float y, float ox, float oy, float scaleX, float scaleY) {
		// A segment of almost zero length has no direction, so the end colour is returned.
		if(MathUtils.abs(length) < 1.0E-8f) return afterValue;

		float px, py;
		switch(mode.ordinal()) {
			// Ordinal 1 uses offset-relative coordinates, ordinal 0 also scales them, and ordinal
			// 2 uses them as given.
			case 1: px = x-ox; py = y-oy; break;
			case 0:
				// A scale near zero would divide by almost nothing, so the end colour is returned
				// instead.
				if(scaleX < 1.0E-8f || scaleY < 1.0E-8f) return afterValue;
				px = (x - ox) / scaleX;
				py = (y - oy) / scaleY;
				break;
			case 2: px = x; py = y; break;
			default: ErrorReporter.reportUnknown(mode, "Type not implemented: "); return 0;
		}

		px -= start.positionX; py -= start.positionY;
		// The dot product is divided by the squared length, so t is a fraction of the segment.
		float t = (direction.positionX * px + direction.positionY * py) / (length * length);

		// Beyond either end the nearest colour is used; in between the two colours are blended by
		// t.
		if(t <= 0.0f) return beforeValue;
		else if(t >= 1.0f) return afterValue;
		else return GameUtils.blendColors(t, beforeValue, afterValue);
	}

	public static SegmentSelector create(float x1, float y1, int color1, float x2, float y2, int color2, PositionMode rel) {
		SegmentSelector h = new SegmentSelector();
		h.mode = rel;
		h.start = new Point(x1, y1);
		h.end = new Point(x2, y2);

		h.beforeValue = color1;
		h.afterValue = color2;
		h.direction = new Point();
		h.updateVector();
		return h;
	}
}
