package unnamed;

/**
 * Wraps a texture and caches its size; the constructor casts to RefCountedBitmap, so any other Texture
 * fails with ClassCastException.
 */
public final class SizedSurfaceWrapper extends BlitForwarder {

    /**
     * The underlying source surface.
     */
    public final Texture source;

    /**
     * The width of this surface.
     */
    public final int width;

    /**
     * The height of this surface.
     */
    public final int height;

    /**
     * Constructor.
     *
     * @param source The underlying source surface.
     */
    public SizedSurfaceWrapper(Texture source) {
        // Size is read once here and never refreshed, even after resetSource reloads the texture.
        int w = ((RefCountedBitmap) source).width;
        int h = ((RefCountedBitmap) source).height;
        this.source = source;
        this.width = w;
        this.height = h;
    }

    /**
     * Converts a bitmap to a byte array with header.
     *
     * @param bitmap The bitmap to encode.
     * @param filter The image format to use.
     * @return The byte array with header.
     */
    public static byte[] encodeWithHeader(BitmapBase bitmap, ImageFilter filter) {
        try {
            if (filter == ImageFilter.PNG) {
                return PngEncoder.encode(bitmap);
            } else {
                byte[] bytes = BitmapBase.encode(bitmap, null);
                SignaturePattern signature = ImageResource.SIGNATURE;
                // Six header bytes: one marker, one format index and four length bytes. Example: a
                // 4-byte signature and 100-byte payload give 110 bytes.
                byte[] output = new byte[signature.bytes.length + 6 + bytes.length];
                ChunkedBuffer buffer = new ChunkedBuffer(output);
                // Signature, marker byte, format index and big-endian length precede the payload.
                byte[] signatureBytes = signature.bytes;
                buffer.write(signatureBytes, 0, signatureBytes.length);
                buffer.writeByte((byte) 1);
                // The format index is the filter ordinal minus one, so the first enum constant
                // would encode as 0xFF.
                buffer.writeByte((byte) (filter.ordinal() - 1));
                int length = bytes.length;
                // Big-endian length; for 300 the bytes are 0, 0, 1, 44.
                buffer.writeByte((byte) (length >>> 24));
                buffer.writeByte((byte) (length >>> 16));
                buffer.writeByte((byte) (length >>> 8));
                buffer.writeByte((byte) (length));
                buffer.write(bytes, 0, bytes.length);
                return output;
            }
        } catch (Exception ex) {
            // Every checked or unchecked failure from either branch is rethrown unchecked.
            throw new BitmapRuntimeException(ex);
        }
    }

    @Override
    public final void drawPiece(Canvas3 canvas, int x, int y, int w, int h, int sx, int sy, int sw, int sh, long time) {
        // The time argument is ignored; the texture draws the same at any moment.
        canvas.drawTexture(this.source, x, y, w, h, sx, sy, sw, sh);
    }

    @Override
    public final void flush() {
        this.source.update();
    }

    @Override
    public final void resetSource() {
        ((RefCountedBitmap) this.source).reload();
    }

    @Override
    public final int toSourceX(int x) {
        // Maps through the cached width and height, so the result follows the size captured at
        // construction.
        return AppUtils.widthForHeight(x, this.width, this.height);
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int toSourceY(int y) {
        return AppUtils.heightForWidth(y, this.width, this.height);
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    /** Lets go of the texture: PictImage releases its delegate this way, and flush hands it on. */
    @Override
    public final void release() {
        flush();
    }

    /** Takes a hold on the texture again, as resetSource does. */
    @Override
    public final void refresh() {
        resetSource();
    }
}
