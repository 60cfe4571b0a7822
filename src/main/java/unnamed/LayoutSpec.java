package unnamed;

/**
 * The look of a scroll container as the side panels and the friends screen take it (a scroll
 * layout): the theme's scroll pane look (ScrollPane), which a ScrollBar draws its track and thumb
 * with.
 */
public class LayoutSpec extends ScrollPane {
	/**
	 * The key a themed spacer looks its font look up by (RadialProgressView.applyTheme), an
	 * identity key as the other looks' keys (ModeDispatcher2 mode 16), and the same key under the
	 * name the spacer reads first to have the class set up.
	 */
	public static final ModeDispatcher2 fontKey = new ModeDispatcher2((byte) 16);
	public static final ModeDispatcher2 defaultValue = fontKey;

	public LayoutSpec(ThemeFactory pageFactory) {
		super(pageFactory);
	}
}
