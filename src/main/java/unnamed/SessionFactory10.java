package unnamed;

public final class SessionFactory10 extends TypeSelector {

	/**
	 * Passes the byte id on to the selector base unchanged.
	 */
	public SessionFactory10(byte id) {
		super(id);
	}

	@Override
	public final DelegatingWrapper create(Context4 context) {
		// Builds a Panel2 on the given context with no download queue.
		return new Panel2(context, (DownloadQueue)null);
	}
}
