package unnamed;

/**
 * A container of equal cells laid out left to right and wrapped into rows, as the unit panel shows
 * its combat types.
 */
public abstract class GridContainer extends FlowLayoutBase {

    /** Adds one cell after the others. */
    public final void addCell(Content cell) {
        add(cell);
    }
}
