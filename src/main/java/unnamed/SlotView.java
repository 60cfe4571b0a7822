package unnamed;

/**
 * The content of an option panel's slot (PanelHolder.slot) that holds a refresh still to be
 * drawn: ControllerCallback redraws the pending request once a group was selected, by asking the
 * request's view to refresh its item. Nothing creates one yet.
 */
public abstract class SlotView {
	/** The refresh not drawn yet; null when none waits. */
	public RefreshRequest pending;

	/** Draws the item again in this view. */
	public abstract void refresh(Object item);
}
