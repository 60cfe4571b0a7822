package unnamed;

/**
 * Base for image resources; drawing goes through drawWith, and copy goes through the shared
 * decoder factory.
 */
public abstract class ImageResource implements ImageSource, SerializedBuffer, ElementVisitor, Refreshable3, Surface {

	public static final TypedCodec2 decoderFactory = new TypedCodec2((byte) 29);
	public static final SignaturePattern IMAGE_MIME_TYPE = SignaturePattern.fromAscii(0, "image", "pict", "pict");
	public static final TypedCodec2 CODEC = decoderFactory;
	public static final SignaturePattern SIGNATURE = IMAGE_MIME_TYPE;

	public static final PatternList SUPPORTED_FORMATS;

	static {
		PatternList formats = PatternList.of(new SignaturePattern[] {PngEncoder.pngSignature, IMAGE_MIME_TYPE, Movie.movieType,
			JpegEncoder.signature, JpegEncoder.altSignature, GifEncoder.MOVIE_FORMAT});
		formats.items.addAll(Movie.formats.items);
		SUPPORTED_FORMATS = formats;
	}

	@Override
	public abstract BitmapBase getNode();

	@Override
	public abstract byte[] toByteArray();

	/** The names under which the tile grid, the record sizes and the colour tools read the two above. */
	public final byte[] getData() {
		return toByteArray();
	}

	/** The same bytes, under the name the save header's picture is read by (LoadTask k0, a save's stream). */
	public final byte[] toBytes() {
		return toByteArray();
	}

	public final BitmapBase getBitmap() {
		return getNode();
	}

	/** The decoded bitmap, under the name the assembly export writes each part image's PNG by. */
	public BitmapBase getPixmap() {
		return getNode();
	}

	public abstract void setPaintOptions(TaggedCallback3 value);

	public abstract boolean isOpaque();

	/**
	 * Whether the image's data is a film (an animated movie, as isOpaque tells it by the data's
	 * type): the assembly export writes such a part image as a .film file beside its PNG.
	 */
	public final boolean hasFilm() {
		return isOpaque();
	}

	/** The image's film, read from its data (the bytes that a .film file holds); null without one. */
	public final FilmImage getFilm() {
		return hasFilm() ? Movie.fromBytes(toByteArray()) : null;
	}

	public abstract MovieFrame getDecoder();

	/** The image's frames (its decoder), under the name the bitmap decoder takes frame 0 of a clip's video by. */
	public final MovieFrame getFrameSource() {
		return getDecoder();
	}

	public abstract Movie getFormat();

	@Override
	public abstract int getCount();

	@Override
	public abstract int getDuration();

	@Override
	public abstract int getIndex();

	@Override
	public abstract long getTimestampMillis();

	public abstract FilterMode getPalette();

	/**
	 * Each wrap helper returns null for null input instead of throwing.
	 */
	public static PictImage wrapBitmap(BitmapBase bitmap, ImageFilter scale) {
		if (bitmap == null) return null;
		return new PictImage(SizedSurfaceWrapper.encodeWithHeader(bitmap, scale));
	}

	public static PictImage wrapImageData(FilmImage data) {
		if (data == null) return null;
		return new PictImage(data.data);
	}

	public static PictImage wrapBytes(byte[] data) {
		if (data == null) return null;
		return new PictImage(data);
	}

	/** The picture held in bytes that toByteArray wrote, as the clip reader reads its video back. */
	public static PictImage decode(byte[] data) {
		return wrapBytes(data);
	}

	/**
	 * Files with a png, jpg, jpeg or gif extension are decoded as a task submitted to the game
	 * context, and r is returned before it is filled. Any other source is decoded at once on the
	 * caller's thread.
	 */
	public static ValueHolder3 loadImage(ErrorCallback q, ConnectionSource src) {
		ValueHolder3 r = new ValueHolder3();
		if (src instanceof FileNode) {
			String ext = ((FileNode) src).getExtension();
			// The extension test is exact and case sensitive, so "PNG" takes the direct decode
			// path.
			if ("png".equals(ext) || "jpg".equals(ext) || "jpeg".equals(ext) || "gif".equals(ext)) {
				TaskCallback7 n = new TaskCallback7(r, q, src, (byte) 8);
				ValueHolder3 p = new ValueHolder3();
				GameContext.getInstance().submit(new CallbackTask2((byte) 6, n, p, false), src);
				return r;
			}
		}
		decodeInto(q, src, r);
		return r;
	}

