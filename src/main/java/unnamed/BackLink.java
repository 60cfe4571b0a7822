package unnamed;

/**
 * First entry of every non-root menu node: activating it returns the menu to the node's parent.
 * It takes icon 0 of the menu skin (Quit has 1).
 */
public final class BackLink extends TabButton {
	public final MenuNode node;

	public BackLink(MenuNode node) {
		super("Back[i18n]: Back", -986896, false, 0);
		this.node = node;
	}

	@Override
	public final void activate() {
		node.forwardToParent(node.parent);
	}
}
