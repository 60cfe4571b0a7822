/*
 * The job's mode decides what execute does. Mode 0 closes the bubble, selects the bubble's target
 * game node in the board root's state, applies that state, plays the select sound and refreshes
 * the board. Any other mode closes the bubble and resets the item list.
 */
package unnamed;

public final class ConfigPanelAction extends BaseJob {
  public final Bubble2 node;
  public final ItemList listItems;
  public final byte mode;

  public ConfigPanelAction(Bubble2 node, ItemList listItems, byte mode) {
    super();
    this.mode = mode;
    this.listItems = listItems;
    this.node = node;
  }

  @Override
  public final void execute() {
    switch (this.mode) {
      case 0:
        this.node.close();
        GameNode gameNode = (GameNode) this.node.target;
        GameBoard board = this.listItems.board;
        BoardItem root = board.rootNode;
        ((BoardNode) root).getState().select(gameNode);
        ((BoardNode) root).getState().apply();
        AppHelper.get().play(AppMusic.SELECT);
        board.refresh();
        break;
      default:
        this.node.close();
        this.listItems.reset();
        break;
    }
  }
}
