package unnamed;

/**
 * Told which cell of a grid picker was chosen: the grid value under the pointer, never 0 (0 marks
 * an empty cell).
 */
public interface TreeModel {
    void onSelected(int value);
}
