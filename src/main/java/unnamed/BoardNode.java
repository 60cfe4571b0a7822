package unnamed;

/** The root of a GameBoard: its state selects a game node and applies the selection. */
public interface BoardNode extends BoardItem {
  State getState();

  /** The selection state of the board. */
  interface State {
    void select(GameNode node);

    void apply();
  }
}
