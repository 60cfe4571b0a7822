/*
 * Static helpers fill rectangles and rounded tiles on a canvas with a paint colour. drawRect
 * reuses one of four polygon meshes, picked by size, and moves it to the requested bounds;
 * drawTile and drawShadow reuse the single shared unitRect, resetting its bounds on each call.
 */
package unnamed;

public abstract class RectRenderer {

    /**
     * One lazily created mesh per size bucket, indexed 0 to 3 by getCachedMesh.
     */
    public static final PolygonShape[] bucketCache = new PolygonShape[4];
    public static final RoundRectPath unitRect = RoundRectPath.create4(
            10,
            0.0f, 0.0f,
            1.0f, 1.0f,
            1.0f
    );

    static {
        final RoundRectPath ignored = RoundRectPath.create4(
                1,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f
        );
    }

    public static void drawRect(Canvas3 canvas,
                         float x, float y,
                         float width, float height,
                         int paintColor) {
        PolygonShape cached = getCachedMesh(width, height);
        cached.setEllipse(x, y, width, height);
        canvas.drawPaintRun(cached, paintColor);
    }

    public static void drawTile(DrawSurface canvas, float x, float y,
                         float width, float height,
                         float radius, int paintColor) {
        RoundRectPath rect = unitRect;
        rect.updateBounds(x, y, width, height, radius);
        canvas.drawPaintRun(rect, paintColor);
    }

    /** A shadow is a rounded tile in a translucent colour, drawn under what follows. */
    public static void drawShadow(DrawSurface canvas, float x, float y,
                         int width, int height,
                         float radius, int shadowColor) {
        drawTile(canvas, x, y, width, height, radius, shadowColor);
    }

    public static PolygonShape getCachedMesh(float width, float height) {
        float roundedWidth = MathUtil.roundUp(width);
        float roundedHeight = MathUtil.roundUp(height);

        int bucketIndex;
        // Buckets by rounded width plus height: below 128 is 0, below 256 is 1, below 512 is 2,
        // otherwise 3. Example: 100 by 100 sums to 200, bucket 1.
        if (roundedWidth + roundedHeight < 128.0f) {
            bucketIndex = 0;
        } else if (roundedWidth + roundedHeight < 256.0f) {
            bucketIndex = 1;
        } else if (roundedWidth + roundedHeight < 512.0f) {
            bucketIndex = 2;
        } else {
            bucketIndex = 3;
        }

        PolygonShape mesh = bucketCache[bucketIndex];
        if (mesh == null) {
            // The mesh is built at unit size with (bucketIndex + 1) << 4 points, so 16, 32, 48 or
            // 64, and then stays in the cache.
            mesh = PolygonShape.createRegular(
                    0.0f, 0.0f, 1.0f, 1.0f
                    , (bucketIndex + 1) << 4
            );
            bucketCache[bucketIndex] = mesh;
        }
        return mesh;
    }
}
