package unnamed;

/**
 * An aligned text style that a theme provides and that text blocks are made from: insets, font,
 * style colour, the fill and stroke justification, and whether the block is compact; getCodec
 * gives the key it is registered under.
 */
public abstract class AlignedTextStyle implements ActionSupplier {
    public final Insets2 insets;
    public final TextMeasurer painter;
    public final int style;
    public final FitMode fillColor;
    public final FitMode strokeColor;
    public final boolean compact;

    public AlignedTextStyle(Insets2 insets, TextMeasurer painter, int style, FitMode fillColor, FitMode strokeColor, boolean compact) {
        this.insets = insets;
        this.painter = painter;
        this.style = style;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.compact = compact;
    }

    public abstract ModeDispatcher2 getCodec();

    @Override
    public final ModeDispatcher2 get() {
        return getCodec();
    }
}
