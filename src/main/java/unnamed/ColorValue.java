package unnamed;

/** One ARGB color, which a screen may change in place; NONE stands for no color, like the 0 used where no style is set. */
public final class ColorValue {
    public static final ColorValue NONE = new ColorValue(0);

    public int color;

    public ColorValue(int argb) {
        this.color = argb;
    }
}
