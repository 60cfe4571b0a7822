package unnamed;

/**
 * A box whose content fills it and that keeps an anchor point: an edge or the centre of the box on
 * each axis, moved by offsetX and offsetY. Subclasses draw their extras at that point.
 */
public abstract class AnchoredLayout extends AlignedLayout {
	public Alignment2 horizontalAnchor = Alignment2.LEFT;
	public VerticalAlign verticalAnchor = VerticalAlign.TOP;
	public int offsetX;
	public int offsetY;

	public AnchoredLayout(Content content) {
		super(content);
	}

	public final int anchorX() {
		switch (this.horizontalAnchor) {
			case CENTER:
				return this.width / 2 + this.offsetX;
			case RIGHT:
				return this.width + this.offsetX;
			default:
				return this.offsetX;
		}
	}

	public final int anchorY() {
		switch (this.verticalAnchor) {
			case MIDDLE:
				return this.height / 2 + this.offsetY;
			case BOTTOM:
				return this.height + this.offsetY;
			default:
				return this.offsetY;
		}
	}
}
