package unnamed;

/**
 * The look of a scroll container as the side panels and the friends screen take it (a scroll
 * layout): the theme's scroll pane look (ScrollPane), which a ScrollBar draws its track and thumb
 * with.
 */
public class LayoutSpec extends ScrollPane {
	public LayoutSpec(ThemeFactory pageFactory) {
		super(pageFactory);
	}
}
