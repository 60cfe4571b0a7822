package unnamed;

public final class OptionalStateEntry extends RenderSessionBase implements Drawable2 {
	public OptionalStateEntry(ChainedSource source, SecretKey action, Listener engine, ObjectSerializer serializer) {
		super(source,action,engine);
		// The serializer is kept only in this class and is not handed to the base constructor.
		callback=serializer;
	}

	public final ObjectSerializer callback;
}
