package unnamed;

public final class LabelWidget
extends SliderPanel {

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
