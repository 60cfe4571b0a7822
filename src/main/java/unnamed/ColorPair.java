package unnamed;

/**
 * The colour a particle has over its life: primary when it is born, secondary when it dies, and
 * the blend of the two in between. The channel count says how many of the colour's bytes are
 * blended, from the lowest: 4 blends alpha, red, green and blue, 3 keeps the alpha of primary.
 */
public final class ColorPair {
    public final byte channels;
    public int primary;
    public int secondary;

    public ColorPair(byte channels) {
        this.channels = channels;
    }

    /** The colour at the fraction t of the life, 0 for primary and 1 for secondary. */
    public final int at(float t) {
        if (t <= 0.0F) {
            return this.primary;
        }
        if (t >= 1.0F) {
            t = 1.0F;
        }
        int color = 0;
        for (int i = 0; i < 4; i++) {
            int shift = i * 8;
            int from = this.primary >>> shift & 0xff;
            int to = this.secondary >>> shift & 0xff;
            int value = i < this.channels ? from + Math.round((to - from) * t) : from;
            color |= value << shift;
        }
        return color;
    }
}
