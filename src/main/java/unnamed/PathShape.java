/*
 * Polygon3 whose start and end alignment both return a triangulation of its vertices. The
 * triangulation is built on first request, given the shape's bounds and cached. buildPolygon clips
 * ears off a working index list until three vertices remain, and emits one DataHolder for each
 * triangle.
 */
package unnamed;

public final class PathShape extends Polygon3 {

    public final PathBuilder owner;
    /**
     * Stays null until a build succeeds, so a failed build is tried again on the next call.
     */
    public Polygon2 cachedHull = null;

    public PathShape(PathBuilder s, boolean z, ObjectList path) {
        super(z, path);

        owner = s;
    }

    @Override
    public final Polygon2 getEndAlignment() {
        return getStartAlignment();
    }

    @Override
    public final Polygon2 getStartAlignment() {
        if (cachedHull == null) {
            ObjectList path = vertices;
            int b = path.size;
            Polygon2 q;

            // Fewer than three points cannot form a triangle, so an empty polygon is used.
            if (b >= 3) {
                // q is null only when the capacity guard in buildPolygon fails, and then nothing
                // is cached.
                q = buildPolygon(b, path);
                if (q == null) {
                    return null;
                }
            } else {
                q = new BezierPath(new DataHolder[0]);
            }

            cachedHull = q;
            ((BezierPath) q).setBounds(minX, minY, maxX, maxY);
        }

        return cachedHull;
    }

