package unnamed;

/**
 * First entry of every non-root menu node: it is titled with the parent node's title, and activating
 * it returns the menu to that parent. It takes icon 0 of the menu skin (Quit has 1).
 */
public final class BackLink extends TabButton {
	public final MenuNode node;

	public BackLink(MenuNode node) {
		super(node.parent.text, -986896, false, 0);
		this.node = node;
	}

	@Override
	public final void activate() {
		node.forwardToParent(node.parent);
	}
}
