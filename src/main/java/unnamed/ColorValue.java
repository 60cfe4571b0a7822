package unnamed;

/** One ARGB color (rgb, also read as color); NONE stands for no color, like the 0 used where no style is set. */
public final class ColorValue {
    public static final ColorValue NONE = new ColorValue(0);

    public final int rgb;
    public final int color;

    public ColorValue(int argb) {
        this.rgb = argb;
        this.color = argb;
    }
}
