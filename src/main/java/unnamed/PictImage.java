/*
 * Holds one encoded image as bytes, either a pict container, movie data recognised by Movie, or
 * other image bytes passed straight to texture creation, and decodes it into a Drawable delegate
 * only while retained. drawWith and release reference-count the decoded form: the first drawWith
 * decodes through retainPict, the last release frees it. drawPiece hands drawing to the delegate,
 * while several size and frame queries decode the bytes again when nothing is retained. attachNode
 * swaps the bytes and, if retained, rebuilds the delegate with the last render context.
 */
package unnamed;

public final class PictImage extends ImageResource {

    /**
     * Shared instance over DEFAULT_PIXELS, which retainPict turns into a no-op drawable; refresh
     * leaves its bytes in place.
     */
    public static final PictImage EMPTY;
    /**
     * Decoded drawable set by retainPict, null again after the last release.
     */
    public Drawable delegate;
    public int width;
    public int height;
    /**
     * True when the delegate is a Canvas2, which lets drawPiece pass it the source rectangle.
     */
    public boolean delegateIsAnimated;
    /**
     * Filter mode read once from the byte header in the constructor.
     */
    public final FilterMode scaleMode;
    /**
     * Render context of the last decode, reused when attachNode rebuilds the delegate.
     */
    public TagInfo renderContext;
    public int retainCount;
    public byte[] data;

    @Override
    public final SerializedBuffer copy() {
        // The copy shares this instance's byte array, since toByteArray returns the field itself.
        PictImage copy = new PictImage(this.toByteArray());
        return copy;
    }

    @Override
    public final ImageSource get() {
        PictImage copy = new PictImage(this.toByteArray());
        return copy;
    }

    @Override
    public final byte[] toByteArray() {
        return data;
    }

    /**
     * The picture as a text link, "bin:" and its bytes in Base64, the form that Context4.find reads
     * back into a picture (the editor copies a layer to the clipboard this way).
     */
    public final String toText() {
        return "bin:" + Base64Codec.encode(this.data);
    }

    public final void retainPict(final Callback4 finished, final TagInfo texType) {
        try {
            // Branches are tried in order: default pixels, pict container, movie data, then any
            // other bytes.
            if (GameUtils.bytesEqual(this.data, ImageResource.DEFAULT_PIXELS)) {
                this.delegate = NoOpListener3.INSTANCE;
            } else if (ImageResource.IMAGE_MIME_TYPE.matches(this.data)) {
                PixelBuffer pix = this.parsePict();
                // A pict that decodes to 0 by 0 gets a no-op drawable instead of an empty texture.
                if (pix.width == 0 && pix.height == 0) {
                    this.delegate = NoOpListener3.INSTANCE;
                } else {
                    FilterMode mode = this.scaleMode.supported();
                    Texture texture = GameContext.current().createTexture(pix, mode, texType, true);
                    this.delegate = new SizedSurfaceWrapper(texture);
                }
            } else if (this.isOpaque()) {
                FilmImage film = Movie.fromBytes(this.data);
                film.prepare(null, texType);
                this.delegate = new ForwardingView(film);
            } else {
                byte[] pngData = this.data;
                if (pngData != null && PngEncoder.pngSignature.matches(pngData)) {
                    byte[] header = this.data;
                    // Byte 24 of a PNG is the IHDR bit depth; any value other than 8 is only
                    // logged and decoding still goes ahead.
                    boolean eightBits = header != null && header[24] == 8;
                    if (!eightBits) {
                        String message = "PNG Image is not encoded /w 8 bits per channel but: " + (int) this.data[24] + ".";
                        RatingException error = new RatingException(message, null);
                        AppHelpers.currentLogger().log(LogLevel.T_ERR, error, "PNG Format Error (not working on all platforms).");
                    }
                }

                byte[] bytes = this.data;
                FilterMode mode = this.scaleMode.supported();
                Texture texture = GameContext.current().createTextureFromBytes(bytes, mode, texType, true);
                this.delegate = new SizedSurfaceWrapper(texture);
            }

            // onDone runs inside the try, so an exception thrown from it is also reported through
            // onError.
            if (finished != null) {
                finished.onDone();
            }
        } catch (Exception e) {
            AppHelpers.logFailure("Error retaining pict.", e);
            // With a callback the failure is handed over and the delegate is left as it was; only
            // without one is a fallback drawable installed.
            if (finished != null) {
                finished.onError(e);
            } else {
                // fall back to an error image, or a plain red fill if even that fails
                try {
                    PixelBuffer errorPixels = AppContext.createErrorPixels("ERR/Pict Retain", e);
                    FilterMode style = Texture.DEFAULT_STYLE;
                    Texture errorTexture = GameContext.current().createTexture(errorPixels, style, texType, true);
                    this.delegate = new ImageDrawable(errorTexture);
                } catch (Exception e1) {
                    AppHelpers.logFailure("Error creating ERR-pict.", e1);
                    this.delegate = new ModeRenderer(-65536);
                }
            }
        }

        Drawable newD = this.delegate;
        // Sizes and flags are taken from whatever delegate ended up set, with 0 for a null one.
        this.width = newD != null ? newD.getWidth() : 0;
        Drawable current = this.delegate;
        this.height = current != null ? current.getHeight() : 0;
        this.delegateIsAnimated = this.delegate instanceof Canvas2;
        this.renderContext = texType;
    }

