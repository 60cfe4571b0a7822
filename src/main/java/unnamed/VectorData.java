package unnamed;

/**
 * Named vector shapes read from a JSON file of paths (CallbackTask2 kind 13): the closed shapes of
 * each path form one group under the path's name. The statistics maps draw every group scaled to
 * the target size and tinted by the value of the series of the same name (ScaledFrameRenderer).
 */
public final class VectorData {
    /** The shape group (a CompositeNode) of each path, by name. */
    public final ProbingObjectMap paths;

    public VectorData(int capacity) {
        this.paths = new ProbingObjectMap(capacity);
    }

    /** The left edge of the shapes together; 0 when there are none. */
    public final float getMinX() {
        boolean found = false;
        float min = 0.0F;
        Object[] groups = this.paths.values;
        for (int i = 0; i < groups.length; i++) {
            if (groups[i] != null) {
                float x = ((AbstractLayoutSpec) groups[i]).getMinX();
                if (!found || x < min) {
                    min = x;
                }
                found = true;
            }
        }
        return min;
    }

    /** The top edge of the shapes together; 0 when there are none. */
    public final float getMinY() {
        boolean found = false;
        float min = 0.0F;
        Object[] groups = this.paths.values;
        for (int i = 0; i < groups.length; i++) {
            if (groups[i] != null) {
                float y = ((AbstractLayoutSpec) groups[i]).getMinY();
                if (!found || y < min) {
                    min = y;
                }
                found = true;
            }
        }
        return min;
    }

    /** The width of the bounds of all shapes; 0 when there are none. */
    public final float getWidth() {
        boolean found = false;
        float max = 0.0F;
        Object[] groups = this.paths.values;
        for (int i = 0; i < groups.length; i++) {
            if (groups[i] != null) {
                AbstractLayoutSpec group = (AbstractLayoutSpec) groups[i];
                float right = group.getMinX() + group.getWidth();
                if (!found || right > max) {
                    max = right;
                }
                found = true;
            }
        }
        return found ? max - this.getMinX() : 0.0F;
    }

    /** The height of the bounds of all shapes; 0 when there are none. */
    public final float getHeight() {
        boolean found = false;
        float max = 0.0F;
        Object[] groups = this.paths.values;
        for (int i = 0; i < groups.length; i++) {
            if (groups[i] != null) {
                AbstractLayoutSpec group = (AbstractLayoutSpec) groups[i];
                float bottom = group.getMinY() + group.getHeight();
                if (!found || bottom > max) {
                    max = bottom;
                }
                found = true;
            }
        }
        return found ? max - this.getMinY() : 0.0F;
    }
}
