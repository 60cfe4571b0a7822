package unnamed;

/**
 * Image preparation for export: fits a bitmap's alpha channel to what an encoding can store.
 */
public final class UiSupport {
    /**
     * Rounds every pixel's alpha to the nearest level that fits in the given number of bits: 0 bits
     * makes the bitmap opaque, 1 bit leaves each pixel either transparent or opaque.
     */
    public static void reduceAlpha(BitmapBase bitmap, int bits) {
        int levels = (1 << bits) - 1;
        for (int y = 0; y < bitmap.height(); y++) {
            for (int x = 0; x < bitmap.width(); x++) {
                int argb = bitmap.getPixel(x, y);
                int alpha = argb >>> 24;
                int reduced = levels == 0 ? 255 : Math.round(Math.round(alpha * levels / 255f) * 255f / levels);
                if (reduced != alpha) {
                    bitmap.setPixel(x, y, (reduced << 24) | (argb & 0xffffff));
                }
            }
        }
    }
}
