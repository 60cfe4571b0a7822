/*
 * Lists pixel encodings, each with its bit width and label, and picks or checks the one a bitmap
 * fits. detect works through a fixed order of tests: size, uniformity, the isGrayscale and
 * transparency tests, then colour counts and bit masks. matches tests one given format on its own,
 * buildPalette collects a bitmap's colours for the table formats, and rowBytes sizes the encoded
 * data.
 */
package unnamed;

public enum PixelFormat {
    COLOR(24, "RGB"),
    COLOR_ALPHA(32, "ARGB"),
    SHADE(8, "GRAY"),
    SHADE_ALPHA(16, "GRAY.A"),
    BLANK(32, "NONE"),
    EQUAL(32, "FILL"),
    EQUAL_ALPHA(32, "FILL.A"),
    BIT16(16, "HIGH"),
    BIT16_ALPHA(16, "HIGH.A"),
    TABLE(8, "I256"),
    TABLE_ALPHA(16, "I256.A"),
    T4096(16, "I4096"),
    T4096_ALPHA(16, "I4096.A");

    public static final PixelFormat[] VALUES = values();

    public final String label;
    public final byte bitsPerPixel;

    private PixelFormat(int bits, String label) {
        this.label = label;
        // Every width listed is at most 32, so it fits in a byte.
        this.bitsPerPixel = (byte) bits;
    }

    public static PixelFormat detect(BitmapBase bitmap) {
        // A null bitmap yields no format rather than an error.
        if (bitmap == null) {
            return null;
        }
        // A bitmap of at most 1x1, including an empty one, is stored as full colour, with alpha
        // only when it has transparency.
        if (bitmap.getWidth() <= 1 && bitmap.getHeight() <= 1) {
            if (bitmap.hasTransparency()) {
                return COLOR_ALPHA;
            }
            return COLOR;
        }
        // For a uniform bitmap, BLANK wins when it is solid colour 0, then EQUAL when the first
        // pixel's alpha is -1, and EQUAL_ALPHA otherwise.
        if (bitmap.isUniform()) {
            if (bitmap.isSolidColor(0)) {
                return BLANK;
            }
            if (bitmap.getAlpha(0, 0) == -1) {
                return EQUAL;
            }
            return EQUAL_ALPHA;
        }
        // When isGrayscale holds, the tests go from the 256-entry table to the 16-bit masks and
        // the 4096-entry table, falling back to COLOR_ALPHA or COLOR. When it does not hold, SHADE
        // or SHADE_ALPHA is chosen, unless a transparent bitmap passes the 256-colour test, which
        // gives TABLE.
        if (bitmap.isGrayscale()) {
            if (bitmap.hasTransparency()) {
                // Each countColors test passes on a result of 0 or more. The second argument
                // differs between the first two tests, so the same limit can pass under one flag
                // and fail under the other.
                if (bitmap.countColors(256, true) >= 0) {
                    return TABLE;
                } else if (bitmap.countColors(256, false) >= 0) {
                    return TABLE_ALPHA;
                } else if (bitmap.fitsBitDepth(1)
                        && bitmap.fitsBitMask(ColorPacker.PACKED_5.redBits, ColorPacker.PACKED_5.greenBits, ColorPacker.PACKED_5.blueBits)) {
                    return BIT16_ALPHA;
                } else if (bitmap.fitsBitDepth(4) && bitmap.countColors(4096, false) >= 0) {
                    return T4096_ALPHA;
                }
                return COLOR_ALPHA;
            } else if (bitmap.countColors(256, false) >= 0) {
                return TABLE;
            } else if (bitmap.countColors(4096, false) >= 0) {
                return T4096;
            } else if (bitmap.fitsBitMask(ColorPacker.PACKED_6.redBits, ColorPacker.PACKED_6.greenBits,
                    ColorPacker.PACKED_6.blueBits)) {
                return BIT16;
            }
            return COLOR;
        }
        if (!bitmap.hasTransparency()) {
            return SHADE;
        } else if (bitmap.countColors(256, true) < 0) {
            return SHADE_ALPHA;
        }
        return TABLE;
    }

