package unnamed;

public final class DeferredTask implements CloseListener {

	public final MatchmakingScreen target;
	public final byte mode;

	/**
	 * The objects that the other kinds work on, in constructor order. Kind 14 (a help document's
	 * "Jump to Topic" box): the topic nodes in selector order, the selector, the scroll view and the
	 * text box that the topics stand in.
	 */
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;

	@Override
	public final void onClose() {
		// Mode 0 checks the peer list, any other mode the clan list; a negative lobby means
		// nothing is selected.
		MatchmakingScreen target = this.target;
		switch (mode) {
			case 14: {
				// Scrolls the box to the top of the chosen topic, the offset that the text layout
				// measures for that node.
				ObjectList topics = (ObjectList) first;
				int index = ((SelectBox) second).selectedIndex;
				if (index < 0 || index >= topics.size) {
					break;
				}
				int[] offset = new int[1];
				((TextBlockView) ((LinkBox) fourth).layoutRoot).findLinkAt(0, 0, (LabelFormatter2) topics.get(index), offset);
				((ScrollBar) third).scrollTo(offset[0]);
				break;
			}
			case 0:
				if (target.peerList.selectedIndex >= 0) target.joinSelected();
				break;
			default:
				if (target.clanList.selectedIndex >= 0) target.joinSelected();
				break;
		}
	}

	public DeferredTask(MatchmakingScreen target, byte mode) {
		this.mode = mode;
		this.target = target;
		this.first = null;
		this.second = null;
		this.third = null;
		this.fourth = null;
	}

	/**
	 * The same four objects without the unused flag, as the nation screen builds its kind 7 task
	 * (the screen, the game, the map's property controller and the button handler).
	 */
	public DeferredTask(Object first, Object second, Object third, Object fourth, byte mode) {
		this(first, second, third, fourth, mode, false);
	}

	/** The boolean is not used, as in the other kinded tasks built with four objects. */
	public DeferredTask(Object first, Object second, Object third, Object fourth, byte mode, boolean unused) {
		this.mode = mode;
		this.target = null;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}
}
