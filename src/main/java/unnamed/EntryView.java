package unnamed;

/**
 * The view of one row of the standings' leader list (NationOverviewPanel mode 2): a forwarding
 * view over its EntryTemplate. The list enables it, gives it the game and the click that hands
 * the row's nation on (ClickAction kind 24); the row's panel (LedgerEntryPanel.bind) gives it the
 * ledger entry it stands for.
 */
public final class EntryView extends Adapter {
	public final EntryTemplate template;
	/** Whether a click on the row is taken. */
	public boolean enabled;
	/** The game the row belongs to. */
	public ViewHost host;
	/** What a click on the row runs: it hands the entry's nation on (ClickAction kind 24). */
	public ClickAction clickAction;
	/** The ledger entry the row shows, as its panel was last bound. */
	public SlotState entry;

	public EntryView(EntryTemplate template) {
		super(template);
		this.template = template;
	}
}
