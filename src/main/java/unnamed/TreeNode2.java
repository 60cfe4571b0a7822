/*
 * Coins screen node whose content is a BoardWidget built with kind 5 and bound to this node. It
 * also carries grid, depth, model and selection fields, along with a shared type factory of code
 * 16.
 */
package unnamed;

public final class TreeNode2 extends CoinsScreenBase {
  public static final ComponentFactory3 TYPE_INFO = new ComponentFactory3((byte) 16);
  public int[][] grid;
  public int offset = 0;
  public int depth;
  public TreeModel model;
  public TransitionType selection = null;
  public final BoardWidget rootNode = new BoardWidget(this, (byte) 5);

  public TreeNode2(IconLinkResolver resolver) {
    super(resolver, (byte) 9);
  }

  @Override
  public final Content getContent() {
    return this.rootNode;
  }
}
