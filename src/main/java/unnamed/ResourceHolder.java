package unnamed;

import java.io.Closeable;

/**
 * A paintable box that only adds a registration schema; its painting comes from PaintableBox.
 * The same class also holds the providers and resources of a built graph (see
 * CallbackHandler2.buildGraph): close releases only the stream behind resource; the other fields
 * are left untouched.
 */
public final class ResourceHolder extends PaintableBox implements Closeable {

	/// Static initialization.

	/** Instance registration data object. */
	public static final ModeDispatcher2 SCHEMA = new ModeDispatcher2((byte) 16);

	public HolderState holder;
	public ActionRecorder recorder;
	public Closeable2 resource;
	public Closeable2 extraResource;
	public Closeable2 first;
	public Closeable2 second;

	public Closeable2 lockProvider;
	public Closeable2 binderProvider;
	public Closeable2 sessionProvider;
	public Closeable2 graphProvider;
	public Closeable2 value;
	public TaskBinder binder;

	/// Instance initialization.

	/**
	 Creates and initializes a new instance with the specified context.
	 */
	public ResourceHolder(BaseStyle context) {
		super(context);
	}

	/** A holder that paints nothing: no padding, no size and the blank drawable. */
	public ResourceHolder() {
		this(new StyledPanel(Insets2.of(0, 0, 0, 0), BoxSize.ofFirst(0, 0), NoOpListener3.INSTANCE));
	}

    @Override
    public final void close() {
        StreamResource target = (StreamResource) resource.get();
        target.close();
    }

}
