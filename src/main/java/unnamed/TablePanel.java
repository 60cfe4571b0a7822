package unnamed;

/**
 * The page panel of a battle results table (BattleResultsScreen): it holds the table view's
 * content, and the scroll mode that the results screen gives the page once the rows are in.
 */
public class TablePanel extends AlignedLayout {
	/** The table the page shows. */
	public final TableView view;

	public final byte kind;

	/** How the page scrolls (set by the results screen after filling the table). */
	public Object scrollMode;

	public TablePanel(TableView view, byte kind) {
		super(view.getContent());
		this.view = view;
		this.kind = kind;
	}
}
