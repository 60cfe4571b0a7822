package unnamed;

/**
 * Maps a bitmap onto a palette: every pixel takes the nearest colour that the palette holds, and
 * keeps its own alpha. A palette is either a colour table (ColorPalette: the index of the colour,
 * then the colour at that index) or a colour packer (ColorPacker: the colour packed to its bits
 * and back).
 */
public final class PaletteOps {
    private PaletteOps() {
    }

    /** The palette colour nearest to argb, opaque as the palette holds it. */
    public static int nearest(GameContext palette, int argb) {
        if (palette instanceof ColorPacker) {
            return palette.unpack(palette.packNearest(argb));
        }
        return palette.getColor(palette.findIndexForColor(argb));
    }

    /** Replaces the colour of every pixel by its nearest palette colour; alpha is kept. */
    public static void apply(BitmapBase bitmap, GameContext palette) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                final int argb = bitmap.getArgb(x, y);
                final int color = nearest(palette, argb);
                bitmap.setArgb(x, y, (argb & 0xFF000000) | (color & 0x00FFFFFF));
            }
        }
    }
}
