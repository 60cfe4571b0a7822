package unnamed;

public final class OptionalStateEntry extends RenderSessionBase implements Drawable2 {
	/** The serializer, under the name that row readers use. */
	public final ObjectSerializer codec;

	public OptionalStateEntry(ChainedSource source, SecretKey action, Listener engine, ObjectSerializer serializer) {
		super(source,action,engine);
		// The serializer is kept only in this class and is not handed to the base constructor.
		callback=serializer;
		codec=serializer;
	}

	public final ObjectSerializer callback;
}
