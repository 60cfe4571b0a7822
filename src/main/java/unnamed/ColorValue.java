package unnamed;

/**
 * A state image that fills its whole box with one packed ARGB colour and has no size of its own,
 * like ColorFill, but whose colour a screen may change in place (the colour settings screen
 * recolours its buttons' backgrounds this way); NONE stands for no colour, like the 0 used where
 * no style is set.
 */
public final class ColorValue extends ZeroMeasureBase {
    public static final ColorValue NONE = new ColorValue(0);

    public int color;

    public ColorValue(int argb) {
        super((byte) 0);
        this.color = argb;
    }

    /** Fills the box in the colour it holds when drawn, so a changed colour shows on the next draw. */
    @Override
    public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
        canvas.fillRect(x, y, width, height, this.color);
    }
}