    @Override
    public final Movie getFormat() {
        return Movie.fromBytes(this.data);
    }

    @Override
    public final FilterMode getPalette() {
        return this.scaleMode;
    }

    @Override
    public final boolean isOpaque() {
        // Decides the movie path taken by retainPict, getNode, attachNode and the other branching
        // methods.
        return Movie.movieTypeKey.detect(this.data);
    }

    @Override
    public final int getDuration() {
        Drawable current = this.delegate;
        // A retained movie answers from its already decoded film; otherwise movie bytes are parsed
        // again, and any other data has duration 0.
        if (current instanceof ForwardingView) {
            return ((ForwardingView) current).target.getDuration();
        } else if (this.isOpaque()) {
            return Movie.fromBytes(this.data).getDuration();
        } else {
            return 0;
        }
    }

    @Override
    public final void attachNode(BitmapBase node) {
        // The new bytes come from the node: merged into the movie for movie data, otherwise
        // re-encoded with a header from this scale mode.
        if (this.isOpaque()) {
            FilmImage film = Movie.fromBytes(this.data);
            film.attachNode(node);
            this.data = film.data;
        } else {
            this.data = SizedSurfaceWrapper.encodeWithHeader(node, ImageFilter.fromImageFormat(this.scaleMode));
        }

        // still retained: rebuild the delegate from the new data
        if (this.retainCount > 0) {
            TagInfo renderType = this.renderContext;
            if (this.delegate != null) {
                this.delegate.release();
            }
            this.delegate = null;
            this.width = 0;
            this.height = 0;
            this.delegateIsAnimated = false;
            this.renderContext = null;
            this.retainPict(null, renderType);
        }

    }

    @Override
    public final void drawWith(Callback4 finished, TagInfo texType) {
        // Only the first retain decodes; later ones just signal completion. Three calls decode
        // once and leave retainCount at 3, so three release calls are needed to free the delegate.
        if (this.retainCount == 0) {
            this.retainPict(finished, texType);
        } else if (finished != null) {
            finished.onDone();
        }

        ++this.retainCount;
    }

    @Override
    public final void draw(Canvas3 canvas, long playbackPosition) {
        int w = this.width;
        int h = this.height;
        // The convenience draws pass the full source rectangle 0, 0, width, height to the
        // ten-argument draw; width and height are 0 while not retained.
        this.draw(canvas, 0, 0, w, h, 0, 0, w, h, playbackPosition);
    }

    @Override
    public final void drawPiece(Canvas3 canvas, int dx, int dy, int dw, int dh, int sx, int sy, int sw, int sh,
                           long playbackPosition) {
        Drawable current = this.delegate;
        if (current != null) {
            // A non-animated delegate receives only the destination rectangle, so the source
            // arguments have no effect on it.
            if (this.delegateIsAnimated) {
                Canvas2 animated = (Canvas2) current;
                animated.draw(canvas, dx, dy, dw, dh, sx, sy, sw, sh, playbackPosition);
            } else {
                current.drawSized(canvas, dx, dy, dw, dh, playbackPosition);
            }
        }

    }

