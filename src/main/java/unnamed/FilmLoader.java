package unnamed;

/**
 * Loads a film file in the background; the returned holder gets the film, which is then handed to
 * the callback, or the callback gets the error.
 */
public final class FilmLoader {
	public static ValueHolder3 load(ErrorCallback callback, ConnectionSource source) {
		ValueHolder3 film = new ValueHolder3();
		try {
			StreamDecoder decoder = new StreamDecoder(new BufferedByteStream(source.open()));
			decoder.read(new ResourceLoadCallback(film, callback, source, (byte) 3));
		} catch (Exception e) {
			callback.logError(new WrappedIoException(e, "Error loading " + source, null));
		}
		return film;
	}
}
