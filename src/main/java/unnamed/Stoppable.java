package unnamed;

/**
 * A ComponentSource that a group draws under and over its children.
 */
public interface Stoppable extends ComponentSource {

	/** The group's own look, drawn under its children (the source's paint). */
	default void draw(DrawSurface surface) {
		paint(surface);
	}

	/** What the group draws over its children (the source's layoutCell, as BaseWidget runs it). */
	default void drawOverlay(DrawSurface surface) {
		layoutCell(surface);
	}

	/**
	 * The host that the node is laid out in, under the name that sizers bind it by (TiledRenderer
	 * keeps it as its target): the same as layout.
	 */
	default void bind(UiHost host) {
		layout(host);
	}
}
