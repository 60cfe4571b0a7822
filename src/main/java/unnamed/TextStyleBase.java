package unnamed;

/**
 * A text style that a theme provides: padding, font, font colour and justification on both axes,
 * and whether the text hides when it is empty. getDefaultStyle gives the key it is registered
 * under.
 */
public abstract class TextStyleBase implements ActionSupplier {
    public final Insets2 padding;
    public final TextMeasurer font;
    public int color;
    public final FitMode justifyX;
    public final FitMode justifyY;
    public final boolean hideIfEmpty;

    public TextStyleBase(Insets2 padding, TextMeasurer font, int fontColor, FitMode justifyX, FitMode justifyY, boolean hideIfEmpty) {
        this.padding = padding;
        this.font = font;
        this.color = fontColor;
        this.justifyX = justifyX;
        this.justifyY = justifyY;
        this.hideIfEmpty = hideIfEmpty;
    }

    public abstract ModeDispatcher2 getDefaultStyle();

    @Override
    public final ModeDispatcher2 get() {
        return getDefaultStyle();
    }
}
