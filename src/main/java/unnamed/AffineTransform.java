/*
 * A 3x3 float matrix, stored row by row in fields m<row><col>, that maps 2D points taken as column
 * vectors (x, y, 1). multiply, translate and scale all post-multiply (this = this × M), so the
 * newest operation acts on a point first and the older ones after it. The identity flag picks a
 * fast path that ignores the bottom row. Within this class, the constructor sets the flag, set
 * copies it, multiply keeps it only when both matrices have it, and setFromQuad clears it. get
 * returns a fresh copy through Supplier22.
 */
package unnamed;

/**
 * A 3x3 transformation matrix.
 */
public final class AffineTransform implements Supplier22 {

    // true while the matrix needs no perspective division
    public boolean identity;
    /**
     * Row 0 gives x', row 1 gives y'. m02 and m12 form the translation column.
     */
    public float m00;
    public float m01;
    public float m02;
    public float m10;
    public float m11;
    public float m12;
    /**
     * The bottom row produces the homogeneous w. It is read only while identity is false.
     */
    public float m20;
    public float m21;
    public float m22;
    public AffineTransform cachedInverse;

    /**
     * Starts as the unit matrix with the flag set, so transformPoint leaves points unchanged.
     */
    public AffineTransform() {
        identity = true;
        m00 = 1.0F;
        m01 = 0.0F;
        m02 = 0.0F;
        m10 = 0.0F;
        m11 = 1.0F;
        m12 = 0.0F;
        m20 = 0.0F;
        m21 = 0.0F;
        m22 = 1.0F;
    }

    // leaves every field at its default value
    public AffineTransform(int noInit) {
    }

    @Override
    public final Object get() {
        // Copies the fields into locals and fills a matrix built by the no-init constructor. Every
        // copied field is assigned explicitly, and cachedInverse stays null in the copy.
        boolean identityCopy = this.identity;
        float c00 = this.m00;
        float c01 = this.m01;
        float c02 = this.m02;
        float c10 = this.m10;
        float c11 = this.m11;
        float c12 = this.m12;
        float c20 = this.m20;
        float c21 = this.m21;
        float c22 = this.m22;
        AffineTransform copy = new AffineTransform(0);
        copy.identity = identityCopy;
        copy.m00 = c00;
        copy.m01 = c01;
        copy.m02 = c02;
        copy.m10 = c10;
        copy.m11 = c11;
        copy.m12 = c12;
        copy.m20 = c20;
        copy.m21 = c21;
        copy.m22 = c22;
        return copy;
    }

    /**
     * Computes this = this × other. Example: this translates by (5, 0) and other scales by 2, so
     * point (1, 0) is scaled to (2, 0) and then moved to (7, 0), since m00 = 2 and m02 = 5.
     */
    public final void multiply(AffineTransform other) {
        // The fast path survives only if both matrices qualify.
        identity &= other.identity;
        // The other matrix is read into locals before any write, so multiplying a matrix by itself
        // still uses its old values.
        float o00 = other.m00;
        float o01 = other.m01;
        float o02 = other.m02;
        float o10 = other.m10;
        float o11 = other.m11;
        float o12 = other.m12;
        float o20 = other.m20;
        float o21 = other.m21;
        float o22 = other.m22;

        // Each new entry needs the old row, so the old rows are saved before being overwritten.
        float t00 = m00;
        float t01 = m01;
        float t02 = m02;

        float t10 = m10;
        float t11 = m11;
        float t12 = m12;

        float t20 = m20;
        float t21 = m21;
        float t22 = m22;

        m00 = t00 * o00 + t01 * o10 + t02 * o20;
        m01 = t00 * o01 + t01 * o11 + t02 * o21;
        m02 = t00 * o02 + t01 * o12 + t02 * o22;

        m10 = t10 * o00 + t11 * o10 + t12 * o20;
        m11 = t10 * o01 + t11 * o11 + t12 * o21;
        m12 = t10 * o02 + t11 * o12 + t12 * o22;

        m20 = t20 * o00 + t21 * o10 + t22 * o20;
        m21 = t20 * o01 + t21 * o11 + t22 * o21;
        m22 = t20 * o02 + t21 * o12 + t22 * o22;
    }

    public final void transformPoint(Point p) {
        // Treats w as 1 and skips the division.
        if (identity) {
            // Both results are computed before positionX is written, so y1 still sees the original
            // x.
            float x1 = m00 * p.positionX + m01 * p.positionY + m02;
            float y1 = m10 * p.positionX + m11 * p.positionY + m12;
            p.positionX = x1;
            p.positionY = y1;
        } else {
            float x = p.positionX;
            float y = p.positionY;

            float x1 = m00 * x + m01 * y + m02;
            float y1 = m10 * x + m11 * y + m12;
            // A w of 0 gives infinite or NaN coordinates under float division.
            float w = m20 * x + m21 * y + m22;

            p.positionX = x1 / w;
            p.positionY = y1 / w;
        }
    }