    // Ear-clipping triangulation of the path; null when the triangle capacity is invalid.
    private static Polygon2 buildPolygon(int count, ObjectList path) {
        ConvexHullBuilder triangulator = new ConvexHullBuilder();
        triangulator.indices = new IntList(count);
        triangulator.vertexCount = 0;
        triangulator.vertexTypes = new IntList(count);
        triangulator.triangles = new ObjectList(count * 3 - 2, 0);

        int b1 = path.size;
        IntList d = (IntList) triangulator.vertexTypes;
        ObjectList w = (ObjectList) triangulator.triangles;
        triangulator.vertices = path;
        triangulator.vertexCount = b1;
        IntList indices = (IntList) triangulator.indices;
        // Clipping removes entries from this index list, not from path.
        indices.size = 0;
        indices.ensureCapacity(b1);

        ObjectList c = (ObjectList) triangulator.vertices;
        ordered:
        {
            if (b1 > 2) {
                int i1 = b1 - 1;
                int i2 = 0;
                // Sums the shoelace cross terms x_i*y_(i+1) - x_(i+1)*y_i over consecutive pairs;
                // the closing pair of last and first is added in the test below, giving twice the
                // signed area.
                float f = 0.0F;

                while (i2 < i1) {
                    float a = ((Point) c.get(i2)).positionX;
                    float b3 = ((Point) c.get(i2)).positionY;
                    i2++;
                    float a1 = ((Point) c.get(i2)).positionX;
                    f += a * ((Point) c.get(i2)).positionY - a1 * b3;
                }

                float a = ((Point) c.get(i1)).positionX;
                float b3 = ((Point) c.get(i1)).positionY;
                float a1 = ((Point) c.get(0)).positionX;
                // A negative area keeps the vertex order, and any other result reverses it.
                // Example: the square (0,0),(1,0),(1,1),(0,1) sums to 0+1+1+0 = 2, so the indices
                // become 3,2,1,0.
                if (a * ((Point) c.get(0)).positionY + f - a1 * b3 < 0.0F) {
                    for (int i3 = 0; i3 < b1; ++i3) {
                        indices.add(i3);
                    }
                    break ordered;
                }
            }

            int i1 = b1 - 1;

            for (int i2 = 0; i2 < b1; ++i2) {
                indices.add(i1 - i2);
            }
        }

        d.size = 0;
        d.ensureCapacity(b1);

        for (int i1 = 0; i1 < b1; ++i1) {
            // Every vertex is classified once here; after that, only the two neighbours of a
            // clipped vertex are classified again.
            d.add(triangulator.classifyVertex(i1));
        }

        w.clear();
        b1 -= 2;
        int[] a = MathUtils.table;
        // n vertices give n-2 triangles of three points each, so 5 vertices reserve 9 slots.
        int i1 = (b1 <= 0 ? 0 : b1) * 3;
        // The value is negative only when the product overflows int; the guard then reports it and
        // the build returns null.
        if (i1 < 0) {
            Failures.illegalArgument(Formatter.prefixed(i1, "additionalCapacity must be >= 0: "));
            return null;
        }
        int b3 = w.size;
        int i2 = i1 + b3;
        if (i2 > w.items.length) {
            if (8 >= i2) {
                i2 = 8;
            }
            // The new size is the largest of the needed size, 8, and 1.75 times the current size.
            int i3 = (int) (b3 * 1.75F);
            w.resize(i2 < i3 ? i3 : i2);
        }

        while (triangulator.vertexCount > 3) {
            int i3 = 0;
            search:
            while (true) {
                if (i3 < triangulator.vertexCount) {
                    // A vertex classified -1 is never taken as an ear tip.
                    if (d.get(i3) != -1) {
                        int i4 = (i3 == 0 ? triangulator.vertexCount : i3) - 1;
                        int i5 = (i3 + 1) % triangulator.vertexCount;
                        Point j = (Point) triangulator.vertices.get(indices.get(i4));
                        Point j1 = (Point) triangulator.vertices.get(indices.get(i3));
                        Point j2 = (Point) triangulator.vertices.get(indices.get(i5));
                        int i6 = i5 + 1;

                        scan:
                        while (true) {
                            while (true) {
                                i6 %= triangulator.vertexCount;
                                // Coming back round to the previous vertex without a rejection
                                // means the tip at i3 is an ear.
                                if (i6 == i4) {
                                    break search;
                                }

                                // Vertices classified 1 are skipped; any other vertex with all
                                // three orientation values >= 0 rejects this candidate.
                                if (d.get(i6) != 1) {
                                    Point j3 = (Point) triangulator.vertices.get(indices.get(i6));
                                    if (ConvexHullBuilder.orientation(j2, j, j3) >= 0
                                            && ConvexHullBuilder.orientation(j, j1, j3) >= 0
                                            && ConvexHullBuilder.orientation(j1, j2, j3) >= 0) {
                                        break scan;
                                    }
                                }

                                ++i6;
                            }
                        }
                    }

                    ++i3;
                    continue;
                }

                // When no ear is found, the first vertex not classified -1 is clipped anyway, or
                // vertex 0 if all are -1, so every pass removes one vertex.
                i3 = 0;

                while (true) {
                    if (i3 < triangulator.vertexCount) {
                        if (d.get(i3) == -1) {
                            ++i3;
                            continue;
                        }
                    } else {
                        i3 = 0;
                    }
                    break;
                }
                break;
            }

            // The triangle is previous, tip and next, wrapping round at both ends of the index
            // list.
            w.add((Point) triangulator.vertices.get(indices.get((i3 == 0 ? triangulator.vertexCount : i3) - 1)));
            w.add((Point) triangulator.vertices.get(indices.get(i3)));
            w.add((Point) triangulator.vertices.get(indices.get((i3 + 1) % triangulator.vertexCount)));

            indices.removeAt(i3);
            d.removeAt(i3);
            int i4 = triangulator.vertexCount - 1;
            triangulator.vertexCount = i4;
            // After removal the old next vertex sits in slot i3 and i5 is the previous one.
            // Example: with 4 vertices, clipping slot 3 leaves a count of 3, sets i5 to 2 and
            // wraps i3 to 0.
            int i5 = (i3 == 0 ? i4 : i3) - 1;
            if (i3 == i4) {
                i3 = 0;
            }

            d.set(i5, triangulator.classifyVertex(i5));
            d.set(i3, triangulator.classifyVertex(i3));
        }

        // The last three vertices form the final triangle; with exactly 3 input vertices it is the
        // only one.
        if (triangulator.vertexCount == 3) {
            w.add((Point) triangulator.vertices.get(indices.get(0)));
            w.add((Point) triangulator.vertices.get(indices.get(1)));
            w.add((Point) triangulator.vertices.get(indices.get(2)));
        }

        DataHolder[] result = new DataHolder[w.size / 3];

        for (int i = 0; i < w.size; i += 3) {
            // Each consecutive triple in the triangle list becomes one DataHolder.
            result[i / 3] = new DataHolder(
                    (Point) w.get(i), (Point) w.get(i + 1), (Point) w.get(i + 2), (byte) 17);
        }

        return new BezierPath(result);
    }
}
