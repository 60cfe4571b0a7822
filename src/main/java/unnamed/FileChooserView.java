package unnamed;

/**
 * The screen of TypeProvider2 kind 24, which ViewFactory2 builds with the sheet and band layout
 * that GameScene gives it.
 */
public final class FileChooserView extends CoinsScreenBase {
	/** The sheet the view was built on. */
	public final GridLayoutBuilder builder;

	/** The band layout passed on unchanged by ViewFactory2. */
	public final BandLayout options;

	public FileChooserView(Context4 context, GridLayoutBuilder builder, BandLayout options) {
		super(context, (byte) 9);
		this.builder = builder;
		this.options = options;
	}
}
