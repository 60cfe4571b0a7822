package unnamed;

public final class LabelWidget
extends SliderPanel {

    /** The text that an icon-and-text layer (ProxyLayer over an IconTextLayer) draws in this widget. */
    public CharSequence text;

    public LabelWidget(int uid, Content value) {
        super(uid, value);
    }

    @Override
    public void draw(final DrawSurface canvas) {
        // Paints a 22 px header strip across the full width before the contents. -14671840 is an
        // opaque ARGB color.
        canvas.fillRect(0.0f, 0.0f, this.width, 22.0f, -14671840);
        super.draw(canvas);
    }
}