    /**
     * Post-multiplies by [1 0 x; 0 1 y; 0 0 1], so a point is moved by (x, y) before the existing
     * transform applies. The fast path touches only the translation column, because this product
     * leaves the linear part unchanged.
     */
    public final void translate(float x, float y) {
        if (identity) {
            m02 = Formatter.mulAdd(m01, y, m00 * x, m02);
            m12 = Formatter.mulAdd(m11, y, m10 * x, m12);
        } else {
            float t00 = m00;
            float t01 = m01;
            float t02 = m02;

            float t10 = m10;
            float t11 = m11;
            float t12 = m12;

            float t20 = m20;
            float t21 = m21;
            float t22 = m22;

            // These locals are the first two rows of the translation matrix. Its bottom row (0, 0,
            // 1) appears as literals below.
            float o00 = 1;
            float o01 = 0;
            float o03 = x;

            float o10 = 0;
            float o11 = 1;
            float o13 = y;

            m00 = t00 * o00 + t01 * o10 + t02 * 0.0F;
            m01 = t00 * o01 + t01 * o11 + t02 * 0.0F;
            // Example: with m00 = 2, m01 = 0 and x = 3, the translation grows by 6 plus the old
            // m02.
            m02 = t00 * o03 + t01 * o13 + t02 * 1.0F;

            m10 = t10 * o00 + t11 * o10 + t12 * 0.0F;
            m11 = t10 * o01 + t11 * o11 + t12 * 0.0F;
            m12 = t10 * o03 + t11 * o13 + t12 * 1.0F;

            m20 = t20 * o00 + t21 * o10 + t22 * 0.0F;
            m21 = t20 * o01 + t21 * o11 + t22 * 0.0F;
            m22 = t20 * o03 + t21 * o13 + t22 * 1.0F;
        }
    }

    /**
     * Post-multiplies by diag(x, y, 1): column 0 is scaled by x, column 1 by y, and the
     * translation column is kept. A factor of 0 makes the matrix singular.
     */
    public final void scale(float x, float y) {
        if (identity) {
            m00 *= x;
            m01 *= y;

            m10 *= x;
            m11 *= y;
        } else {
            float t00 = m00;
            float t01 = m01;
            float t02 = m02;

            float t10 = m10;
            float t11 = m11;
            float t12 = m12;

            float t20 = m20;
            float t21 = m21;
            float t22 = m22;

            float o00 = x;
            float o01 = 0;

            float o10 = 0;
            float o11 = y;

            m00 = t00 * o00 + t01 * o10 + t02 * 0.0F;
            m01 = t00 * o01 + t01 * o11 + t02 * 0.0F;
            // The third column of a scale matrix is (0, 0, 1), so this column stays as it was.
            m02 = t00 * 0 + t01 * 0 + t02 * 1;

            m10 = t10 * o00 + t11 * o10 + t12 * 0.0F;
            m11 = t10 * o01 + t11 * o11 + t12 * 0.0F;
            m12 = t10 * 0 + t11 * 0 + t12 * 1;

            m20 = t20 * o00 + t21 * o10 + t22 * 0.0F;
            m21 = t20 * o01 + t21 * o11 + t22 * 0.0F;
            m22 = t20 * 0 + t21 * 0 + t22 * 1;
        }
    }

    /**
     * Overwrites all nine entries and the flag. cachedInverse is left as it is.
     */
    public final void set(AffineTransform other) {
        identity = other.identity;

        m00 = other.m00;
        m01 = other.m01;
        m02 = other.m02;

        m10 = other.m10;
        m11 = other.m11;
        m12 = other.m12;

        m20 = other.m20;
        m21 = other.m21;
        m22 = other.m22;
    }

    // maps the unit square onto the quad (x0, y0), (x1, y1), (x2, y2), (x3, y3)
    public final void setFromQuad(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        // Cleared even on the parallelogram path. There the bottom row becomes (0, 0, 1), so
        // transformPoint divides by w = 1.
        identity = false;

        // Both sums are zero when x0 + x2 == x1 + x3 and likewise for y, meaning a parallelogram.
        // Unit corners (0,0), (1,0), (1,1), (0,1) then map to points 0 to 3. Example: (0,0),
        // (2,0), (2,1), (0,1) gives m00 = 2 and m11 = 1, with no translation.
        final float sx = x0 - x1 + x2 - x3;
        final float sy = y0 - y1 + y2 - y3;

        if (sx == 0.0F && sy == 0.0F) {
            m00 = x1 - x0;
            m01 = x2 - x1;
            m02 = x0;

            m10 = y1 - y0;
            m11 = y2 - y1;
            m12 = y0;

            m20 = 0.0F;
            m21 = 0.0F;
        } else {
            // Projective case: a13 and a23 solve a 2x2 system by Cramer's rule. If dx1 * dy2
            // equals dx2 * dy1, the determinant is 0 and invDet becomes infinite.
            final float dx1 = x1 - x2;
            final float dy1 = y1 - y2;
            final float dx2 = x3 - x2;
            final float dy2 = y3 - y2;
            final float invDet = 1.0F / (dx1 * dy2 - dx2 * dy1);
            final float a13 = (dy2 * sx - dx2 * sy) * invDet;
            m20 = a13;
            final float a23 = (dx1 * sy - sx * dy1) * invDet;
            m21 = a23;

            // Each column is the edge toward corner 1 (column 0) or corner 3 (column 1), scaled to
            // fit the bottom-row terms.
            m00 = x1 * a13 + (x1 - x0);
            m01 = x3 * a23 + (x3 - x0);
            m02 = x0;

            m10 = a13 * y1 + (y1 - y0);
            m11 = a23 * y3 + (y3 - y0);
            m12 = y0;
        }

        // Both branches leave the matrix normalised with m22 = 1.
        m22 = 1.0F;
    }

    @Override
    public final String toString() {
        // Three bracketed rows, separated by newlines.
        return "[" + m00 + ", " + m01 + ", " + m02 + "]\n" + "[" + m10 + ", " + m11 + ", " + m12 + "]\n" + "[" + m20 + ", " + m21 + ", " + m22 + "]";
    }
}
