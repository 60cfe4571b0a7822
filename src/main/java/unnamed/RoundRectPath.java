/*
 * Builds a rounded-rectangle polygon from four quarter-circle arcs of segments + 1 points each,
 * placed around four corner centers inset by the radius. updateBounds recomputes every vertex in
 * place, and once getStartAlignment has built the cached triangle fan, it also moves that fan's
 * shared center points so the fan stays in step. Start and end alignment both return this one
 * cached shape.
 */
package unnamed;

public final class RoundRectPath extends Polygon3 {
    public float cornerRadius;
    public BezierPath cachedShape;

    public static RoundRectPath create(int segments, float minX, float minY, float width, float height, float radius) {
        return create4(segments, minX, minY, width, height, radius);
    }

    public static RoundRectPath create4(int segments, float minX, float minY, float width, float height, float radius) {
        // A non-positive count logs an error and returns null, so callers must check the result.
        if (segments <= 0) {
            Log3.error("Segments needs to be greater than 0.");
            return null;
        }

        // + binds before <<, so this is (segments + 1) * 4: 3 segments give 16 vertices.
        int vertexCount = segments + 1 << 2;
        RoundRectPath obj = new RoundRectPath(vertexCount);
        obj.cornerRadius = radius;

        for (int n = 0; n < vertexCount; ++n) {
            Point p1 = new Point();
            obj.vertices.add(p1);
        }

        // Positions the new points; the vertex count fixed here is the only place the segment
        // count is kept.
        obj.updateBounds(minX, minY, width, height, radius);
        return obj;
    }

    @Override
    public final Polygon2 getEndAlignment() {
        return this.getStartAlignment();
    }

    public final void updateBounds(float minX, float minY, float width, float height, float cornerRadius) {
        // Does nothing when all five values match the current extents and radius.
        if (minX != this.minX || minY != this.minY || width != this.getWidth() || height != this.getHeight() || cornerRadius != this.cornerRadius) {
            this.cornerRadius = cornerRadius;
            // The segment count is recovered from the vertex count, e.g. 16 vertices give 3.
            int segments = this.vertices.size / 4 - 1;
            float x1 = minX + cornerRadius;
            float y1 = minY + cornerRadius;
            int vertexIndex = 0;

            // Each corner gets segments + 1 points along a quarter circle
            for (int i = 0; i <= segments; ++i) {
                Point point = this.getVertex(vertexIndex++);
                // Angles run from π to 3π/2 in steps of (π/2) / segments around (x1, y1); with
                // minX = minY = 0, radius 10 and 2 segments, the points are (0, 10), about (2.93,
                // 2.93) and (10, 0).
                double angle = i * 1.5707964F / segments + 3.1415927F;
                point.positionX = (float) Math.cos(angle) * cornerRadius + x1;
                point.positionY = (float) Math.sin(angle) * cornerRadius + y1;
            }

            float maxX = minX + width;
            float x2 = maxX - cornerRadius;
            for (int i = 0; i <= segments; ++i) {
                Point point = this.getVertex(vertexIndex++);
                // The later arcs continue the sweep: 3π/2 to 2π around (x2, y1), then 0 to π/2
                // around (x2, y2), then π/2 to π around (x1, y2), so the last arc ends on the left
                // edge x = minX, where the first begins.
                double angle = i * 1.5707964F / segments + 4.712389F;
                point.positionX = (float) Math.cos(angle) * cornerRadius + x2;
                point.positionY = (float) Math.sin(angle) * cornerRadius + y1;
            }

            float maxY = minY + height;
            float y2 = maxY - cornerRadius;
            for (int i = 0; i <= segments; ++i) {
                Point point = this.getVertex(vertexIndex++);
                double angle = i * 1.5707964F / segments + 0.0F;
                point.positionX = (float) Math.cos(angle) * cornerRadius + x2;
                point.positionY = (float) Math.sin(angle) * cornerRadius + y2;
            }

            for (int i = 0; i <= segments; ++i) {
                Point point = this.getVertex(vertexIndex++);
                double angle = i * 1.5707964F / segments + 1.5707964F;
                point.positionX = (float) Math.cos(angle) * cornerRadius + x1;
                point.positionY = (float) Math.sin(angle) * cornerRadius + y2;
            }

            this.setExtents(minX, maxX, minY, maxY);
            // Only the four corner centers need to be updated. The cached triangles share these
            // Point objects and the arc vertices themselves, so the whole fan follows.
            if (this.cachedShape != null) {
                DataHolder[] triangles = this.cachedShape.segments;
                DataHolder quadTriangle = triangles[0];
                ((Point) quadTriangle.owner).positionX = x1;
                ((Point) quadTriangle.owner).positionY = y1;
                ((Point) quadTriangle.primary).positionX = x2;
                ((Point) quadTriangle.primary).positionY = y1;
                ((Point) triangles[1].primary).positionX = x2;
                ((Point) triangles[1].primary).positionY = y2;
                ((Point) quadTriangle.secondary).positionX = x1;
                ((Point) quadTriangle.secondary).positionY = y2;
                this.cachedShape.setBounds(this.minX, this.minY, this.maxX, this.maxY);
            }
        }

    }

