package unnamed;

/**
 * How a piece of a world sits on a cell, as the world preparation (AppHelpers.prepareWorld) asks
 * it: a fixed piece stays; any other piece gives up its placement and is placed on that cell again
 * when it can be, or is removed from the world.
 */
public interface PieceBehavior {
    boolean isFixed();

    /** The cell the piece was placed on; null when it has none. */
    Cell getPlacement();

    void clearPlacement();

    boolean canPlace(World world, Cell cell);

    void place(World world, Cell cell);
}
