package unnamed;

/**
 * An aligned text style that a theme provides: padding, font, colour, justification on both axes
 * and whether the text wraps; getCodec gives the key it is registered under.
 */
public abstract class AlignedTextStyle implements ActionSupplier {
    public final Insets2 padding;
    public final TextMeasurer font;
    public final int color;
    public final FitMode horizontal;
    public final FitMode vertical;
    public final boolean wrap;

    public AlignedTextStyle(Insets2 padding, TextMeasurer font, int color, FitMode horizontal, FitMode vertical, boolean wrap) {
        this.padding = padding;
        this.font = font;
        this.color = color;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.wrap = wrap;
    }

    public abstract Callback getCodec();

    @Override
    public final Callback get() {
        return getCodec();
    }
}
