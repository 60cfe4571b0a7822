package unnamed;

/**
 * Image operations of the export options: ditherPalette maps a bitmap onto a palette with
 * Floyd-Steinberg error diffusion, so that areas of a colour between two palette colours come out
 * as a mix of both instead of a flat band.
 */
public final class Operations {
    private Operations() {
    }

    /**
     * Each pixel (its colour plus the error carried to it) takes the nearest palette colour; the
     * difference goes on to the right neighbour (7/16) and to the row below (3/16 left, 5/16
     * under, 1/16 right). Alpha is kept as it is.
     */
    public static void ditherPalette(BitmapBase bitmap, GameContext palette) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Errors per channel for this row and the next, with one spare cell at each end.
        int[][] current = new int[3][width + 2];
        int[][] next = new int[3][width + 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                final int argb = bitmap.getArgb(x, y);
                final int red = clamp(((argb >> 16) & 0xFF) + current[0][x + 1] / 16);
                final int green = clamp(((argb >> 8) & 0xFF) + current[1][x + 1] / 16);
                final int blue = clamp((argb & 0xFF) + current[2][x + 1] / 16);
                final int wanted = 0xFF000000 | (red << 16) | (green << 8) | blue;
                final int color = PaletteOps.nearest(palette, wanted);
                bitmap.setArgb(x, y, (argb & 0xFF000000) | (color & 0x00FFFFFF));
                spread(current, next, 0, x, red - ((color >> 16) & 0xFF));
                spread(current, next, 1, x, green - ((color >> 8) & 0xFF));
                spread(current, next, 2, x, blue - (color & 0xFF));
            }
            int[][] done = current;
            current = next;
            next = done;
            for (int c = 0; c < 3; c++) {
                java.util.Arrays.fill(next[c], 0);
            }
        }
    }

    /** Errors are kept in sixteenths, so the shares add up without rounding on the way. */
    private static void spread(int[][] current, int[][] next, int channel, int x, int error) {
        current[channel][x + 2] += error * 7;
        next[channel][x] += error * 3;
        next[channel][x + 1] += error * 5;
        next[channel][x + 2] += error;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
