package unnamed;

/**
 * The content of the cell grid screen (DualLayerView kind 1): a grid of equal cells, laid out left
 * to right and wrapped into rows (GridContainer), made with the look that GameUtils2.createCells
 * gives and kept with the screen that shows it.
 */
public final class CellLayer extends GridContainer {
    /** The screen the grid is the content of. */
    public final DualLayerView owner;
    /** The look the grid was made with. */
    public final ThemeFactory style;

    public CellLayer(DualLayerView owner, ThemeFactory style) {
        super();
        this.owner = owner;
        this.style = style;
    }
}
