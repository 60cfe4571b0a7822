/*
 * Holds a stroke between a start and an end value, with a province colour, a radius, an opacity
 * and an enabled flag. create fills it in, checking the radius and clamping the opacity.
 */
package unnamed;

public final class Stroke {

    public static final TypedCodec CODEC = new TypedCodec((byte) 7);
    /** The name TypedCodec reads this codec under. */
    public static final TypedCodec codec = CODEC;
    public static final TypedCodec DEFAULT_CODEC = CODEC;

    public long start;

    public long end;

    public short radius;

    /**
     * Color to be used.
     */
    public UnsignedByte color;

    public byte opacity;

    public boolean enabled;

    public static Stroke create(boolean enabled, long start, long end, Province color, int radius, int opacity) {
        final Stroke s = new Stroke();

        s.enabled = enabled;
        s.start = start;
        s.end = end;
        // Only the province's id is kept, not the Province itself.
        s.color = color.id;
        s.setRadius(radius);
        // Opacity is clamped to -80 through 70, so 100 is stored as 70 and -100 as -80, and the
        // result always fits a byte.
        s.opacity = (byte) MathUtil.clamp(opacity, -80, 70);

        return s;
    }

    public final void setRadius(int rd) {
        // A radius above 1 is reported through Errors.throwMessage and the field is left
        // unchanged. Values of 1 or less, negatives included, are narrowed to short and stored.
        if (rd > 1) Errors.throwMessage(UiUtils.concatWithInt(rd, "Radius cannot be bigger than 1 (was: ", ")."));
        else this.radius = (short) rd;
    }
}
