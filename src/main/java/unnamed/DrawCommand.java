package unnamed;

/**
 * One queued map sprite, with an optional text line, drawn after all rows are collected. The
 * renderer pools these, so set and setWithText overwrite every field.
 */
public final class DrawCommand {
    public final Point2i position = new Point2i();
    public Drawable drawable;
    public double time;
    /** Tint colour, or -1 for none. */
    public int color;
    /** Size in percent; 100 draws at native size. */
    public byte scale;
    public String text;
    public int textOffsetX;
    public int textOffsetY;
    public boolean centred;
    public boolean emphasized;
    public int textColor;

    public final void set(int x, int y, Drawable drawable, double time, int color, int scale) {
        setWithText(x, y, drawable, time, color, scale, null, 0, 0, false, false, -1);
    }

    public final void setWithText(int x, int y, Drawable drawable, double time, int color, int scale, String text,
            int textOffsetX, int textOffsetY, boolean centred, boolean emphasized, int textColor) {
        this.position.x = x;
        this.position.y = y;
        this.drawable = drawable;
        this.time = time;
        this.color = color;
        this.scale = (byte) scale;
        this.text = text;
        this.textOffsetX = textOffsetX;
        this.textOffsetY = textOffsetY;
        this.centred = centred;
        this.emphasized = emphasized;
        this.textColor = textColor;
    }
}
