/*
 * Lays out and draws the one child of the attached container as the owner's viewport.
 * layoutViewport clamps the child's preferred size to the owner's min and max sizes, then either
 * centres the child or places it around the owner's anchor inside the container. drawViewport
 * hands the child's bounds and the frame time to the owner's renderer. attach must run first,
 * because both methods read content. The preferred-size calls report 0.
 */
package unnamed;

public final class ViewportController implements ViewportLayout, SourceState {
	public final AbstractBuilderNode owner;
	public BaseContainerView content;

	public ViewportController(final AbstractBuilderNode owner) {
		super();
		this.owner = owner;
	}

	/**
	 * The state that a builder node reports of itself (InteractiveWidget.getState); every such node
	 * is an AbstractBuilderNode, the one class that extends InteractiveWidget.
	 */
	public ViewportController(final InteractiveWidget owner) {
		this((AbstractBuilderNode) owner);
	}

	@Override
	public void layoutViewport() {
		Content c = content.getChild(0);

		int w = c.preferredWidth();
		int h = c.preferredHeight();

		// Layout viewport
		final BoxSize	min = this.owner.minSize,
		max = this.owner.maxSize;

		// When min exceeds max, a size below min becomes min and any other size becomes max.
		if(w < min.width) {w = min.width;}
		else if(w > max.width) {w = max.width;}

		if(h < min.height) {h = min.height;}
		else if(h > max.height) {h = max.height;}

		// Center the viewport
		if(this.owner.centered) {
			// Centring uses the container's width and height fields, while the anchored path uses
			// content.size().
			c.setBounds((((BaseWidget)content).width - w) / 2, (((BaseWidget)content).height - h) / 2, w, h);
			return;
		}

		// Move the viewport
		int x = this.owner.anchor.x	- w / 2;

		// Example: anchor x 100 with w 300 gives -50, which becomes 0. Anchor 350 in a 400-wide
		// container gives 200, and 200 + 300 > 400, so x becomes 100.
		if(x < 0) {x = 0;}
		else if(x + w > content.size().width) {x = content.size().width - w;}

		int y = this.owner.anchor.y	- h / 2;

		if(y < 0) {y = 0;}
		else if(y + h > content.size().height) {y = content.size().height - h;}

		c.setBounds(x, y, w, h);
	}

	@Override
	public int preferredHeightFor(final int width) {
		return 0;
	}

	@Override
	public int preferredHeight() {
		return 0;
	}

	@Override
	public int preferredWidthFor(final int height) {
		return 0;
	}

	@Override
	public int preferredWidth() {
		return 0;
	}

	@Override
	public void drawViewport(final DrawSurface stack) {
		final Element2 scene = content.getChild(0);

		final int	viewportX		= scene.getX(),
		viewportY		= scene.getY(),
		viewportWidth	= scene.getWidth(),
		viewportHeight	= scene.getHeight();
		final long	time			= stack.frameTime();

		this.owner.renderer.render(stack, viewportX, viewportY, viewportWidth, viewportHeight, time);
	}

	@Override
	public void prepare(final DrawSurface stack) {}

	@Override
	public void attach(final TextLayout2 container) {
		this.content = (BaseContainerView) container;
	}

}
