/*
 * Mutable integer rectangle with value equality over all four fields; get returns a new copy that
 * can change without affecting this one.
 */
package unnamed;

public final class Rect2 implements Supplier22 {
    public int x;
    public int y;
    public int width;
    public int height;

    @Override
    public final Object get() {
        Rect2 copy = new Rect2();
        copy.x = this.x;
        copy.y = this.y;
        copy.width = this.width;
        copy.height = this.height;
        return copy;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null)
            return false;
        if (o instanceof Rect2) {
            Rect2 other = (Rect2) o;
            int xB = other.x;
            int yB = other.y;
            int wB = other.width;
            int hB = other.height;
            if (xB == this.x && yB == this.y && wB == this.width && hB == this.height)
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Packs x with y, and width with height, into two ints and XORs them. For example, 1,2,3,4
        // gives 0x10002 ^ 0x30004 = 0x20006.
        return (this.x << 16 | this.y) ^ (this.width << 16 | this.height);
    }

    @Override
    public final String toString() {
        // Produces x,y,width,height with no spaces, for example "1,2,3,4".
        return this.x + "," + this.y + "," + this.width + "," + this.height;
    }
}
