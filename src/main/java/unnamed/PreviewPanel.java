/*
 * A 64 by 64 container holding one button whose action sends an ActionCommand of kind 6 to the
 * listener.
 */
package unnamed;

public final class PreviewPanel extends SizedContainer {

	public final MapActions actions;

	public final HighlightButton button;

	public Cap reference;

	public PreviewPanel(MapActions actions, ResultListener listener) {
		super(EmptyNode.INSTANCE, null, 64, 64);
		this.actions = actions;
		this.button = new HighlightButton();
		this.button.action = new ActionCommand(this, listener, (byte)6);
		this.setChild(this.button);
	}
}
