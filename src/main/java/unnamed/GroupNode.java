package unnamed;

public final class GroupNode extends AppHelpers {

    @Override
    public float getOuterHeight() {
        // Float.MIN_VALUE is the smallest positive float, not the most negative one. With no
        // children this returns it, and negative child sizes never win.
        float max = Float.MIN_VALUE;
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
        float max = Float.MIN_VALUE;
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

    public GroupNode(int initialCapacity) {
        this.children = new KeyedSortedCollection(initialCapacity, (byte) 1);
    }

    public final KeyedSortedCollection children;

}
