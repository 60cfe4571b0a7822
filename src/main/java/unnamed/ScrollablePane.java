package unnamed;

/**
 * The scroll pane look that a theme hands to a scrolling view (GroupBase and its kin): the pane
 * style (margin, size, background, handle and arrow views) that the theme registers under KEY,
 * as ThemeDefinition does. A theme makes one with the style it looked up under KEY.
 */
public final class ScrollablePane {
    /** The key the theme's pane style is registered and looked up under. */
    public static final ModeDispatcher2 KEY = new ModeDispatcher2((byte) 16);

    public final PaneStyle style;

    public ScrollablePane(PaneStyle style) {
        this.style = style;
    }
}
