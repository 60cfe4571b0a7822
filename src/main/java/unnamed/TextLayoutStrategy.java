package unnamed;

/**
 * Layout strategy for text measurement, formatting and per-character modulation.
 */
public abstract class TextLayoutStrategy {
    /**
     * Initializes a new layout strategy.
     *
     * @param seed the base value.
     */
    public TextLayoutStrategy(long seed) {
        this.baseValue = seed;
    }

    /**
     * Computes a linear falloff from the wrapped distance between index and center.
     *
     * @return factor in the range 0.0 ... 1.0.
     */
    public static float computeWave(int center, int halfExtent, int index, int extent) {
        // Wrapped distance to center.
        final int distance = MathUtils.mod(index - center, halfExtent);

        // Take the shorter way around.
        final int clamped = halfExtent - distance;
        // Picks the shorter of the two ways around.
        final int limited = distance > clamped ? clamped : distance;

        // Apply falloff based on distance.
        return limited <= extent ? 1f - ((float) limited) / ((float) extent) : 0;
    }

    /**
     * Computes the text width for the given input text according to the layout strategy.
     *
     * @param text the text to layout.
     */
    public abstract int measureSpan(CharSequence text);

    /**
     * Formats the given input text; by default returns it unchanged.
     *
     * @param length size of the text in characters.
     * @param text the text to layout.
     */
    public String formatText(int length, CharSequence text) {
        // Ignores length by default.
        return text.toString();
    }

    /**
     * Modulates the X value; by default returns it unchanged.
     */
    public float applyStart(float x, int index, int offset, int length, TextLayout layout) {
        return x;
    }

    /**
     * Modulates the Y value; by default returns it unchanged.
     */
    public float applyEnd(float y, int index, int offset, int length, TextLayout layout) {
        return y;
    }

    /**
     * Modulates the Z value; by default returns it unchanged.
     */
    public float applyDecay(float z, int index, int offset, int length, TextLayout layout) {
        return z;
    }

    /**
     * Modulates the W value; by default returns it unchanged.
     */
    public float applySustain(float w, int index, int offset, int length, TextLayout layout) {
        return w;
    }

    /**
     * Adjusts an integer value; by default returns it unchanged.
     */
    public int clampInt(int value, int lineStart, int pos, int count) {
        return value;
    }

    /**
     * Adjusts a flag; by default returns it unchanged.
     */
    public boolean filterFlag(boolean value, int lineStart, int pos, int count) {
        return value;
    }

    /**
     * Seed set at construction.
     */
    public final long baseValue;
}