    @Override
    public final Polygon2 getStartAlignment() {
        // Built once and reused; later bounds changes go through updateBounds instead of a
        // rebuild.
        if (this.cachedShape == null) {
            int segments = this.vertices.size / 4 - 1;
            float x1 = this.minX + this.cornerRadius;
            float y1 = this.minY + this.cornerRadius;
            float x2 = this.minX + this.getWidth() - this.cornerRadius;
            float y2 = this.minY + this.getHeight() - this.cornerRadius;
            // Two triangles cover the central rectangle, plus segments + 1 per corner arc and one
            // per edge: 2 + 4(segments + 1) + 4 = vertices.size + 6, e.g. 22 for 16 vertices.
            DataHolder[] triangles = new DataHolder[this.vertices.size + 6];
            Point centerTopLeft = new Point(x1, y1);
            Point centerTopRight = new Point(x2, y1);
            Point centerBottomRight = new Point(x2, y2);
            Point centerBottomLeft = new Point(x1, y2);
            triangles[0] = new DataHolder(centerTopLeft, centerTopRight, centerBottomLeft, (byte) 17);
            triangles[1] = new DataHolder(centerTopRight, centerBottomRight, centerBottomLeft, (byte) 17);
            int triangleIndex = 2;
            int vertexIndex = 0;

            for (int i = 0; i <= segments; ++i) {
                // The last triangle of each loop reaches the first vertex of the next arc, and the
                // edge triangle after the loop closes the strip between the two centers.
                triangles[triangleIndex++] = new DataHolder(this.getVertex(vertexIndex), this.getVertex(++vertexIndex), centerTopLeft, (byte) 17);
            }

            triangles[triangleIndex++] = new DataHolder(this.getVertex(vertexIndex), centerTopRight, centerTopLeft, (byte) 17);

            for (int i = 0; i <= segments; ++i) {
                triangles[triangleIndex++] = new DataHolder(this.getVertex(vertexIndex), this.getVertex(++vertexIndex), centerTopRight, (byte) 17);
            }

            triangles[triangleIndex++] = new DataHolder(this.getVertex(vertexIndex), centerBottomRight, centerTopRight, (byte) 17);

            for (int i = 0; i <= segments; ++i) {
                triangles[triangleIndex++] = new DataHolder(this.getVertex(vertexIndex), this.getVertex(++vertexIndex), centerBottomRight, (byte) 17);
            }

            triangles[triangleIndex++] = new DataHolder(this.getVertex(vertexIndex), centerBottomLeft, centerBottomRight, (byte) 17);

            for (int i = 0; i <= segments; ++i) {
                // The modulo wraps the final index back to vertex 0, closing the fan.
                triangles[triangleIndex++] = new DataHolder(this.getVertex(vertexIndex), this.getVertex(++vertexIndex % this.vertices.size), centerBottomLeft, (byte) 17);
            }

            // Closes the left strip between the last arc and the first.
            triangles[triangleIndex] = new DataHolder(this.getVertex(0), centerTopLeft, centerBottomLeft, (byte) 17);
            this.cachedShape = new BezierPath(triangles);
            this.cachedShape.setBounds(this.minX, this.minY, this.maxX, this.maxY);
        }

        return this.cachedShape;
    }

    public RoundRectPath(int vCapacity) {
        super(vCapacity);
    }
}