    @Override
    public final void drawInRect(Canvas3 canvas, int dx, int dy, int dw, int dh) {
        int w = this.width;
        int h = this.height;
        this.draw(canvas, dx, dy, dw, dh, 0, 0, w, h, 0L);
    }

    @Override
    public final void drawHighlight(Canvas3 canvas, int dx, int dy, int dw, int dh, int sx, int sy, int sw, int sh) {
        // Draws at the requested dx and dy.
        this.draw(canvas, dx, dy, dw, dh, sx, sy, sw, sh, 0L);
    }

    @Override
    public final void drawSized(Canvas3 canvas, int dx, int dy, int dw, int dh, long playbackPosition) {
        int w = this.width;
        int h = this.height;
        this.draw(canvas, dx, dy, dw, dh, 0, 0, w, h, playbackPosition);
    }

    @Override
    public final void drawAt(Canvas3 canvas, int dx, int dy, long playbackPosition) {
        int w = this.width;
        int h = this.height;
        this.draw(canvas, dx, dy, w, h, 0, 0, w, h, playbackPosition);
    }

    @Override
    public final void drawAtNatural(Canvas3 canvas, int dx, int dy) {
        int w = this.width;
        int h = this.height;
        this.draw(canvas, dx, dy, w, h, 0, 0, w, h, 0L);
    }

