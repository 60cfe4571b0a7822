package unnamed;

/**
 * Posted by a main-menu entry; kind 0, the Multiplayer entry, opens the Multiplayer menu node
 * (MenuScreen kind 9) under the entry's menu.
 */
public final class MenuItemTask implements Runnable, TimeGate {
	public final MainMenuItem item;
	public final byte kind;

	public MenuItemTask(MainMenuItem item, byte kind) {
		this.item = item;
		this.kind = kind;
	}

	/** Run once on the main thread when the platform takes the posted task. */
	@Override
	public final long tryConsume(long time) {
		run();
		return -1L;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				MenuScreen parent = this.item.parent;
				parent.forwardToParent(new MenuScreen(parent, (byte) 9));
				break;
			default:
				throw new IllegalStateException("MenuItemTask kind not implemented: " + this.kind);
		}
	}
}
