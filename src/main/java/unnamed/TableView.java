package unnamed;

/**
 * A table page of the battle results (BattleResultsScreen): the title label, the header row with
 * the column names and the body with one line per player, under each other. The results screen
 * clears header and body, fills them, and sets the listener of the page panel it shows the
 * table in.
 */
public class TableView extends CoinsScreenBase {
	/** The key that builds a table view in a context (Context4.getCachedFont). */
	public static final GameUtil KEY = new Factory();

	/** The listener of the page panel that shows the table (set by the results screen). */
	public Object panelListener;

	/** The table's title. */
	public final Label w;

	/** The header row: spacers and the column names. */
	public final ListContainer x;

	/** The body: a line and a divider per player. */
	public final ListContainer y;

	public final BoxLayoutPanel content;

	public TableView(Context4 context, byte kind) {
		super(context, kind);
		this.w = new Label("");
		this.x = new ListContainer();
		this.y = new ListContainer();
		final BoxLayoutPanel column = new BoxLayoutPanel(Orientation.VERTICAL, 4);
		column.addChild(this.w, false);
		column.addChild(this.x, false);
		column.addChild(this.y, true);
		this.content = column;
	}

	@Override
	public final Content getContent() {
		return this.content;
	}

	/** The key of the table view, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			// 21, as the screen factories: a key equals only itself.
			super((byte) 21);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return TableView.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new TableView(context, (byte) 9);
		}
	}
}
