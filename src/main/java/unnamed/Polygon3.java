/*
 * Holds a polygon of Point vertices that also serves as a layout spec. getCount, getColumnSpec and
 * getRowSpec walk the vertices as a padded sequence with a wrap-around entry at each end, each
 * entry tagged with a Phase. Bounds go through setBounds, which also recomputes the winding flag
 * from the shoelace area. merge fuses two closed polygons of at least three vertices: it
 * intersects every edge pair, links vertices and crossings into a graph, collapses near-coincident
 * neighbours, then traces the outer boundary from the node nearest the lower-left corner. Open
 * shapes are joined with CompositeNode.of instead, as are disjoint shapes and cases where the
 * fusion fails.
 */
package unnamed;

public abstract class Polygon3 extends AbstractLayoutSpec {
    /**
     * The result merge returns when both inputs have fewer than three vertices.
     */
    public static final Polygon3 EMPTY = new PolygonShape(0, (byte) 0);

    /**
     * Closed shapes wrap from the last vertex to the first in the layout walk, and merge only
     * fuses shapes when both are closed.
     */
    public final boolean closed;

    public final ObjectList vertices;

    /**
     * Set by setBounds to true when computeSignedArea is zero or positive. merge reverses the
     * vertices to make it true, and isRowVisible reports its negation.
     */
    public boolean clockwise;

    /**
     * The four bounds stay 0 until setBounds or computeBounds runs. merge reads them from both
     * polygons for its tolerance and its start corner, so set them before merging.
     */
    public float minX;

    public float minY;

    public float maxX;

    public float maxY;

    /** The vertex list again, under the name the map renderer reads it by. */
    public final ObjectList points;

    /**
     * The list is used as given; points and vertices are the same object, so an edit through
     * either name shows in both.
     */
    public Polygon3(boolean closed, ObjectList vertices) {
        this.closed = closed;
        this.vertices = vertices;
        this.points = vertices;
    }

    public Polygon3(int size) {
        this.closed = true;
        this.vertices = new ObjectList(size, 0);
        this.points = this.vertices;
    }

    /**
     * Closed with 3 vertices: indices 0 to 5 give INI_BEGIN, INI, MID, MID, MID, END, where the
     * extra MID is the wrap back to the first vertex. Open with 3 vertices: indices 0 to 4 give
     * INI_BEGIN, INI, MID, MID, END.
     */
    @Override
    public final Phase getColumnSpec(int index) {
        Phase phase;
        if (closed) {
            if (index == 0) {
                phase = Phase.INI_BEGIN;
            } else {
                ObjectList points = vertices;
                if (index > points.size) {
                    if (index - 1 - points.size == 0) {
                        phase = Phase.MID;
                    } else {
                        phase = Phase.END;
                    }
                } else if (index == 1) {
                    phase = Phase.INI;
                } else {
                    phase = Phase.MID;
                }
            }
        } else if (index == 0) {
            phase = Phase.INI_BEGIN;
        } else if (index > vertices.size) {
            phase = Phase.END;
        } else if (index == 1) {
            phase = Phase.INI;
        } else {
            phase = Phase.MID;
        }
        return phase;
    }

    /**
     * Casts the stored element to Point; any other element type throws ClassCastException.
     */
    public final Point getVertex(int index) {
        return (Point) (vertices.get(index));
    }

    /**
     * Even-odd test along a horizontal ray to the right of (x, y). Each edge that straddles y and
     * crosses the ray to the right of x flips inside. For the square (0,0),(2,0),(2,2),(0,2) and
     * the point (1,1), only the edge at x = 2 counts, so the result is true. An empty polygon
     * gives false.
     */
    public final boolean containsPoint(float x, float y) {
        int count = vertices.size;
        int j = count - 1;
        boolean inside = false;

        for (int i = 0; i < count; ++i) {
            float xi = getVertex(i).positionX;
            float yi = getVertex(i).positionY;

            float xj = getVertex(j).positionX;
            float yj = getVertex(j).positionY;

            // The strict comparison counts a vertex lying exactly at y as below, so two edges
            // meeting there are not both counted.
            boolean aboveI = (yi > y);
            boolean aboveJ = (yj > y);

            // The right-hand side is the x where edge j to i meets the line at height y, found by
            // linear interpolation.
            if (aboveI != aboveJ && (yj == yi || x < (xj - xi) * (y - yi) / (yj - yi) + xi)) {
                inside = !inside;
            }

            j = i;
        }
        return inside;
    }

