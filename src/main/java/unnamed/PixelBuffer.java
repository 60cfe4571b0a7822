/*
 * Decodes a compressed bitmap into a flat byte array of four bytes per pixel, stored row by row as
 * alpha, red, green, blue, and gives per-channel access to that array. decode first runs
 * QuickLzDecoder.decompress on the input. It then reads a header byte: its low seven bits pick a
 * PixelFormat and its high bit picks 16-bit or 32-bit width and height. Next it expands that
 * format's pixel data through BitmapBase.create and the channel setters. Any exception on that
 * path is logged and answered with AppContext's error bitmap, so decode returns a bitmap instead
 * of throwing. The getters, setters and copies all use the same offset, (row * width + col) * 4.
 */
package unnamed;

public final class PixelBuffer extends BitmapBase {
    /**
     * Four bytes per pixel in alpha, red, green, blue order; the constructor keeps the array it is
     * given, and getPixelData hands out this same array, so writes through either one show up
     * here.
     */
    public final byte[] pixels;
    public final int width;
    public final int height;

    public PixelBuffer(byte[] data, int w, int h) {
        // The array is stored as passed, with no copy and no check that its length is width *
        // height * 4.
        this.pixels = data;
        this.width = w;
        this.height = h;
    }

    /** The pixels of a bitmap as BitmapBase writes them, under the name the pict reader uses: decode. */
    public static PixelBuffer fromDecodedImage(byte[] compressed) {
        return decode(compressed);
    }

