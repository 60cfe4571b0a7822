/*
 * Reads HUD layout settings from a config store and a theme texture, then returns a small factory
 * whose kind byte selects which shared renderer get() hands out. Both builders only evaluate their
 * settings for their side effects and keep none of the results: the overlay builder yields kind 0
 * and the view-row builder yields kind 1. Any other kind falls through to the default key holder.
 */
package unnamed;

public final class HudLayoutFactory implements ActionSupplier {

    /**
     * 0 means the overlay layout, 1 the view row; get() maps every other value to
     * DefaultKeyHolder.DEFAULT_KEY.
     */
    public final byte kind;

    public HudLayoutFactory(byte kind) {
        this.kind = kind;
    }

    /**
     * Each setting is read with a null default, so a missing key hands null to its parser.
     */
    public static HudLayoutFactory createOverlayLayout(final UiSkin skin, final ConfigStore config, Texture theme) {
        // The parsed values are not kept; an unparsable font color is ignored
        Insets2.parse(config.getString("padding", null));
        BoxSize.parse(config.getString("minimum", null));
        ThemeFactory.buildView(theme, config.getString("background_view", null));
        ThemeFactory.buildView(theme, config.getString("progressbar_view", null));
        CellPlacement.parse(config.getString("overlay_placing", null));
        // The flag is read but its value is dropped, like the parsed results above it.
        config.getBoolean("overlay_placing_over", false);
        Insets2.parse(config.getString("overlay_padding", null));
        ThemeFactory.buildView(theme, config.getString("overlay_view", null));
        skin.parseFontWithStyle(config.getString("overlay_font", null), config.getString("overlay_font_style", null));
        String overlayFontColor = config.getString("overlay_font_color", null);
        // Only the colour parse is guarded, so a bad font colour is swallowed while a failure in
        // any earlier parse still propagates to the caller.
        try {
            ColorParser.parse(overlayFontColor);
        } catch (Exception exc) {
        }
        return new HudLayoutFactory((byte) 0);
    }

    public static HudLayoutFactory createViewRow(final UiSkin skin, final ConfigStore config, Texture theme) {
        // Splits the theme texture into 14 equal cells across its width, e.g. a 700-pixel-wide
        // theme gives 50-pixel cells at x 0, 50, ..., 650; with integer division a 705-pixel width
        // leaves the last 5 pixels outside every cell.
        int outcellWidth = ((RefCountedBitmap) theme).width / 14;
        int outcellHeight = ((RefCountedBitmap) theme).height;
        // Each call builds a view for one cell from the same "view" setting, stepping x by one
        // cell width from 0 up to 13 cells.
        ThemeFactory.buildViewWithBounds(theme, config.getString("view", null), 0, 0, outcellWidth, outcellHeight);
        ThemeFactory.buildViewWithBounds(theme, config.getString("view", null), outcellWidth, 0, outcellWidth, outcellHeight);
        ThemeFactory.buildViewWithBounds(theme, config.getString("view", null), outcellWidth*2, 0, outcellWidth, outcellHeight);
        ThemeFactory.buildViewWithBounds(theme, config.getString("view", null), outcellWidth*3, 0, outcellWidth, outcellHeight);
        ThemeFactory.buildViewWithBounds(theme, config.getString("view", null), outcellWidth*4, 0, outcellWidth, outcellHeight);
        ThemeFactory.buildViewWithBounds(theme, config.getString("view", null), outcellWidth*5, 0, outcellWidth, outcellHeight);
        ThemeFactory.buildViewWithBounds(theme, config.getString("view", null), outcellWidth*6, 0, outcellWidth, outcellHeight);
        ThemeFactory.buildViewWithBounds(theme, config.getString("view", null), outcellWidth*7, 0, outcellWidth, outcellHeight);
        ThemeFactory.buildViewWithBounds(theme, config.getString("view", null), outcellWidth*8, 0, outcellWidth, outcellHeight);
        ThemeFactory.buildViewWithBounds(theme, config.getString("view", null), outcellWidth*9, 0, outcellWidth, outcellHeight);
        ThemeFactory.buildViewWithBounds(theme, config.getString("view", null), outcellWidth*10, 0, outcellWidth, outcellHeight);
        ThemeFactory.buildViewWithBounds(theme, config.getString("view", null), outcellWidth*11, 0, outcellWidth, outcellHeight);
        ThemeFactory.buildViewWithBounds(theme, config.getString("view", null), outcellWidth*12, 0, outcellWidth, outcellHeight);
        ThemeFactory.buildViewWithBounds(theme, config.getString("view", null), outcellWidth*13, 0, outcellWidth, outcellHeight);
        return new HudLayoutFactory((byte) 1);
    }

    @Override
    public final ModeDispatcher2 get() {
        // Kind 0 comes from createOverlayLayout and kind 1 from createViewRow.
        switch (this.kind) {
            case 0:
                return AppContext.defaultRenderer;
            case 1:
                return ClientSession.clientRenderer;
            default:
                return DefaultKeyHolder.DEFAULT_KEY;
        }
    }
}
