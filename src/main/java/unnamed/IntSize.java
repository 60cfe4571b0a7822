/*
 * A mutable pair of int width and height, compared, hashed and printed by those two values, for
 * example as 640x480; create builds one and get returns a fresh copy.
 */
package unnamed;

public final class IntSize implements Supplier22 {

    public int width;
    public int height;

    public static IntSize create(int width, int height) {
        IntSize size = new IntSize();
        size.width = width;
        size.height = height;
        return size;
    }

    @Override
    public final Object get() {
        // A new instance on each call, so changing the copy leaves this one alone;
        // ObjectSerializer.copy takes this path instead of serializing.
        return create(this.width, this.height);
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null && other instanceof IntSize) {
            IntSize size = (IntSize)other;
            int otherWidth = size.width;
            int otherHeight = size.height;
            return otherWidth == this.width && otherHeight == this.height;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int w = this.width;
        int h = this.height;
        return GameUtils.hashPair(w, h);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int w = this.width;
        builder.append(w);
        builder.append("x");
        int h = this.height;
        builder.append(h);
        return builder.toString();
    }
}
