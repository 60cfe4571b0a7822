package unnamed;

public final class GroupNode extends AppHelpers {

    @Override
    public float getOuterHeight() {
        // -Float.MAX_VALUE is the most negative finite float. With no
        // children this returns it.
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < this.children.order.size; ++i) {
            AppHelpers child = (AnimationFrame)this.children.valueAt(i);
            if (max < child.getOuterHeight()) {
                max = child.getOuterHeight();
            }
        }
        return max;
    }

    @Override
    public float getOuterWidth() {
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < this.children.order.size; ++i) {
            AppHelpers child = (AnimationFrame)this.children.valueAt(i);
            if (max < child.getOuterWidth()) {
                max = child.getOuterWidth();
            }
        }
        return max;
    }

    @Override
    public float getInsetHeight() {
        // With no children this returns Float.MAX_VALUE.
        float min = Float.MAX_VALUE;
        for (int i = 0; i < this.children.order.size; ++i) {
            AppHelpers child = (AnimationFrame)this.children.valueAt(i);
            if (min > child.getInsetHeight()) {
                min = child.getInsetHeight();
            }
        }
        return min;
    }

    @Override
    public float getInsetWidth() {
        float min = Float.MAX_VALUE;
        for (int i = 0; i < this.children.order.size; ++i) {
            AppHelpers child = (AnimationFrame)this.children.valueAt(i);
            if (min > child.getInsetWidth()) {
                min = child.getInsetWidth();
            }
        }
        return min;
    }

    /** The group's extent: from the smallest inset to the largest outer edge of its children. */
    public final float getWidth() {
        return this.getContentWidth();
    }

    public final float getHeight() {
        return this.getContentHeight();
    }

    /** Where the group's extent starts, which a renderer translates by to draw it from the origin. */
    public final float getMinX() {
        return this.getInsetWidth();
    }

    public final float getMinY() {
        return this.getInsetHeight();
    }

    public GroupNode(int initialCapacity) {
        this.children = new KeyedSortedCollection(initialCapacity, (byte) 1);
    }

    public final KeyedSortedCollection children;

}