	/**
	 * Opens the source and streams it through the decoder; the callback delivers the result or
	 * error into r.
	 */
	/** Loads the image from the source in the background; the callback gets it or the error. */
	public static void runAsync(ErrorCallback callback, ConnectionSource source) {
		loadImage(callback, source);
	}

	public static void decodeInto(ErrorCallback q, ConnectionSource src, ValueHolder3 r) {
		ByteReader reader = src.open();
		BufferedByteStream stream = new BufferedByteStream(reader);
		StreamDecoder decoder = new StreamDecoder(stream);
		decoder.decode(new ResourceLoadCallback(r, q, src, (byte) 0));
	}

	public static final ImageFilter DEFAULT_SCALING = ImageFilter.INT_SMOOTH;

	public static final byte[] DEFAULT_PIXELS = SizedSurfaceWrapper.encodeWithHeader(BitmapBase.EMPTY, ImageFilter.INT_PIXELY);

	public TagInfo getDefaultDispatcher() {
		return GameContext.getInstance().currentAtlas;
	}

	public abstract void drawWith(Callback4 callback, TagInfo dispatcher);

	/** Loads the image for the dispatcher; the callback, when given, hears when it is ready. */
	public final void load(Callback4 callback, TagInfo dispatcher) {
		drawWith(callback, dispatcher);
	}

	/** Loads the image, as load does, under the name that the dialog's picture is shown by. */
	public final void show(Callback4 callback, TagInfo dispatcher) {
		load(callback, dispatcher);
	}

	/** Loads the image, as load does, under the name that frame selectors use. */
	public final void setTag(Callback4 callback, TagInfo dispatcher) {
		drawWith(callback, dispatcher);
	}

	@Override
	public final void visit(TagInfo dispatcher) {
		drawWith(null, dispatcher);
	}

	@Override
	public void refresh() {
		updateWith(null);
	}

	/** Takes a hold, as refresh does here (a button's attach takes one on its drawables); release gives it back. */
	@Override
	public void retain() {
		updateWith(null);
	}

	/** Takes a hold for the render context, as visit does; DualSurfaceHolder holds its images this way. */
	@Override
	public final void setOwner(TagInfo owner) {
		visit(owner);
	}

	@Override
	public SerializedBuffer copy() {
		return (ImageResource) decoderFactory.apply(this);
	}

	@Override
	public Object get() {
		return copy();
	}

	// Draws with the default dispatcher
	public final void updateWith(ScaledCallback callback) {
		drawWith(callback, getDefaultDispatcher());
	}

	/**
	 * Loads the image with the default dispatcher and reports to the listener (a load group's
	 * counter, as the map list preloads its timeline pictures): the image itself once it is
	 * ready, or the error.
	 */
	public final void requestLoad(ErrorCallback listener) {
		drawWith(new LoadReport(this, listener), getDefaultDispatcher());
	}

	/** Hands a load's end on to an ErrorCallback: the image on success, else the error. */
	public static final class LoadReport extends Callback4 {
		public final ImageResource image;
		public final ErrorCallback listener;

		public LoadReport(ImageResource image, ErrorCallback listener) {
			this.image = image;
			this.listener = listener;
		}

		@Override
		public final void onError(Exception error) {
			listener.logError(error);
		}

		@Override
		public final void onSuccess() {
			listener.onResult(image);
		}
	}

	/** The whole image scaled into the rectangle at time 0 (the map's province label icons). */
	public void drawScaled(Canvas3 canvas, int x, int y, int width, int height) {
		draw(canvas, x, y, width, height, 0L);
	}

	/** Lets go of the image once a document view is cancelled (ImageDocumentView.cancel), as release does. */
	public void unlock() {
		release();
	}

}
