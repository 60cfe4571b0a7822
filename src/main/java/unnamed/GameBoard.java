package unnamed;

/** A board of game nodes: rootNode holds the board's selection state; refresh redraws the board. */
public abstract class GameBoard {
  public BoardItem rootNode;

  public abstract void refresh();
}
