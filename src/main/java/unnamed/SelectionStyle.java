/*
 * Selection style settings read from a config store: base popup settings plus cursor, search and
 * no-data colours and insets. parse reads each colour key on its own, so an absent or unparseable
 * value leaves that colour at -1 without stopping the rest. get always returns the blinking caret
 * renderer key.
 */
package unnamed;

public final class SelectionStyle implements ActionSupplier {
    public final PopupSpec base;
    /**
     * Each colour field holds -1 when its key was missing or failed to parse.
     */
    public final int cursorTint;
    public final int searchTint;
    public final int searchFill;
    public final Insets2 extendStyle;
    public final Insets2 noDataStyle;
    public final int noDataFill;

    // extendFill is accepted but not stored
    public SelectionStyle(
        PopupSpec base,
        int cursorTint,
        int searchTint,
        int searchFill,
        Insets2 extendStyle,
        int extendFill,
        Insets2 noDataStyle,
        int noDataFill
    ) {
        this.base = base;
        this.cursorTint = cursorTint;
        this.searchTint = searchTint;
        this.searchFill = searchFill;
        this.extendStyle = extendStyle;
        this.noDataStyle = noDataStyle;
        this.noDataFill = noDataFill;
    }

    public static SelectionStyle parse(UiSkin skin, ConfigStore bag, Drawable[] arr, Texture theme, Texture theme2) {
        // Base popup settings are read first, from the same store and images.
        PopupSpec base = PopupSpec.fromConfig(skin, bag, arr, theme, theme2);
        String key = bag.getString("cursor_tint", null);
        // -1 is the fallback; if ColorParser throws, the exception is swallowed and the value
        // stays -1.
        int cursorTint = -1;
        try {
            cursorTint = ColorParser.parse(key);
        } catch (Exception ex) {
        }

        key = bag.getString("search_tint", null);
        int searchTint = -1;
        try {
            searchTint = ColorParser.parse(key);
        } catch (Exception ex) {
        }

        key = bag.getString("search_fill", null);
        int searchFill = -1;
        try {
            searchFill = ColorParser.parse(key);
        } catch (Exception ex) {
        }

        // Insets are parsed without a catch, so any exception here propagates out of parse.
        Insets2 extendStyle = Insets2.parse(bag.getString("extend", null));
        key = bag.getString("extend_fill", null);
        // Parsed with the same -1 fallback as the other colours and passed to the constructor.
        int extendFill = -1;
        try {
            extendFill = ColorParser.parse(key);
        } catch (Exception ex) {
        }

        Insets2 noDataStyle = Insets2.parse(bag.getString("nodata", null));
        // The last colour uses the same fallback before the style is built from every parsed
        // value.
        key = bag.getString("nodata_fill", null);
        int noDataFill = -1;
        try {
            noDataFill = ColorParser.parse(key);
        } catch (Exception ex) {
        }
        return new SelectionStyle(base, cursorTint, searchTint, searchFill, extendStyle, extendFill, noDataStyle, noDataFill);
    }

    @Override
    public final ModeDispatcher2 get() {
        return BlinkingCaretRenderer.KEY;
    }
}
