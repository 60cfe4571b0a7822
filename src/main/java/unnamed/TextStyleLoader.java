/*
 * Builds a text style from string settings in a config store: padding, a font with its style, a
 * colour and both justifications. hideIfEmpty is always false.
 */
package unnamed;

public final class TextStyleLoader extends TextStyleBase
{
    public static TextStyleLoader load(ThemeFactory loader, ConfigStore cacheStore)
    {
        Insets2 padding = Insets2.parse(cacheStore.getString("padding", null));
        TextMeasurer font = loader.parseFontWithStyle(cacheStore.getString("font", null), cacheStore.getString("font_style", null));
        int fontColor;
        String s = cacheStore.getString("font_color", null);
        try {
            fontColor = ColorParser.parse(s);
        }catch (Exception ignored){
            // Any exception from colour parsing falls back to -1.
            fontColor = -1;
        }
        FitMode justifyX = ThemeFactory.parseJustify(cacheStore.getString("font_justify_x", null));
        FitMode justifyY = ThemeFactory.parseJustify(cacheStore.getString("font_justify_y", null));
        return new TextStyleLoader(padding, font, fontColor, justifyX, justifyY, false);
    }
    public TextStyleLoader(Insets2 padding, TextMeasurer font, int fontColor, FitMode justifyX, FitMode justifyY, boolean hideIfEmpty) {
        super(padding, font, fontColor, justifyX, justifyY, hideIfEmpty);
    }

    @Override
    public ModeDispatcher2 getDefaultStyle() {
        // Default style key reported by styles this loader creates.
        return SelectionPanel.DEFAULT_ICON;
    }
}
