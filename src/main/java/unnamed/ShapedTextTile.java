package unnamed;

/**
 * The scrolling pane of the friends screen's group tiles: a ScrollBar that scrolls the tile list
 * in the given scroll layout, as the screens build their scroll areas (new ScrollBar((Layout)
 * look, content)).
 */
public final class ShapedTextTile extends ScrollBar {
	public ShapedTextTile(LayoutSpec look, Element2 content) {
		super((Layout) look, content);
	}
}
