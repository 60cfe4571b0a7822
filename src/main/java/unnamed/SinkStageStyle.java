package unnamed;

/**
 * The style that a theme provides for a SinkStage (registered under SinkStage.KEY): its input and
 * output effects, shape, font, spacing, border, size, insets and the three text styles, which the
 * stage copies once when it is made.
 */
public class SinkStageStyle implements ActionSupplier {
    public final AbstractEffect inputPort;
    public final AbstractEffect outputPort;
    public final ShapeStyle shape;
    public final FontStyle font;
    public final SpacingStyle spacingX;
    public final SpacingStyle spacingY;
    public final BorderStyle border;
    public final int size;
    public final InsetStyle insetStart;
    public final InsetStyle insetEnd;
    public final TextStyle textStyle;
    public final TextStyle secondaryTextStyle;
    public final TextStyle labelStyle;

    public SinkStageStyle(AbstractEffect inputPort, AbstractEffect outputPort, ShapeStyle shape, FontStyle font,
            SpacingStyle spacingX, SpacingStyle spacingY, BorderStyle border, int size, InsetStyle insetStart,
            InsetStyle insetEnd, TextStyle textStyle, TextStyle secondaryTextStyle, TextStyle labelStyle) {
        this.inputPort = inputPort;
        this.outputPort = outputPort;
        this.shape = shape;
        this.font = font;
        this.spacingX = spacingX;
        this.spacingY = spacingY;
        this.border = border;
        this.size = size;
        this.insetStart = insetStart;
        this.insetEnd = insetEnd;
        this.textStyle = textStyle;
        this.secondaryTextStyle = secondaryTextStyle;
        this.labelStyle = labelStyle;
    }

    /** The key the style is registered and looked up under. */
    @Override
    public final ModeDispatcher2 get() {
        return SinkStage.KEY;
    }
}
