/*
 * Colour filter that blends each pixel toward a gray-based sepia tone by amount and, when built
 * with a cache, then restores the source pixel's HSV value so its brightness is kept. getName
 * reports the strength as a percentage and getCode returns 3.
 */
package unnamed;

public final class SepiaFilter extends ColorFilter {

        public final float amount;
        /**
         * Scratch HsvColor, present only when cacheContext is true; filterPixel rewrites it on
         * each call.
         */
        public final HsvColor cache;

        public SepiaFilter(final float amount, boolean cacheContext) {
                super();
                this.amount = amount;
                this.cache = cacheContext ? new HsvColor() : null;
        }

        @Override
        public final byte getCode() {
                return 3;
        }

        @Override
        public final String getName() {
                return "sepia(" + MoneyFormatter.HUNDREDTH.formatAmount(this.amount * 100.0F) + '%' + ')';
        }

        @Override
        public final int filterPixel(final int pixel) {
                final float amount = this.amount;
                final HsvColor cache = this.cache;
                // The lock is on the class, so calls on all instances run one at a time, including
                // their use of each cache.
                synchronized (SepiaFilter.class) {
                        if (cache != null) {
                                cache.fromArgb(pixel);
                        }
                        final int red = (pixel & 16711680) >>> 16;
                        final int green = (pixel & '\uff00') >>> 8;
                        final int blue = pixel & 255;
                        // Rec. 601 luma weights scaled by 10000. Example: (200, 100, 50) gives
                        // 1242000 / 10000 = 124, and blueGray is 248 / 3 = 82.
                        final int gray = (red * 2990 + green * 5870 + blue * 1140) / 10000;
                        // integer division, as in the original filter
                        final float blueGray = (gray << 1) / 3;
                        final float grayValue = (float) gray;
                        // amount is the 0..1 strength ("50%" and the slider's 50 both give 0.5).
                        final float strength = amount;
                        // At strength 0.5 that pixel becomes red 100 + 80.6 = 180, green 50 + 62 =
                        // 112, blue 25 + 41 = 66, each truncated.
                        int newRed = (int) (red * (1.0f - strength) + 1.3f * grayValue * strength);
                        int newGreen = (int) (green * (1.0f - strength) + grayValue * strength);
                        int newBlue = (int) (blue * (1.0f - strength) + blueGray * strength);
                        // Only red is scaled up by 1.3, so only red can pass 255, e.g. gray 220 at
                        // full strength gives 286, clamped to 255.
                        if (newRed > 255) {
                                newRed = 255;
                        }
                        // Alpha is copied unchanged from the source pixel.
                        int pixel2 = (pixel & 0xFF000000) | (newRed & 0xFF) << 16 | (newGreen & 0xFF) << 8 | (newBlue & 0xFF);
                        if (cache != null) {
                                // The value read from the source pixel replaces the filtered
                                // pixel's value, so hue and saturation come from the sepia result
                                // while HSV brightness stays as before.
                                final float value = cache.value;
                                cache.fromArgb(pixel2);
                                cache.setValue(value);
                                pixel2 = cache.toArgb();
                        }
                        return pixel2;
                }
        }

}
