/*
 * Builds polygons from corner points: four-point rectangles, evenly spaced points on an ellipse,
 * or rounded rectangles handed to RoundRectPath. It also builds a BezierPath outline for them on
 * demand. The first getStartAlignment call builds the outline from the vertices and caches it.
 * shapeKind 0 gives one segment per edge joined to the centre point. Any other shapeKind gives two
 * segments over the corners. Later, setEllipse moves the outline's first segment owner and bounds
 * along with the vertices.
 */
package unnamed;

public final class PolygonShape extends Polygon3 {
  /**
   * 0 for ellipse polygons and 1 for rectangles; getStartAlignment uses it to choose how the
   * outline is laid out.
   */
  public final byte shapeKind;
  /**
   * Null until getStartAlignment builds it.
   */
  public BezierPath outline;

  public PolygonShape(int vertexCount, byte shapeKind) {
    super(vertexCount);
    this.shapeKind = shapeKind;
  }

  public static PolygonShape createRectangle(float x, float y, float width, float height) {
    PolygonShape shape = new PolygonShape(4, (byte) 1);

    // The vertices start as new Points before any position is set.
    for (int i = 0; i < 4; ++i) {
      Point point = new Point();
      shape.vertices.add(point);
    }

    // Positions are set only when the requested box differs from the bounds the new shape reports.
    if (x != shape.minX || y != shape.minY || width != shape.getWidth() || height != shape.getHeight()) {
      Point topLeft = shape.getVertex(0);
      topLeft.positionX = x;
      topLeft.positionY = y;
      Point topRight = shape.getVertex(1);
      // Corners go clockwise from the top left: 0 top-left, 1 top-right, 2 bottom-right, 3
      // bottom-left. With x=10, y=20, width=30 and height=40, right is 40 and bottom is 60.
      float right = width + x;
      topRight.positionX = right;
      topRight.positionY = y;
      Point bottomRight = shape.getVertex(2);
      float bottom = height + y;
      bottomRight.positionX = right;
      bottomRight.positionY = bottom;
      Point bottomLeft = shape.getVertex(3);
      bottomLeft.positionX = x;
      bottomLeft.positionY = bottom;
      // updateBounds takes min x, max x, min y, max y, while setBounds below takes minX, minY,
      // maxX, maxY.
      shape.updateBounds(x, right, y, bottom);
      BezierPath outline = shape.outline;
      if (outline != null) {
        outline.setBounds(shape.minX, shape.minY, shape.maxX, shape.maxY);
      }
    }

    return shape;
  }

  /**
   * Adds vertexCount new points, then spreads them over the ellipse inside the given box.
   */
  public static PolygonShape createRegular(float x, float y, float width, float height, int vertexCount) {
    PolygonShape shape = new PolygonShape(vertexCount, (byte) 0);

    for (int i = 0; i < vertexCount; ++i) {
      Point point = new Point();
      shape.vertices.add(point);
    }

    shape.setEllipse(x, y, width, height);
    return shape;
  }

  /** The rounded rectangle, under the name the badge and stepper backgrounds call. */
  public static Polygon3 create3(float x, float y, float width, float height, float radius) {
    return createRoundedRectangle(x, y, width, height, radius);
  }

  /**
   * A radius below 1 gives a plain rectangle. Otherwise the corner segment count is twice the
   * radius, rounded and clamped to 1 to 12. A radius of 3 gives 6, and a radius of 10 gives 20,
   * clamped to 12.
   */
  public static Polygon3 createRoundedRectangle(float x, float y, float width, float height, float radius) {
    if (radius >= 1.0F) {
      return RoundRectPath.create(MathUtils.clamp(MathUtils.roundToInt(2.0F * radius), 1, 12), x, y, width, height, radius);
    }
    return createRectangle(x, y, width, height);
  }