    /**
     * The arguments are ordered xMin, xMax, yMin, yMax, not by point. setExtents and updateBounds
     * call this unchanged.
     */
    public final void setBounds(float xMin, float xMax, float yMin, float yMax) {
        this.minX = xMin;
        this.minY = yMin;
        this.maxX = xMax;
        this.maxY = yMax;
        clockwise = (computeSignedArea() >= 0f);
    }

    /** Sets the bounds to the smallest box around the vertices; no vertices give an empty box at 0. */
    public final void computeBounds() {
        int count = vertices.size;
        if (count == 0) {
            setBounds(0f, 0f, 0f, 0f);
            return;
        }
        // Starting at the extreme floats lets the first vertex replace all four values.
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            Point p = getVertex(i);
            xMin = Math.min(xMin, p.positionX);
            xMax = Math.max(xMax, p.positionX);
            yMin = Math.min(yMin, p.positionY);
            yMax = Math.max(yMax, p.positionY);
        }
        setBounds(xMin, xMax, yMin, yMax);
    }

    public final void setExtents(float xMin, float xMax, float yMin, float yMax) {
        setBounds(xMin, xMax, yMin, yMax);
    }

    public final void updateBounds(float xMin, float xMax, float yMin, float yMax) {
        setBounds(xMin, xMax, yMin, yMax);
    }

    /** The triangles that fill this shape. */
    public final Polygon2 triangulate() {
        return getStartAlignment();
    }

    public final float getMinX() {
        return this.minX;
    }

    public final float getMinY() {
        return this.minY;
    }

    public final float getMaxX() {
        return this.maxX;
    }

    public final float getMaxY() {
        return this.maxY;
    }

    public final float getWidth() {
        return this.maxX - this.minX;
    }

    public final float getHeight() {
        return this.maxY - this.minY;
    }

    /**
     * Shoelace formula. For the square (0,0),(1,0),(1,1),(0,1), the terms are 0, 1, 1, 0, so the
     * sum is 2 and the result is 1; the reverse order gives -1. An empty list returns 0, and the
     * modulo never runs.
     */
    public final float computeSignedArea() {
        int count = vertices.size;
        float area = 0f;
        for (int i = 0; i < count; ++i) {
            float xi = getVertex(i).positionX;
            // j wraps to 0 on the last vertex, which closes the ring.
            int j = (i + 1) % count;

            float xj = getVertex(j).positionX;
            float yi = getVertex(i).positionY;
            area += (xi * (getVertex(j).positionY) - yi * xj);
        }
        return area * 0.5f;
    }

    /**
     * The layout getters expose the bounds: outer height is maxX, outer width is maxY, inset
     * height is minX and inset width is minY.
     */
    @Override
    public final float getOuterHeight() {
        return this.maxX;
    }

    @Override
    public final float getOuterWidth() {
        return this.maxY;
    }

    @Override
    public final float getInsetHeight() {
        return this.minX;
    }

    @Override
    public final float getInsetWidth() {
        return this.minY;
    }

    @Override
    public final boolean isRowVisible(int index) {
        // Gives the same answer for every index.
        return !this.clockwise;
    }

    @Override
    public final AbstractLayoutSpec merge(AbstractLayoutSpec other) {
        // A composite argument is asked to merge with this polygon instead, with the roles
        // swapped.
        if (other instanceof CompositeNode) {
            return other.merge(this);
        } else if (vertices.size < 3) {
            return ((Polygon3) other).vertices.size < 3 ? EMPTY : other;
        } else if (((Polygon3) other).vertices.size < 3) {
            return this;
        } else if (closed && ((Polygon3) other).closed) {
            // Both inputs are changed in place: their vertex lists are reversed where needed and
            // their flags set to true, without recomputing the area.
            if (true != ((Polygon3) other).clockwise) {
                ((Polygon3) other).vertices.reverse();
                ((Polygon3) other).clockwise = true;
            }
            ObjectArrayList otherVertices = ((Polygon3) other).vertices;

            if (true != clockwise) {
                vertices.reverse();
                clockwise = true;
            }
            int count1 = vertices.size;
            int count2 = otherVertices.size;

            // Sizes the maps from the number of edge pairs, held between 16 and 64: 4 by 4
            // vertices gives 16/100 = 0, which is raised to 16.
            int capacity = MathUtil.clamp((count1 * count2) / 100, 16, 64);
            // Key the edge index (edge ia runs from vertex ia to ia+1) to the indices in newPoints
            // of the crossings found on that edge, one map per polygon.
            IntObjectMap edgesA = new IntObjectMap(capacity);
            IntObjectMap edgesB = new IntObjectMap(capacity);
            ObjectList newPoints = new ObjectList(capacity, 0);

            // Collect the intersection points of every edge pair, indexed by the edges they lie on
            for (int ia = 0; ia < count1; ++ia) {
                Point pa = (Point) (vertices.get(ia));
                Point pb = (Point) (vertices.get((ia + 1) % count1));

                for (int ja = 0; ja < count2; ++ja) {
                    Point qa = (Point) (otherVertices.get(ja));
                    Point qb = (Point) (otherVertices.get((ja + 1) % count2));

                    float x1 = pa.positionX;
                    float y1 = pa.positionY;
                    float x2 = pb.positionX;
                    float y2 = pb.positionY;

                    float x3 = qa.positionX;
                    float y3 = qa.positionY;
                    float x4 = qb.positionX;
                    float y4 = qb.positionY;

                    // Zero for parallel or collinear edges. The float divisions then give an
                    // infinity or NaN, which fails the range test, so such pairs add no point.
                    float denominator = (x2 - x1) * (y4 - y3) - (y2 - y1) * (x4 - x3);
                    float dx1 = x1 - x3;
                    float dy1 = y1 - y3;
                    // Despite the order, ub is the position along pa to pb and ua the position
                    // along qa to qb. For (0,0)-(2,0) against (1,-1)-(1,1), the denominator is 4,
                    // both values are 0.5, and the point is (1,0). Endpoints count, so one
                    // touching spot can be recorded several times.
                    float ua = ((x2 - x1) * dy1 - (y2 - y1) * dx1) / denominator;
                    float ub = ((x4 - x3) * dy1 - (y4 - y3) * dx1) / denominator;

                    if (ua >= 0f && ua <= 1f && ub >= 0f && ub <= 1f) {
                        newPoints.add(new Point(x1 + ub * (x2 - x1), y1 + ub * (y2 - y1)));
                        IntList listA = (IntList) edgesA.get(ia);
                        if (listA == null) {
                            listA = new IntList(1);
                            edgesA.put(ia, listA);
                        }
                        listA.add(newPoints.size - 1);
                        IntList listB = (IntList) edgesB.get(ja);
                        if (listB == null) {
                            listB = new IntList(1);
                            edgesB.put(ja, listB);
                        }
                        listB.add(newPoints.size - 1);
                    }
                }
            }
            // No crossings means one shape encloses the other or they are apart; only the first
            // vertex of each is tested.
            if (newPoints.size <= 0) {
                Point firstPoint = (Point) (otherVertices.get(0));
                if (containsPoint(firstPoint.positionX, firstPoint.positionY)) {
                    return this;
                } else {
                    firstPoint = (Point) (vertices.get(0));
                    return !((Polygon3) other).containsPoint(firstPoint.positionX, firstPoint.positionY)
                            ? CompositeNode.of(this, other)
                            : other;
                }
            } else {
                try {
                    // Layout: this polygon's vertices come first, then the other's at count1
                    // onward, then the crossings at count1 + count2 onward. All later index
                    // lookups rely on this order.
                    ObjectList nodes = new ObjectList(newPoints.size + count1 + count2, 0);

                    for (int i = 0; i < count1; ++i) {
                        nodes.add(new SequenceCursor((Point) (vertices.get(i))));
                    }
                    for (int i = 0; i < count2; ++i) {
                        nodes.add(new SequenceCursor((Point) (otherVertices.get(i))));
                    }
                    for (int i = 0; i < newPoints.size; ++i) {
                        nodes.add(new SequenceCursor((Point) (newPoints.get(i))));
                    }
                    // Link the vertices of this polygon, passing through the intersections nearest first
                    for (int ia = 0; ia < count1; ++ia) {
                        SequenceCursor firstNode = (SequenceCursor) (nodes.get(ia));
                        IntList edges = (IntList) (edgesA.get(ia));
                        SequenceCursor nextNode = null;
                        // Each step takes the crossing nearest to the node reached last, not to
                        // the edge's start, and links it both ways. This empties the edge's list
                        // in edgesA.
                        while (edges != null && edges.size > 0) {
                            int nearest = -1;
                            float minDist = Float.MAX_VALUE;
                            for (int i = 0; i < edges.size; ++i) {
                                int idx = edges.get(i);
                                Point point = (Point) (newPoints.get(idx));
                                float dist = firstNode.owner.squaredDistanceTo(point.positionX, point.positionY);
                                if (dist < minDist) {
                                    minDist = dist;
                                    nearest = idx;
                                }
                            }
                            nextNode = (SequenceCursor) (nodes.get(count1 + count2 + nearest));
                            firstNode.entries.add(nextNode);
                            nextNode.entries.add(firstNode);
                            edges.remove(nearest);
                            firstNode = nextNode;
                        }
                        // Closes the edge to the next vertex, wrapping to vertex 0 after the last.
                        nextNode = (SequenceCursor) (nodes.get((ia + 1) % count1));
                        firstNode.entries.add(nextNode);
                        nextNode.entries.add(firstNode);
                    }
                    // Same for the vertices of the other polygon
                    for (int ja = 0; ja < count2; ++ja) {
                        SequenceCursor firstNode = (SequenceCursor) (nodes.get(count1 + ja));
                        IntList edges = (IntList) (edgesB.get(ja));
                        SequenceCursor nextNode = null;
                        while (edges != null && edges.size > 0) {
                            int nearest = -1;
                            float minDist = Float.MAX_VALUE;
                            for (int i = 0; i < edges.size; ++i) {
                                int idx = edges.get(i);
                                Point point = (Point) (newPoints.get(idx));
                                float dist = firstNode.owner.squaredDistanceTo(point.positionX, point.positionY);
                                if (dist < minDist) {
                                    minDist = dist;
                                    nearest = idx;
                                }
                            }
                            nextNode = (SequenceCursor) (nodes.get(count1 + count2 + nearest));
                            firstNode.entries.add(nextNode);
                            nextNode.entries.add(firstNode);
                            edges.remove(nearest);
                            firstNode = nextNode;
                        }
                        // The other polygon's next vertex wraps within its own block of nodes.
                        nextNode = (SequenceCursor) (nodes.get(count1 + (ja + 1) % count2));
                        firstNode.entries.add(nextNode);
                        nextNode.entries.add(firstNode);
                    }
                    // epsilon is 0.001 of the smaller side of this polygon's bounds. 200 by 50
                    // gives 0.05, which is compared with squared distances, so neighbours within
                    // about 0.22 are fused.
                    float minX = this.minX;
                    float x1 = this.maxX - minX;
                    minX = this.maxY;
                    float minY = this.minY;
                    float y1 = minX - minY;
                    if (!(x1 <= y1)) {
                        x1 = y1;
                    }
                    float epsilon = x1 * 0.001f;
                    // Merge nodes that lie closer together than epsilon
                    boolean merged;
                    // The scan goes from the last node backward. The first linked pair closer than
                    // epsilon fuses: the neighbour leaves the list, and its links move to the kept
                    // node unless they are already present. The scan then restarts, until a full
                    // pass fuses nothing.
                    do {
                        merged = false;
                        int removeIndex;
                        for (removeIndex = nodes.size - 1; removeIndex >= 0; --removeIndex) {
                            SequenceCursor pNode = (SequenceCursor) (nodes.get(removeIndex));
                            ObjectArrayList pEdges = pNode.entries;
                            for (int k = pEdges.size - 1; k >= 0; --k) {
                                SequenceCursor oNode = (SequenceCursor) (pEdges.get(k));
                                Point oCoord = oNode.owner;
                                ObjectArrayList oEdges = oNode.entries;
                                Point pCoord = pNode.owner;
                                if (oCoord.squaredDistanceTo(pCoord.positionX, pCoord.positionY) <= epsilon) {
                                    merged = true;
                                    nodes.remove(oNode);
                                    pEdges.remove(oNode);
                                    oEdges.remove(pNode);
                                    for (int i = 0; i < oEdges.size; ++i) {
                                        SequenceCursor node = (SequenceCursor) (oEdges.get(i));
                                        ObjectArrayList nodeEdges = node.entries;
                                        nodeEdges.remove(oNode);
                                        if (nodeEdges.contains(pNode) == false) {
                                            pEdges.add(node);
                                            nodeEdges.add(pNode);
                                        }
                                    }
                                }
                            }
                            if (merged) {
                                break;
                            }
                        }
                    } while (merged);
                    // The corner is the smaller minX and minY of the two polygons, so both must
                    // have their bounds set.
                    minX = this.minX;
                    x1 = ((Polygon3) other).minX;
                    if (!(minX <= x1)) {
                        minX = x1;
                    }
                    minY = this.minY;
                    y1 = ((Polygon3) other).minY;
                    if (!(minY <= y1)) {
                        minY = y1;
                    }
                    // Start the outline walk at the node nearest to the lower-left corner
                    SequenceCursor startNode = null;
                    float minDist = Float.MAX_VALUE;
                    for (int i = 0; i < nodes.size; ++i) {
                        float dist = ((SequenceCursor) (nodes.get(i))).owner.squaredDistanceTo(minX, minY);
                        if (dist < minDist) {
                            startNode = (SequenceCursor) (nodes.get(i));
                            minDist = dist;
                        }
                    }
                    PathBuilder sPolygon = new PathBuilder(true, nodes.size);
                    float startAngle;
                    // 225 degrees points down-left, toward the corner. Otherwise the angle is the
                    // direction from the start node to the corner, converted from radians to
                    // degrees and moved into the range 0 to 360.
                    if (startNode.owner.squaredDistanceTo(minX, minY) < 0.001f) {
                        startAngle = 225f;
                    } else {
                        Point sPoint = startNode.owner;
                        startAngle = MathUtil.atan2(minY - sPoint.positionY, minX - sPoint.positionX) * 57.295776f;
                        if (startAngle < 0f) {
                            startAngle += 360f;
                        }
                    }
                    SequenceCursor currentNode = startNode;
                    float angleDiff;
                    do {
                        ObjectArrayList edges = currentNode.entries;
                        Point nodeCoord = currentNode.owner;

                        sPolygon.addPoint(nodeCoord);
                        // Float.MIN_VALUE is the smallest positive float, so a neighbour at
                        // exactly the reference angle (diff 0) is never picked here.
                        angleDiff = Float.MIN_VALUE;
                        SequenceCursor adjacentNode = null;

                        // Prefer the unvisited neighbour with the largest turn from the incoming direction
                        for (int i = 0; i < edges.size; ++i) {
                            SequenceCursor pNode = (SequenceCursor) (edges.get(i));
                            // A negative currentIndex marks a node the walk has not visited yet.
                            if (pNode.currentIndex < 0) {
                                Point adjacentCoord = pNode.owner;
                                float x2 = nodeCoord.positionX;
                                float y2 = nodeCoord.positionY;
                                float x4 = adjacentCoord.positionX;
                                float y4 = adjacentCoord.positionY;

                                float angle = MathUtil.atan2(y4 - y2, x4 - x2) * 57.295776f;
                                if (angle < 0f) {
                                    angle += 360f;
                                }
                                // diff is the clockwise turn from the reference direction. The
                                // largest diff is the neighbour reached by the smallest
                                // counter-clockwise sweep.
                                float diff = startAngle - angle;
                                if (diff < 0f) {
                                    diff += 360f;
                                }
                                if (diff > angleDiff) {
                                    angleDiff = diff;
                                    adjacentNode = pNode;
                                }
                            }
                        }
                        // When every neighbour has been visited, the one visited earliest is
                        // taken.
                        if (adjacentNode == null) {
                            int minIndex = Integer.MAX_VALUE;
                            for (int i = 0; i < edges.size; ++i) {
                                SequenceCursor pNode = (SequenceCursor) (edges.get(i));
                                int index = pNode.currentIndex;
                                if (index < minIndex) {
                                    adjacentNode = pNode;
                                    minIndex = index;
                                }
                            }
                        }
                        // A neighbour at the same spot gives atan2 no direction, so the reference
                        // angle is kept.
                        if (adjacentNode.owner.equals(nodeCoord) == false) {
                            Point adjacentCoord = adjacentNode.owner;
                            float x2 = adjacentCoord.positionX;
                            float y2 = adjacentCoord.positionY;
                            float x4 = nodeCoord.positionX;
                            float y4 = nodeCoord.positionY;

                            // The new reference points back along the edge just taken, from the
                            // chosen neighbour to the current node.
                            startAngle = MathUtil.atan2(y4 - y2, x4 - x2) * 57.295776f;
                            if (startAngle < 0f) {
                                startAngle += 360f;
                            }
                        }
                        // The visit order is the number of points added so far.
                        adjacentNode.currentIndex = ((ObjectList) sPolygon.target).size;
                        currentNode = adjacentNode;
                    } while (currentNode != startNode);
                    return sPolygon.build();
                } catch (Exception e) {
                    // Any failure while fusing is logged, and the two shapes are kept side by side
                    // as a composite.
                    AppHelpers.logFailure("Error fusing polygons (maybe one polygon has self-overlapping points?).", e);
                    return CompositeNode.of(this, other);
                }
            }
        } else {
            // An open shape on either side is never fused.
            return CompositeNode.of(this, other);
        }
    }

    @Override
    public final Point getRowSpec(int index) {
        // Closed with 3 vertices, indices 0 to 5 give v2, v0, v1, v2, v0, v1. Open with 3
        // vertices, indices 0 to 4 give v1, v0, v1, v2, v1, mirroring the neighbour at each end.
        Point point;
        if (closed) {
            if (index == 0) {
                point = (Point) vertices.get(vertices.size - 1);
            } else if (index > vertices.size) {
                point = (Point) vertices.get(index - 1 - vertices.size);
            } else {
                point = (Point) vertices.get(index - 1);
            }
        } else if (index == 0) {
            point = (Point) vertices.get(1);
        } else if (index > vertices.size) {
            point = (Point) vertices.get(vertices.size - 2);
        } else {
            point = (Point) vertices.get(index - 1);
        }
        return point;
    }

    @Override
    public final int getCount() {
        // A closed shape adds one entry before its vertices and two after, and an open one adds
        // one at each end. Fewer than two vertices gives an empty walk.
        int size = vertices.size;
        if (size >= 2) {
            if (closed) {
                return size + 3;
            } else {
                return size + 2;
            }
        } else {
            return 0;
        }
    }
}
