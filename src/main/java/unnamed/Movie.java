package unnamed;

public abstract class Movie implements PictureSource, MovieSource, SerializedBuffer, ElementVisitor, OverlayHandle {

	public static final TypeCodec4 copier = new TypeCodec4((byte)17);

	public static final SignaturePattern movieType = SignaturePattern.fromSignature(0, "movie", "film", "film");
	public static final PatternList movieTypeKey = PatternList.of(movieType);
	/** The movie formats under the name the image resource reads them by when it lists every supported format. */
	public static final PatternList formats = movieTypeKey;
	public static final SignaturePattern signature = movieType;
	
	public static final TextureFilter defaultScaling = TextureFilter.INT_SMOOTH;

	/**
	 * Null pixels give null instead of throwing.
	 */
	public static FilmImage createRender(MovieFrame pixels, TextureFilter minFilter, PixelFormat textureFormat) {
		if (pixels != null) {
			byte[] data = ForwardingCodec.encodePacket(pixels, minFilter, textureFormat);
			return new FilmImage(data);
		} else {
			return null;
		}
	}
	
	public static FilmImage fromBytes(byte[] raw) {
		if (raw != null) {
			return new FilmImage(raw);
		} else {
			return null;
		}
	}

	@Override
	public final void play(TagInfo cb) {
		// Plays with no callback and the given tag info.
		render(null, cb);
	}

	@Override
	public final void play() {
		// Uses the current session's default tag info.
		render(null, ClientSession.current().currentAtlas);
	}
	
	@Override
	public SerializedBuffer copy() {
		// Copying goes through the shared copier, and get returns a copy too, never this instance.
		return (Movie) copier.copy(this);
	}

	/**
	 * The base returns null; subclasses may override to provide data.
	 */
	@Override
	public byte[] toByteArray() {
		return null;
	}
	
	public MovieFrame getImage() {
		return null;
	}
	
	public FilterMode getMetadata() {
		return null;
	}

	/** The movie's frames, under the name the canvas document loads them by. */
	public final MovieFrame getMovieSource() {
		return getImage();
	}

	@Override
	public Object get() {
		return (Movie) copier.copy(this);
	}

	public abstract void render(Callback4 callback, TagInfo gl);

	/** Makes the film ready for the tags; the callback, when given, hears when it is. */
	public final void load(Callback4 callback, TagInfo tags) {
		render(callback, tags);
	}

	public final void prepare(Callback4 callback, TagInfo tags) {
		render(callback, tags);
	}
	
}
