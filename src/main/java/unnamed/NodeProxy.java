/*
 * Layout panel that sends every size query to the LayoutTarget held in node. setSize records the
 * size and resets the target. drawContent always throws. getNodeContent returns the child that
 * setChild last set.
 */
package unnamed;

public final class NodeProxy extends LayoutPanel {
	public NodeProxy(NodeMarker nodeTarget) {
		super(nodeTarget);
	}

	/** The proxied content: the panel's child, kept equal to it by setChild. */
	public Content content;

	@Override
	public final void setChild(Element2 widget) {
		super.setChild(widget);
		// Copied after super.setChild, so content matches the child that was actually set.
		this.content = this.child;
	}
	
	@Override
	public final int getMinWidth() {
		return getTarget().getWidth();
	}
	
	@Override
	public final int getMinHeight() {
		return getTarget().getHeight();
	}
	
	@Override
	public final int widthFor(int h) {
		return getTarget().widthFor(h);
	}
	
	@Override
	public final int heightFor(int w) {
		return getTarget().heightFor(w);
	}
	
	@Override
	public final void setSize(int w, int h) {
		width = w;
		height = h;
		// The target is reset after the new width and height are stored.
		getTarget().reset();
	}
	
	@Override
	public final LayoutTarget getTarget() {
		// node must be both a ContentHandler and a LayoutTarget, or the cast throws.
		return (LayoutTarget) (ContentHandler) node;
	}
	
	@Override
	public final void drawContent(ThemeFactory graphics) {
		throw new BitmapRuntimeException("Should not be called.");
	}
	
	@Override
	public final Content getNodeContent() {
		return content;
	}
}
