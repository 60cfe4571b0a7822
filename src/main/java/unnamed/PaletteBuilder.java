package unnamed;

/**
 * Palettes built from the colours of a bitmap for the export options' quantizers: build is the
 * octree ("JLOctTree"), which serves any colour count; buildCompact is the median cut
 * ("MedianCut"), which splits the colours into at most 256 boxes.
 */
public final class PaletteBuilder {
    private PaletteBuilder() {
    }

    public static ColorPalette build(BitmapBase bitmap, int colorCount) {
        return ColorPalette.createOctreePalette(bitmap, colorCount);
    }

    public static ColorPalette buildCompact(BitmapBase bitmap, int colorCount) {
        return ColorPalette.createMedianCutPalette(bitmap, colorCount);
    }
}
