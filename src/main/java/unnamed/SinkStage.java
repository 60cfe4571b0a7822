/*
 * Paints a text label in a label style taken from a theme. The constructor copies each style value
 * from the SinkStageStyle that the theme factory returns for KEY. layout must run before paint,
 * because paint draws whatever label layout last stored in holder.
 */
package unnamed;

public final class SinkStage implements StateSource {
    public static final ModeDispatcher2 KEY = new ModeDispatcher2((byte)16);
    /**
     * Label set by layout and drawn by paint. It stays null until layout first runs.
     */
    public TextLabel holder;
    public boolean ready;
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

    public SinkStage(ThemeFactory themeFactory) {
        // The cast needs the theme factory to return a SinkStageStyle for KEY. Any other type
        // throws ClassCastException.
        SinkStageStyle style = (SinkStageStyle)themeFactory.getStyle(KEY);
        this.ready = true;
        this.inputPort = style.inputPort;
        this.outputPort = style.outputPort;
        this.shape = style.shape;
        this.font = style.font;
        this.spacingX = style.spacingX;
        this.spacingY = style.spacingY;
        this.border = style.border;
        this.size = style.size;
        this.insetStart = style.insetStart;
        this.insetEnd = style.insetEnd;
        this.textStyle = style.textStyle;
        this.secondaryTextStyle = style.secondaryTextStyle;
        this.labelStyle = style.labelStyle;
    }

    @Override
    public final AbstractEffect getPrimaryStyle() {
        // The primary style is the input port copied from the theme style. The secondary style is
        // the output port.
        return this.inputPort;
    }

    @Override
    public final void paint(DrawSurface cj) {
        TextLabel holder = this.holder;
        TextStyle labelStyle = this.labelStyle;
        // Draws the stored label with labelStyle. The other copied styles are not used here.
        BaseLayer2.drawLabel((DrawCanvas)cj, holder, labelStyle);
    }

    @Override
    public final AbstractEffect getSecondaryStyle() {
        return this.outputPort;
    }

    @Override
    public final void layout(TextLayout2 w) {
        // The cast needs the layout passed in to be a TextLabel.
        this.holder = (TextLabel)w;
    }

    @Override
    public final SourceState getState() {
        // Each call returns a new StateAdapter over this stage, built with the byte 1.
        return new StateAdapter(this, (byte)1);
    }
}