    @Override
    public final int getDrawHeight() {
        Drawable current = this.delegate;
        if (current != null) {
            return current.getWidth();
        } else {
            return this.isOpaque() ? Movie.fromBytes(this.data).getImage().width : this.getNode().getWidth();
        }
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getMinBound(int a) {
        Drawable current = this.delegate;
        return current != null ? current.getMinBound(a) : 0;
    }

    @Override
    public final int getMaxBound(int a) {
        Drawable current = this.delegate;
        return current != null ? current.getMaxBound(a) : 0;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final void release() {
        // Frees the delegate and zeroes the cached state when the count reaches exactly zero.
        if (--this.retainCount == 0) {
            if (this.delegate != null) {
                this.delegate.release();
            }
            this.delegate = null;
            this.width = 0;
            this.height = 0;
            this.delegateIsAnimated = false;
            this.renderContext = null;
        }

    }

    @Override
    public final void refresh() {
        // Drops the bytes of any instance except EMPTY, whose default pixels stay available.
        if (this != EMPTY) {
            this.data = null;
        }

    }

    @Override
    public final long getTimestampMillis() {
        // Decodes the bytes through getNode on every call.
        BitmapBase node = this.getNode();
        return node != null ? node.getTimestampMillis() : 0L;
    }

    @Override
    public final MovieFrame getDecoder() {
        if (this.isOpaque()) {
            return Movie.fromBytes(this.data).getImage();
        }

        // Non-movie data becomes a fresh frame over the decoded bitmap, flagged with
        // isSolidColor(0), with no metadata and a zero reference count.
        BitmapBase node = this.getNode();
        MovieFrame frame = new MovieFrame(node, node.isSolidColor(0));
        frame.metadata = null;
        frame.refCount = 0;
        return frame;
    }

    /** The width, read the way getIndex reads the height. */
    @Override
    public final int getCount() {
        Drawable current = this.delegate;
        // Uses the retained delegate when there is one; otherwise the bytes are decoded on every
        // call.
        return current != null ? current.getWidth() : (this.isOpaque() ? Movie.fromBytes(this.data).getImage().width : this.getNode().getWidth());
    }

    @Override
    public final int getIndex() {
        Drawable current = this.delegate;
        return current != null ? current.getHeight() : (this.isOpaque() ? Movie.fromBytes(this.data).getImage().height : this.getNode().getHeight());
    }

    @Override
    public final BitmapBase getNode() {
        if (this.isOpaque()) {
            return Movie.fromBytes(this.data).getNode();
        } else {
            // Pict bytes go through parsePict; bytes of any other kind are handed to
            // decodeSaveData.
            return ImageResource.IMAGE_MIME_TYPE.matches(this.data) ? this.parsePict() : AppHelpers.decodeSaveData(this.data);
        }
    }

    /** The decoded bitmap, under the name the assembly file's resume step shows it by. */
    public final BitmapBase getPixmap() {
        return getNode();
    }

    @Override
    public final void setPaintOptions(TaggedCallback3 hg) {
        // The callback receives the raw byte array itself.
        hg.accept(this.data);
    }

    @Override
    public final void fillFrom(BitmapBase bitmapHolder, PixelBuffer pixels) {
        if (this.isOpaque()) {
            Movie.fromBytes(this.data).fillFrom(bitmapHolder, pixels);
        } else {
            // Non-movie data is overlaid onto the holder at its origin with overlayDarker.
            bitmapHolder.overlayDarker(pixels, 0, 0);
        }

    }

    public final PixelBuffer parsePict() {
        try {
            // Layout read here: the IMAGE_MIME_TYPE pattern, a byte whose low four bits must be 1,
            // a byte the constructor reads as the filter flag, a 4-byte big-endian length, then
            // that many payload bytes.
            ByteBufferReader reader = new ByteBufferReader(this.data);
            reader.skip(ImageResource.IMAGE_MIME_TYPE.pattern.length);
            int ver = reader.read() & 15;
            if (ver != 1) {
                throw new BitmapRuntimeException(new WrappedIoException("Unknown pict version: " + ver, null));
            } else {
                reader.skip(1);
                // 32-bit big-endian payload length
                int size = (reader.read() & 255) << 24;
                size += (reader.read() & 255) << 16;
                size += (reader.read() & 255) << 8;
                // Example: length bytes 00 00 01 00 give 256, so 256 payload bytes are read.
                size += reader.read() & 255;
                byte[] payload = reader.readBytes(size);
                TypedRecordCodec converter = BitmapBase.converter;
                return PixelBuffer.fromDecodedImage(payload);
            }
        } catch (Exception e) {
            // Every failure, including the version error thrown above, leaves as a
            // BitmapRuntimeException wrapping a WrappedIoException.
            throw new BitmapRuntimeException(new WrappedIoException(e, "Error reading pict data.", null));
        }
    }

    public PictImage(byte[] data) {
        super();
        this.data = data;
        FilterMode sm;
        if (ImageResource.IMAGE_MIME_TYPE.matches(data)) {
            // The filter flag sits at pattern length + 1, so it is read only from data at least
            // pattern length + 3 bytes long; shorter pict data falls back to the movie check or
            // SMOOTH.
            if (data.length <= ImageResource.IMAGE_MIME_TYPE.pattern.length + 2) {
                if (!Movie.movieType.matches(data)) {
                    sm = FilterMode.SMOOTH;
                } else {
                    sm = FilmImage.detectFormat(data);
                }
            } else {
                // the low nibble after the header selects the filter mode
                int filterFlag = data[ImageResource.IMAGE_MIME_TYPE.pattern.length + 1] & 15;
                // Example: a flag byte 0x12 keeps the low nibble 2 and selects PIXELY; 1 gives
                // SMOOTH_MIPMAP, anything else SMOOTH.
                if (filterFlag != 1) {
                    if (filterFlag != 2) {
                        sm = FilterMode.SMOOTH;
                    } else {
                        sm = FilterMode.PIXELY;
                    }
                } else {
                    sm = FilterMode.SMOOTH_MIPMAP;
                }
            }
        } else {
            sm = Movie.movieType.matches(data) ? FilmImage.detectFormat(data) : FilterMode.SMOOTH;
        }

        this.scaleMode = sm;
        this.delegate = null;
        this.width = 0;
        this.height = 0;
        this.delegateIsAnimated = false;
        this.retainCount = 0;
    }

    static {
        EMPTY = new PictImage(ImageResource.DEFAULT_PIXELS);
    }
}
