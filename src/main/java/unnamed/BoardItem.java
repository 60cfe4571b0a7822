package unnamed;

/** An item of a GameBoard; the board's root is a BoardNode. */
public interface BoardItem {
}
