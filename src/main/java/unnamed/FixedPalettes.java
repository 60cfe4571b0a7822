package unnamed;

/**
 * The packed-colour palettes of the export options ("C:" entries of the colours list): 15-bit
 * colour with one alpha bit (5-5-5 and the top alpha bit, "C: 15A") and opaque 16-bit colour
 * (5-6-5, "C: 16"). They are the packers that the 16-bit pixel formats store with.
 */
public final class FixedPalettes {
    private FixedPalettes() {
    }

    /** 5-5-5 colour; the pixel's alpha is reduced to one bit before it is used. */
    public static final ColorPacker TRANSPARENT = ColorPacker.PACKED_5;

    /** 5-6-5 colour for opaque pixels. */
    public static final ColorPacker OPAQUE = ColorPacker.PACKED_6;
}