    public static PixelBuffer decode(byte[] compressed) {
        PixelFormat format = null;

        try {
            byte[] raw = QuickLzDecoder.decompress(compressed);
            // raw[0] is a signed byte, so a header with the high bit set is negative here; the
            // masks below still pick the right bits, for example 0x83 gives format 3 with 16-bit
            // dimensions.
            int header = raw[0];
            format = PixelFormat.VALUES[header & 0x7F];
            int width, height, off;
            // high bit of the header selects 16-bit instead of 32-bit dimensions
            if ((header & 0x80) != 0) {
                // Big-endian: bytes 0x01 0x2C give a width of 300, and the pixel data then starts
                // at offset 5.
                width = (raw[1] & 255) << 8 | raw[2] & 255;
                height = (raw[3] & 255) << 8 | raw[4] & 255;
                off = 5;
            } else {
                width = (raw[1] & 255) << 24 | (raw[2] & 255) << 16 | (raw[3] & 255) << 8 | raw[4] & 255;
                height = (raw[5] & 255) << 24 | (raw[6] & 255) << 16 | (raw[7] & 255) << 8 | raw[8] & 255;
                off = 9;
            }
            // Rejects sizes whose four-byte-per-pixel array would not fit in an int, which also
            // keeps the int length in case 1 from overflowing; even with 16-bit dimensions, 65535
            // x 65535 is refused, since 65535 * 65535 * 4 is about 17 billion.
            if (width < 0 || height < 0 || (long) width * height * 4 > Integer.MAX_VALUE) {
                throw new BitmapRuntimeException("Invalid dimensions: " + width + 'x' + height, null);
            }
            // Computed in long arithmetic, so the byte counts handed to requireData, such as
            // pixelCount * 3, are products of longs.
            long pixelCount = (long) width * height;

            // Dispatches on the enum's ordinal, so the case numbers follow the declaration order
            // of the PixelFormat constants.
            switch (format.ordinal()) {
                case 0: {
                    // opaque, 3 bytes per pixel: red, green, blue
                    requireData(raw, off, pixelCount * 3);
                    // Checking the length before the loop turns short input into a single
                    // IndexOutOfBoundsException, which the catch below turns into the error
                    // bitmap.
                    PixelBuffer p = BitmapBase.create(width, height);
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            p.setAlpha(x, (byte) 255, y);
                            p.setRed(x, raw[off++], y);
                            p.setGreen(x, raw[off++], y);
                            p.setBlue(x, raw[off++], y);
                        }
                    }
                    return p;
                }
                case 1: {
                    // uncompressed, 4 bytes per pixel
                    int length = (width << 2) * height;
                    // length cannot overflow, because the dimension check above bounds width *
                    // height * 4 by Integer.MAX_VALUE.
                    requireData(raw, off, length);
                    byte[] data = new byte[length];
                    // The data is already in this buffer's byte order, so it is copied as one
                    // block with no per-pixel work.
                    System.arraycopy(raw, off, data, 0, length);
                    return new PixelBuffer(data, width, height);
                }
                case 2: {
                    // opaque grayscale, 1 byte per pixel
                    requireData(raw, off, pixelCount);
                    PixelBuffer p = BitmapBase.create(width, height);
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            p.setAlpha(x, (byte) 255, y);
                            byte gray = raw[off++];
                            p.setRed(x, gray, y);
                            p.setGreen(x, gray, y);
                            p.setBlue(x, gray, y);
                        }
                    }
                    return p;
                }
                case 3: {
                    // grayscale with alpha, 2 bytes per pixel
                    requireData(raw, off, pixelCount * 2);
                    PixelBuffer p = BitmapBase.create(width, height);
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            p.setAlpha(x, raw[off++], y);
                            byte gray = raw[off++];
                            p.setRed(x, gray, y);
                            p.setGreen(x, gray, y);
                            p.setBlue(x, gray, y);
                        }
                    }
                    return p;
                }
                case 4:
                    // No pixel data is read for this format; the result is whatever
                    // BitmapBase.create gives for the size.
                    return create(width, height);
                // No length check here: the three color bytes are read only when the bitmap has
                // pixels, an empty bitmap gets opaque black (0 | 0xFF000000), and short data
                // throws into the catch below.
                case 5:
                    // single opaque color for the whole bitmap
                    return BitmapBase.createFilled(width, height,
                            (width > 0 && height > 0
                            ? (raw[off] & 255) << 16 | (raw[off + 1] & 255) << 8 | raw[off + 2] & 255 : 0)
                            | 0xFF000000);
                // The four bytes are alpha, red, green, blue; an empty bitmap gets 0, which is
                // fully transparent black.
                case 6:
                    // single ARGB color for the whole bitmap
                    return BitmapBase.createFilled(width, height,
                            width > 0 && height > 0
                            ? (raw[off] & 255) << 24 | (raw[off + 1] & 255) << 16 | (raw[off + 2] & 255) << 8
                            | raw[off + 3] & 255 : 0);
                case 7: {
                    // Two big-endian bytes per pixel form a 16-bit value that PACKED_6 unpacks
                    // into the ARGB int; Java evaluates operands left to right, so the first off++
                    // reads the high byte.
                    ColorPacker packer = ColorPacker.PACKED_6;
                    requireData(raw, off, pixelCount * 2);
                    PixelBuffer p = BitmapBase.create(width, height);
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            p.setArgb(x, y, packer.unpack((raw[off++] & 255) << 8 | raw[off++] & 255));
                        }
                    }
                    return p;
                }
                case 8: {
                    // 16 bits per pixel, the top bit marks an opaque pixel
                    ColorPacker packer = ColorPacker.PACKED_5;
                    requireData(raw, off, pixelCount * 2);
                    PixelBuffer p = BitmapBase.create(width, height);
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            // Example: bytes 0x80 0x1F give 0x801F, an opaque pixel whose color is
                            // PACKED_5's unpacking of 0x001F with that result's own alpha byte
                            // masked off; bytes 0x00 0x1F give the same color fully transparent.
                            int value = (raw[off++] & 255) << 8 | raw[off++] & 255;
                            p.setArgb(x, y, ((value & 0x8000) != 0 ? 0xFF000000 : 0) | packer.unpack(value & 0x7FFF) & 0xFFFFFF);
                        }
                    }
                    return p;
                }
                case 9: {
                    // palette of up to 256 colors, 1 byte index per pixel
                    requireData(raw, off, pixelCount);
                    PixelBuffer p = BitmapBase.create(width, height);
                    // The palette header is read only for a non-empty bitmap; requireData counts
                    // just the one-byte indices, so a palette running past the data throws into
                    // the catch below.
                    if (width > 0 && height > 0) {
                        // Bit 0 of the first byte says whether each palette entry starts with an
                        // alpha byte; without it, entries are three bytes and opaque.
                        boolean hasAlpha = (raw[off++] & 1) != 0;
                        int count = raw[off++] & 255;
                        // A count byte of 0 stands for 256 entries, the one size a byte cannot
                        // hold.
                        if (count == 0) {
                            count = 256;
                        }
                        int[] palette = new int[count];
                        for (int i = 0; i < count; i++) {
                            int c = hasAlpha ? (raw[off++] & 255) << 24 : 0xFF000000;
                            c |= (raw[off++] & 255) << 16 | (raw[off++] & 255) << 8 | raw[off++] & 255;
                            palette[i] = c;
                        }
                        for (int y = 0; y < height; y++) {
                            for (int x = 0; x < width; x++) {
                                int index = raw[off++] & 255;
                                // An index past the palette raises an exception, which the catch
                                // below turns into the error bitmap.
                                if (index >= count) {
                                    throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + count);
                                }
                                p.setArgb(x, y, palette[index]);
                            }
                        }
                    }
                    return p;
                }
                case 10: {
                    // RGB palette of up to 256 colors, alpha byte and index byte per pixel
                    requireData(raw, off, pixelCount * 2);
                    PixelBuffer p = BitmapBase.create(width, height);
                    if (width > 0 && height > 0) {
                        // Palette entries here are three RGB bytes with no alpha; each pixel
                        // carries its alpha in the byte before its index.
                        int count = raw[off++] & 255;
                        if (count == 0) {
                            count = 256;
                        }
                        int[] palette = new int[count];
                        for (int i = 0; i < count; i++) {
                            palette[i] = (raw[off++] & 255) << 16 | (raw[off++] & 255) << 8 | raw[off++] & 255;
                        }
                        for (int y = 0; y < height; y++) {
                            for (int x = 0; x < width; x++) {
                                p.setAlpha(x, raw[off++], y);
                                int index = raw[off++] & 255;
                                if (index >= count) {
                                    throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + count);
                                }
                                p.setRgb(x, y, palette[index]);
                            }
                        }
                    }
                    return p;
                }
                case 11: {
                    // palette with 16-bit size, 12-bit indices packed two per three bytes
                    requireData(raw, off, (pixelCount * 3 + 1) / 2);
                    // (pixelCount * 3 + 1) / 2 is 1.5 bytes per pixel rounded up: three pixels
                    // read 2 + 1 + 2 = 5 bytes, and (9 + 1) / 2 = 5.
                    PixelBuffer p = BitmapBase.create(width, height);
                    if (width > 0 && height > 0) {
                        boolean hasAlpha = (raw[off++] & 1) != 0;
                        // The count is 16 bits with no special case for 0; an empty palette makes
                        // every pixel fail the index check.
                        int count = (raw[off++] & 255) << 8 | raw[off++] & 255;
                        int[] palette = new int[count];
                        for (int i = 0; i < count; i++) {
                            int c = hasAlpha ? (raw[off++] & 255) << 24 : 0xFF000000;
                            c |= (raw[off++] & 255) << 16 | (raw[off++] & 255) << 8 | raw[off++] & 255;
                            palette[i] = c;
                        }
                        // Indices come in pairs packed into three bytes; the flag is not reset at
                        // each row, so a pair can span the end of one row and the start of the
                        // next.
                        boolean highHalf = true;
                        int carry = 0;
                        for (int y = 0; y < height; y++) {
                            for (int x = 0; x < width; x++) {
                                int index;
                                if (highHalf) {
                                    // Example: bytes 0xAB 0xCD 0xEF give index 0xABC here and keep
                                    // 0xD as carry; the next pixel then gets 0xD << 8 | 0xEF =
                                    // 0xDEF.
                                    int high = (raw[off++] & 255) << 4;
                                    byte b = raw[off++];
                                    index = high | (b & 0xF0) >> 4;
                                    carry = b & 0xF;
                                } else {
                                    index = carry << 8 | raw[off++] & 255;
                                }
                                highHalf = !highHalf;
                                if (index >= count) {
                                    throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + count);
                                }
                                p.setArgb(x, y, palette[index]);
                            }
                        }
                    }
                    return p;
                }
                case 12: {
                    // RGB palette with 16-bit size; per pixel a 4-bit alpha and a 12-bit index
                    requireData(raw, off, pixelCount * 2);
                    PixelBuffer p = BitmapBase.create(width, height);
                    if (width > 0 && height > 0) {
                        // Sixteen-bit palette size and three-byte RGB entries, like case 11 but
                        // with no alpha flag; alpha comes from each pixel instead.
                        int count = (raw[off++] & 255) << 8 | raw[off++] & 255;
                        int[] palette = new int[count];
                        for (int i = 0; i < count; i++) {
                            palette[i] = (raw[off++] & 255) << 16 | (raw[off++] & 255) << 8 | raw[off++] & 255;
                        }
                        for (int y = 0; y < height; y++) {
                            for (int x = 0; x < width; x++) {
                                byte b = raw[off++];
                                int low = raw[off++] & 255;
                                // The high nibble of b is alpha; a nonzero nibble is copied into
                                // the low four bits, so 0xF0 becomes fully opaque 0xFF while 0
                                // stays transparent. Example: b = 0x73 and low = 0x21 give alpha
                                // 0x7F and index 0x321.
                                int alpha = b & 0xF0;
                                if (alpha != 0) {
                                    alpha |= 0xF;
                                }
                                p.setAlpha(x, (byte) alpha, y);
                                int index = (b & 0xF) << 8 | low;
                                if (index >= count) {
                                    throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + count);
                                }
                                p.setRgb(x, y, palette[index]);
                            }
                        }
                    }
                    return p;
                }
                default:
                    // Reached for a format whose ordinal has no case above; a header value with no
                    // entry in VALUES fails earlier, at the lookup, and ends in the same catch.
                    throw new BitmapRuntimeException("Unknown type: " + format, null);
            }
        } catch (final Exception ex) {
            // format is still null here if decompression or the header lookup failed, and the
            // message then reads null.
            UiFactory.logFailure("Error decompressing bitmap for " + format + '.', ex);
            return AppContext.errorBitmap("ERR/Bitmap Decompress", ex);
        }
    }

    private static void requireData(byte[] raw, int off, long needed) {
        // Both sides are compared as longs, so a large byte count cannot wrap around before the
        // comparison.
        if (needed > (long) raw.length - off) {
            throw new IndexOutOfBoundsException("not enough pixel data: " + needed + " > " + (raw.length - off));
        }
    }

    @Override
    public final PixelBuffer asByteBitmap() {
        // Copies the pixel array, so the result can be changed without touching this buffer.
        PixelBuffer p = new PixelBuffer(new byte[this.pixels.length], this.width, this.height);
        System.arraycopy(this.pixels, 0, p.pixels, 0, this.pixels.length);
        return p;
    }

    @Override
    public final byte[] getRawData() {
        // A copy, unlike getPixelData, which returns the live array.
        byte[] raw = new byte[this.pixels.length];
        System.arraycopy(this.pixels, 0, raw, 0, this.pixels.length);
        return raw;
    }

    @Override
    public final void setAlpha(int col, byte alpha, int row) {
        // Offsets inside each four-byte pixel are 0 alpha, 1 red, 2 green, 3 blue, shared by every
        // getter and setter below; only the array's length bounds the index.
        this.pixels[(row * this.width + col) << 2] = alpha;
    }

    @Override
    public final void setBlue(int col, byte blue, int row) {
        this.pixels[((row * this.width + col) << 2) + 3] = blue;
    }

    @Override
    public final void setGreen(int col, byte green, int row) {
        this.pixels[((row * this.width + col) << 2) + 2] = green;
    }

    @Override
    public final void setRed(int col, byte red, int row) {
        this.pixels[((row * this.width + col) << 2) + 1] = red;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final byte getAlpha(int col, int row) {
        return this.pixels[(row * this.width + col) << 2];
    }

    @Override
    public final byte getBlue(int col, int row) {
        return this.pixels[((row * this.width + col) << 2) + 3];
    }

    @Override
    public final byte[] getPixelData() {
        // Returns the backing array itself, not a copy, so writes to it change this bitmap.
        return this.pixels;
    }

    @Override
    public final byte getGreen(int col, int row) {
        return this.pixels[((row * this.width + col) << 2) + 2];
    }

    @Override
    public final byte getRed(int col, int row) {
        return this.pixels[((row * this.width + col) << 2) + 1];
    }
}
