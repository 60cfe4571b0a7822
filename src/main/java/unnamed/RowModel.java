package unnamed;

/**
 * The list view of the avatar makers (LoadingScreen3's row list, bound by an EntityRowBinder of
 * kind 10): a column of rows, one per maker, the makers behind them in row order, and the type
 * filter that hides the rows of other types (EntityRowBinder.updateVisibility).
 */
public final class RowModel extends CoinsScreenBase {
	/** The key that builds a row model in a context (Context4.getCachedFont). */
	public static final GameUtil KEY = new Factory();

	/** The makers shown, in row order: the avatar menu fills it, LoadingScreen3.open clears it. */
	public final ObjectList rows = new ObjectList(64, 0);

	/** The rows, one per maker. */
	public final ColumnLayout grid = new ColumnLayout(64, (byte) 2);

	/** The type filter that the rows were last shown for; null shows every row. */
	public OrderedPair filter;

	/** How the rows report to their binder (a RowCallback of kind 25, set by the binder). */
	public RowCallback rowCallback;

	public RowModel(Context4 context, byte kind) {
		super(context, kind);
	}

	@Override
	public Content getContent() {
		return grid;
	}

	/** The key of the row model, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 24);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return RowModel.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new RowModel(context, (byte) 9);
		}
	}
}
