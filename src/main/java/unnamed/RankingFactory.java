package unnamed;

/**
 * Bundles the split layout, margins, origin drawable and parts into a DownloadQueue shown in a
 * SetupScreen.
 */
public final class RankingFactory extends TypeSelector {

	public final SplitLayout layout;
	public final MarginWrapper start;
	public final MarginWrapper end;
	public final ImageDrawable origin;
	public final Drawable[] parts;

	public RankingFactory(final SplitLayout layout, final MarginWrapper start, final MarginWrapper end, final ImageDrawable origin,
			final Drawable[] parts) {
		super((byte) 22);
		this.layout = layout;
		this.start = start;
		this.end = end;
		this.origin = origin;
		this.parts = parts;
	}

	@Override
	public final DelegatingWrapper create(final Context4 context) {
		// The parts array is passed on by reference, so later changes to it reach the queue.
		final DownloadQueue queue = new DownloadQueue(layout, start, end, origin, parts);
		return new SetupScreen(Contexts.root, queue);
	}
}