  /**
   * Returns an approximate ellipse perimeter for the bounding box, passed through
   * MathUtils.quantize; the table local is not used.
   */
  public final float computeInscribedRadius() {
    float width = this.getWidth();
    float height = this.getHeight();
    int[] table = MathUtils.LOOKUP;
    float halfWidth = width / 2.0F;
    float halfHeight = height / 2.0F;
    // With width 20 and height 10, the halves are 10 and 5 and the second formula runs. That is π
    // times (45 − √(25 × 35)), about π × 15.42, or 48.44.
    float tripleHalfWidth = halfWidth * 3.0F;
    // Ramanujan's approximation unless the ellipse is close to a circle
    return MathUtils.quantize(!(tripleHalfWidth > halfHeight) && !(halfHeight * 3.0F > halfWidth)
        ? (float) Math.sqrt((halfHeight * halfHeight + halfWidth * halfWidth) / 2.0F) * 6.2831855F
        : 3.1415927F * ((halfWidth + halfHeight) * 3.0F - (float) Math.sqrt((halfHeight * 3.0F + halfWidth) * (tripleHalfWidth + halfHeight))));
  }

  /**
   * Vertex i sits at angle 2πi/count around the box centre, so vertex 0 is at the middle of the
   * right edge. With 4 vertices in box (0, 0, 10, 20) the points are (10, 10), (5, 20), (0, 10)
   * and (5, 0). Nothing moves if the box already equals the current bounds.
   */
  public final void setEllipse(float x, float y, float width, float height) {
    if (x != this.minX || y != this.minY || width != this.getWidth() || height != this.getHeight()) {
      int count = this.vertices.size;
      float radiusX = width / 2.0F;
      float radiusY = height / 2.0F;
      float centerX = x + radiusX;
      float centerY = y + radiusY;

      for (int i = 0; i < count; ++i) {
        Point point = this.getVertex(i);
        int[] table = MathUtils.LOOKUP;
        double angle = i * 6.2831855F / count;
        point.positionX = (float) Math.cos(angle) * radiusX + centerX;
        point.positionY = (float) Math.sin(angle) * radiusY + centerY;
      }

      this.updateBounds(x, x + width, y, y + height);
      BezierPath outline = this.outline;
      if (outline != null) {
        // The owner of the outline's first segment is treated as the centre point and moved to the
        // new centre before the outline bounds are reset.
        Point center = (Point) outline.segments[0].owner;
        center.positionX = centerX;
        center.positionY = centerY;
        outline.setBounds(this.minX, this.minY, this.maxX, this.maxY);
      }
    }
  }

  @Override
  public final Polygon2 getEndAlignment() {
    switch (this.shapeKind) {
      case 0:
      default:
        return this.getStartAlignment();
    }
  }

  @Override
  public final Polygon2 getStartAlignment() {
    byte kind = this.shapeKind;
    switch (kind) {
      case 0: {
        if (this.outline == null) {
          float left = this.minX;
          float centerX = (this.maxX + left) / 2.0F;
          float top = this.minY;
          float centerY = (this.maxY + top) / 2.0F;
          Point center = new Point(centerX, centerY);
          ObjectList vertices = this.vertices;
          int count = vertices.size;
          DataHolder[] segments = new DataHolder[count];

          for (int i = 0; i < count; ++i) {
            Point current = this.getVertex(i);
            // The modulo wraps the last vertex back to vertex 0, which closes the ring of
            // segments.
            Point next = this.getVertex((i + 1) % vertices.size);
            segments[i] = new DataHolder(center, current, next, (byte) 17);
          }

          this.outline = new BezierPath(segments);
          // Bounds are set here only when the outline is first built; for ellipses, setEllipse
          // updates them on later moves.
          this.outline.setBounds(this.minX, this.minY, this.maxX, this.maxY);
        }

        return this.outline;
      }
      default: {
        if (this.outline == null) {
          // Splits the quad along the diagonal from corner 1 to corner 3, into corner triples (0,
          // 1, 3) and (1, 2, 3); this needs at least four vertices.
          Point topLeft = this.getVertex(0);
          Point topRight = this.getVertex(1);
          Point bottomLeft = this.getVertex(3);
          DataHolder first = new DataHolder(topLeft, topRight, bottomLeft, (byte) 17);
          Point secondTopRight = this.getVertex(1);
          Point bottomRight = this.getVertex(2);
          Point secondBottomLeft = this.getVertex(3);
          DataHolder second = new DataHolder(secondTopRight, bottomRight, secondBottomLeft, (byte) 17);
          DataHolder[] segments = new DataHolder[]{first, second};
          BezierPath path = new BezierPath(segments);
          this.outline = path;
          this.outline.setBounds(this.minX, this.minY, this.maxX, this.maxY);
        }

        return this.outline;
      }
    }
  }
}
