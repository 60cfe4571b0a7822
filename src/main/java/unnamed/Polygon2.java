package unnamed;

/**
 * Indexed source of items; index ranges from 0 to getItemCount minus 1.
 */
public abstract class Polygon2 extends AppHelpers {
    public abstract DataHolder getItem(int index);

    public abstract int getItemCount();
}
