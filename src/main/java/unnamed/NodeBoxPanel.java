package unnamed;

/**
 * The box of a menu node's own buttons in MainMenuState: a column (a row when horizontal) that
 * keeps the node it was built for.
 */
public final class NodeBoxPanel extends BoxLayoutPanel {
	public final MenuNode node;
	public final byte kind;

	public NodeBoxPanel(MenuNode node, byte kind, boolean horizontal) {
		super(horizontal ? Orientation.HORIZONTAL : Orientation.VERTICAL);
		this.node = node;
		this.kind = kind;
	}
}
