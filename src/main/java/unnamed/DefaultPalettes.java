package unnamed;

/**
 * The fixed colour tables of the export options ("T:" entries of the colours list): "T: B&W",
 * the grey ramp from black to white (256 levels); "T: Web", the 216 web-safe colours (six levels
 * 00, 33, 66, 99, CC, FF per channel); "T: V/B", the classic 16-colour PC palette. A pixel takes
 * the nearest table colour.
 */
public final class DefaultPalettes {
    private DefaultPalettes() {
    }

    public static final ColorPalette GRAY = grayRamp();
    public static final ColorPalette WEB = webSafe();
    public static final ColorPalette RETRO = table(new int[] {
        0x000000, 0x000080, 0x008000, 0x008080, 0x800000, 0x800080, 0x808000, 0xC0C0C0,
        0x808080, 0x0000FF, 0x00FF00, 0x00FFFF, 0xFF0000, 0xFF00FF, 0xFFFF00, 0xFFFFFF
    });

    private static ColorPalette grayRamp() {
        int[] colors = new int[256];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = (i << 16) | (i << 8) | i;
        }
        return table(colors);
    }

    private static ColorPalette webSafe() {
        int[] colors = new int[216];
        int n = 0;
        for (int r = 0; r < 6; r++) {
            for (int g = 0; g < 6; g++) {
                for (int b = 0; b < 6; b++) {
                    colors[n++] = (r * 0x33 << 16) | (g * 0x33 << 8) | b * 0x33;
                }
            }
        }
        return table(colors);
    }

    /** A table palette (kind 1: looked up by nearest colour) of opaque colours. */
    private static ColorPalette table(int[] rgb) {
        ColorPalette palette = new ColorPalette((byte) 1);
        int[] colors = new int[rgb.length];
        for (int i = 0; i < rgb.length; i++) {
            colors[i] = 0xFF000000 | rgb[i];
        }
        palette.colors = colors;
        return palette;
    }
}
