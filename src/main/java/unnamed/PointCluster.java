package unnamed;

public final class PointCluster {
	public static final TypedCodec3 FACTORY = new TypedCodec3((byte) 16);
	public final ObjectList points;
	public Point2i hoverPoint = null;

	/** The same list as points, under the name the map editor reads it by. */
	public final ObjectList items;
	/** The same list again, under the name the placement code adds the vertices by. */
	public final ObjectList vertices;
	/**
	 * The centre (centerX, centerY) as the map editor last worked it out; the editor clears it to
	 * null whenever it changes a point, and works it out again when it finds it null.
	 */
	public Point2i cachedCenter;

	public PointCluster(int capacity) {
		this.points = new ObjectList(capacity, 0);
		this.items = this.points;
		this.vertices = this.points;
	}

	/**
	 * Returns the midpoint of the smallest and largest x. With no points this gives (MAX_VALUE +
	 * MIN_VALUE) / 2, which is 0.
	 */
	public final int centerX() {
		int minX = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE;
		int count = this.points.size;

		// For example, xs of 3, 10 and 7 give (3 + 10) / 2 = 6.
		for (int index = 0; index < count; ) {
			int value = this.pointAt(index).x;
			if (value < minX) {
				minX = value;
			}
			if (value > maxX) {
				maxX = value;
			}
			++index;
		}

		// Integer division rounds toward zero, and a sum of extreme values can overflow.
		return (minX + maxX) / 2;
	}

	/**
	 * Same rule as centerX, applied to y.
	 */
	public final int centerY() {
		int minY = Integer.MAX_VALUE;
		int maxY = Integer.MIN_VALUE;
		int count = this.points.size;

		for (int index = 0; index < count; ) {
			int value = this.pointAt(index).y;
			if (value < minY) {
				minY = value;
			}
			if (value > maxY) {
				maxY = value;
			}
			++index;
		}

		return (minY + maxY) / 2;
	}

	public final Point2i pointAt(int index) {
		return (Point2i) this.points.get(index);
	}

	public final Point2i get(int index) {
		return pointAt(index);
	}

	public final Point2i vertex(int index) {
		return pointAt(index);
	}

	/** How many points the cluster holds. */
	public final int pointCount() {
		return this.points.size;
	}

	public final PathShape toShape(boolean closed) {
		return toPolyline(closed);
	}

	/**
	 * Copies the points in order into a PathBuilder; the closed flag is passed straight through to
	 * the builder.
	 */
	public final PathShape toPolyline(boolean closed) {
		ObjectList list = this.points;
		PathBuilder builder = new PathBuilder(closed, list.size);

		for (int index = 0; index < list.size; index++) {
			Point2i value = this.pointAt(index);
			builder.addPoint(new Point(value.x, value.y));
		}

		return builder.build();
	}
}
