package unnamed;

/**
 * Stacks its children over the same area (the layout of ChildLayoutPanel); the main menu keeps its
 * slide-in groups in one, so the order of addChild sets the stacking order.
 */
public final class StackContainer extends ChildLayoutPanel {
	public StackContainer(int capacity) {
		super(capacity);
	}
}
