/*
 * Holds a text style, either passed in directly or read by fromConfig from string keys of a
 * ConfigStore, and returns TextLabelLayout.LAYOUT_KEY from get. Every field is final, so a style
 * cannot change once built.
 */
package unnamed;

public final class TextStyleConfig implements ActionSupplier {

    public final Insets2 padding;

    public final IntOption gapping;

    public final TextMeasurer font;

    public final int fontColor;

    public final FitMode justifyX;

    public final FitMode justifyY;

    public final Drawable indication;

    public final Drawable background;

    public TextStyleConfig(Insets2 padding, IntOption gapping, TextMeasurer font,
                           int fontColor, FitMode justifyX, FitMode justifyY, Drawable indication, Drawable background) {
        this.padding = padding;
        this.gapping = gapping;
        this.font = font;
        this.fontColor = fontColor;
        this.justifyX = justifyX;
        this.justifyY = justifyY;
        this.indication = indication;
        this.background = background;
    }

    public static TextStyleConfig fromConfig(UiSkin op, ConfigStore source, Texture defaultIndication, Texture defaultBackground) {
        // Every key is read with a null default and handed as is to its parser, so an absent key
        // reaches Insets2.parse, IntOption.parse, getFont, parseJustify or buildView as null.
        final Insets2 padding = Insets2.parse(source.getString("padding", null));
        final IntOption gapping = IntOption.parse(source.getString("gapping", null));
        final TextMeasurer font = op.getFont(source.getString("font", null), source.getString("font_style", null));
        final String fontColorText = source.getString("font_color", null);
        int fontColor = -1;
        // Any exception from parseColor is swallowed here, not only a format error.
        try {
            fontColor = ColorParser.parseColor(fontColorText);
        } catch (Exception e) {
            // a missing or invalid colour keeps -1
        }
        // buildView receives both the texture default and the configured string, which may be
        // null, for indication and for background.
        return new TextStyleConfig(
                padding,
                gapping,
                font,
                fontColor,
                ThemeFactory.parseJustify(source.getString("font_justify_x", null)),
                ThemeFactory.parseJustify(source.getString("font_justify_y", null)),
                ThemeFactory.buildView(defaultIndication, source.getString("indication", null)),
                ThemeFactory.buildView(defaultBackground, source.getString("background", null))
        );
    }

    @Override
    public final ModeDispatcher2 get() {
        return TextLabelLayout.LAYOUT_KEY;
    }
}
