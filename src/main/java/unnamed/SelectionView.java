package unnamed;

/**
 * The selection screen that SelectionFactory2 builds (the screen of key EventRankingPanel.TYPE):
 * selection is the entry picked in it, null while none is. A copy button on it (MenuEntry kind 4)
 * copies its image and clicks its action only while an entry is picked.
 */
public class SelectionView extends CoinsScreenBase {
	/** The picked entry; null while nothing is picked. */
	public Object selection;

	/** A screen in the context, with the entry picked at first (null for none). */
	public SelectionView(final Context4 context, final Object selection) {
		super(context, (byte) 9);
		this.selection = selection;
	}
}
