package unnamed;

/**
 * The presenter that ViewFactory14 builds with no source, for whatever TypeProvider2 kind the
 * factory is made with.
 */
public final class WidgetPresenter extends CoinsScreenBase {
	/** The source it was built with; ViewFactory14 passes none. */
	public final Object source;

	public WidgetPresenter(Context4 context, Object source) {
		super(context, (byte) 9);
		this.source = source;
	}
}