    /**
     * Tests one format in isolation, without the order detect applies. Several formats can
     * therefore match the same bitmap; COLOR_ALPHA, for example, accepts any bitmap.
     */
    public final boolean matches(BitmapBase bitmap) {
        switch (this) {
            case BLANK:
                return bitmap.isSolidColor(0);
            case BIT16:
                return bitmap.fitsBitMask(ColorPacker.PACKED_6.redBits, ColorPacker.PACKED_6.greenBits,
                        ColorPacker.PACKED_6.blueBits) && !bitmap.hasTransparency();
            case BIT16_ALPHA:
                return bitmap.fitsBitMask(ColorPacker.PACKED_5.redBits, ColorPacker.PACKED_5.greenBits,
                        ColorPacker.PACKED_5.blueBits) && bitmap.fitsBitDepth(1);
            case COLOR:
                return !bitmap.hasTransparency();
            case COLOR_ALPHA:
                return true;
            case EQUAL:
                return bitmap.isUniform()
                        && (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0 || bitmap.getAlpha(0, 0) == -1);
            case EQUAL_ALPHA:
                return bitmap.isUniform();
            case SHADE:
                return !bitmap.isGrayscale() && !bitmap.hasTransparency();
            case SHADE_ALPHA:
                return !bitmap.isGrayscale();
            case TABLE:
                return bitmap.countColors(256, true) >= 0;
            case TABLE_ALPHA:
                return bitmap.countColors(256, false) >= 0;
            case T4096:
                return bitmap.countColors(4096, true) >= 0;
            case T4096_ALPHA:
                return bitmap.countColors(4096, false) >= 0 && bitmap.fitsBitDepth(4);
            default:
                // Every constant has a case above, so this branch is reached only if a constant is
                // added without one.
                ThrowHelper.throwWithMessage(this, "Encoding ot implemented: ");
                return false;
        }
    }

    /** matches under the name the optimisation dialog uses before adapting a bitmap. */
    public final boolean supports(BitmapBase bitmap) {
        return this.matches(bitmap);
    }

    public final int rowBytes(int width, int height) {
        // Bits are rounded up to whole bytes for width*height pixels. For example, a 3x3 TABLE
        // image is 8*9 = 72 bits, and (72+7)/8 = 9 bytes; a 3x1 BIT16 image is 48 bits, and
        // (48+7)/8 = 6 bytes.
        return ((bitsPerPixel * width * height) + 7) / 8;
    }

    /** buildPalette under the name the bitmap encoder uses for the table formats. */
    public final DiscoveryCashierAdapter createPalette(BitmapBase bitmap) {
        return this.buildPalette(bitmap);
    }

    public final DiscoveryCashierAdapter buildPalette(BitmapBase bitmap) {
        DiscoveryCashierAdapter result;
        switch (this) {
            case TABLE:
            case T4096:
                // TABLE and T4096 size the palette at 256 or 4096 and feed it every pixel via
                // getArgb, row by row. The alpha variants below use getRgb instead, and formats
                // without a table get null.
                result = new DiscoveryCashierAdapter(this == TABLE ? 256 : 4096, (byte) 22);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int argb = bitmap.getArgb(x, y);
                        result.removeItem(argb);
                    }
                }
                return result;
            case TABLE_ALPHA:
            case T4096_ALPHA:
                result = new DiscoveryCashierAdapter(this == TABLE_ALPHA ? 256 : 4096, (byte) 22);
                width = bitmap.getWidth();
                height = bitmap.getHeight();
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int rgba = bitmap.getRgb(x, y);
                        result.removeItem(rgba);
                    }
                }
                return result;
            default:
                return null;
        }
    }

    @Override
    public final String toString() {
        // Shows the label translated for the current locale, not the constant's name.
        return LogSettings.logger.translateFor(AppLocale.getCurrent(), this.label);
    }

}
