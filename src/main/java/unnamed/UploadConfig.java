package unnamed;

/**
 * An event upload backend of the transport runtime, as TransportBackendRegistry.lookup finds it
 * by name: it adds its own metadata to an event before the event is stored (convert) and posts
 * stored events, encoded with its JSON encoder, to its endpoint (send).
 */
public abstract class UploadConfig {
	public final JsonDataEncoder encoder;

	public UploadConfig(JsonDataEncoder encoder) {
		this.encoder = encoder;
	}

	/** The event with the metadata that the upload needs later. */
	public abstract EventInternal convert(EventInternal event);

	/**
	 * Posts the events in one batch; extras are the transport context's extras (an encoded
	 * destination or null). The result's id is the HTTP status (500 when the host cannot be
	 * reached, 400 when the batch cannot be encoded) and its timestamp the wait before the next
	 * request that the server asked for.
	 */
	public abstract ResourceRef send(Iterable events, byte[] extras);
}
