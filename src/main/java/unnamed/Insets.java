package unnamed;

/**
 * Fixed screen-edge insets in pixels, as DisplayController scales them from the insets provider;
 * SafeArea.EMPTY is the all-zero one.
 */
public final class Insets implements SafeArea {
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    public Insets(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public int getLeft() {
        return this.left;
    }

    @Override
    public int getRight() {
        return this.right;
    }

    @Override
    public int getTop() {
        return this.top;
    }

    @Override
    public int getBottom() {
        return this.bottom;
    }

    @Override
    public String toString() {
        return this.left + ", " + this.right + ", " + this.top + ", " + this.bottom;
    }
}
