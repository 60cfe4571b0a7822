package unnamed;

/**
 * A cell of a world's terrain, where a piece is placed; climate is the cell's own weather state,
 * which the world preparation (AppHelpers.prepareWorld) recomputes from the terrain's climate.
 */
public final class Cell {
	public CellClimate climate;
}
