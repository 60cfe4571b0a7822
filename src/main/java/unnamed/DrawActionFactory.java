package unnamed;

/**
 * Factory that builds a slider presenter over a download queue from the stored layout parts.
 */
public final class DrawActionFactory extends TypeSelector {
	public final SplitLayout layout;
	public final MarginWrapper header;
	public final MarginWrapper footer;
	public final ImageDrawable bounds;
	public final Drawable[] children;

	public DrawActionFactory(SplitLayout layout, MarginWrapper header, MarginWrapper footer,
			ImageDrawable bounds, Drawable[] children) {
		super((byte) 20);
		this.layout = layout;
		this.header = header;
		this.footer = footer;
		this.bounds = bounds;
		this.children = children;
	}

	@Override public final DelegatingWrapper create(Context4 context) {
		// Every call builds a new queue and presenter in the given context; the stored children
		// array is passed on as is.
		return new SliderLayout(context, new DownloadQueue(layout, header, footer, bounds, children));
	}
}
