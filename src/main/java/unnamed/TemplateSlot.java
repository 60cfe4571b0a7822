package unnamed;

/**
 * The slot of an entry template (EntryTemplate.slot): the content it shows (a ContentHolder whose
 * panel the list binds to its game) and the action a click on it runs (NationOverviewPanel mode 2:
 * SlotAction kind 2 over the row's EntryAction).
 */
public final class TemplateSlot {
	/** What the slot shows. */
	public Object content;
	/** What a click on the slot runs. */
	public SlotAction action;
}
