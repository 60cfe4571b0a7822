package unnamed;

/**
 * Indexed source of items; index ranges from 0 to getItemCount minus 1.
 */
public abstract class Polygon2 extends AppHelpers {
    public abstract DataHolder getItem(int index);

    public abstract int getItemCount();

    /** The bounds of the triangles. */
    public abstract float getMinX();

    public abstract float getMinY();

    public abstract float getMaxX();

    public abstract float getMaxY();

    /** The item at index, under the name the sequences use. */
    public final DataHolder getNodeAt(int index) {
        return getItem(index);
    }

    public final int getCount() {
        return getItemCount();
    }

    /** The layout sizes read the bounds as Polygon3 keeps them: outer height is max x. */
    @Override
    public final float getOuterHeight() {
        return getMaxX();
    }

    @Override
    public final float getOuterWidth() {
        return getMaxY();
    }

    @Override
    public final float getInsetHeight() {
        return getMinX();
    }

    @Override
    public final float getInsetWidth() {
        return getMinY();
    }
}
