/*
 * Holds a path as an array of segments, each a DataHolder of three Points, plus bounds kept in
 * four fields. get() gives an independent copy with new Points for every segment and the same
 * bounds values, while an empty path returns itself.
 */
package unnamed;

public final class BezierPath extends Polygon2 implements Supplier22
{
    /**
     * Has no segments, so get() returns this same object.
     */
    public static final BezierPath EMPTY = new BezierPath();

    public float minX;
    public float minY;
    public float maxX;
    public float maxY;

    /**
     * The constructor stores the caller's array as is.
     */
    public final DataHolder[] segments;

    public @Override Object get()
    {
        // Each segment's owner, primary and secondary must be a Point, or the casts below throw
        // ClassCastException.
        DataHolder[] segments = this.segments;
        if (segments.length > 0)
        {
            DataHolder[] segmentsCopy = new DataHolder[segments.length];
            for (int s = 0; s < segments.length; s++)
            {
                DataHolder segment = segments[s];
                segmentsCopy[s] = new DataHolder(
                    new Point(((Point) segment .owner). positionX, ((Point) segment .owner). positionY),
                    new Point(((Point) segment .primary). positionX, ((Point) segment .primary). positionY),
                    new Point(((Point) segment .secondary). positionX, ((Point) segment .secondary). positionY),
                    (byte) 17);
            }
            BezierPath copy = new BezierPath(segmentsCopy);
            // Bounds are copied from the fields, not recomputed from the new points.
            copy . setBounds(minX, minY, maxX, maxY);
            return copy;
        }
        return this;
    }

    public @Override int getItemCount() { return segments.length; }
    public @Override DataHolder getItem(int segmentIndex) { return segments[segmentIndex]; }

    public @Override float getMinX() { return minX; }
    public @Override float getMinY() { return minY; }
    public @Override float getMaxX() { return maxX; }
    public @Override float getMaxY() { return maxY; }

    /**
     * Sets the four bounds with no check that each min is at most its max.
     */
    public void setBounds(float minX, float minY, float maxX, float maxY)
    {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    public BezierPath(DataHolder... segments)
    {
        this.segments = segments;
    }
}
