package unnamed;

/**
 * The terrain of a world as the world preparation (AppHelpers.prepareWorld) reads it: the
 * world's climate and its cells, whose own climate is recomputed from it. Not the ground tile
 * kind (Terrain).
 */
public final class WorldTerrain {
    public Climate climate;
    public final ObjectList cells = new ObjectList();

    public final int getCellCount() {
        return cells.size;
    }

    public final Cell getCell(int index) {
        return (Cell) cells.get(index);
    }
}
