package unnamed;

/**
 * Takes a whole source once it has arrived and hands the result to the callback and the holder:
 * kind 0 an image (a PictImage of the bytes), 1 the bytes themselves, 2 the text of a CharReader,
 * 3 a film and 4 a video clip. Any failure reaches the callback as an I/O error naming the source.
 */
public final class ResourceLoadCallback implements Receiver {
	public final ValueHolder3 holder;
	public final ErrorCallback callback;
	public final ConnectionSource source;
	public final byte kind;

	public ResourceLoadCallback(ValueHolder3 holder, ErrorCallback callback, ConnectionSource source, byte kind) {
		this.holder = holder;
		this.callback = callback;
		this.source = source;
		this.kind = kind;
	}

	@Override
	public final void receive(Object value) {
		Object result;
		try {
			if (this.kind == 2) {
				result = ((CharReader) value).readAll().toString();
			} else {
				ByteStream stream = (ByteStream) value;
				byte[] bytes = stream.readBytes(stream.size());
				switch (this.kind) {
					case 0:
						result = ImageResource.wrapBytes(bytes);
						break;
					case 3:
						result = Movie.fromBytes(bytes);
						break;
					case 4:
						result = VideoClip.fromBytes(bytes);
						break;
					default:
						result = bytes;
				}
			}
		} catch (Exception e) {
			this.callback.logError(new WrappedIoException(e, "Error loading " + this.source, null));
			return;
		}
		this.holder.value = result;
		this.callback.onResult(result);
	}
}
