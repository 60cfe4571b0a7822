package unnamed;

/**
 * A refresh of one item in a slot view that waits to be drawn (SlotView.pending); ControllerCallback
 * redraws it with view.refresh(item). Nothing creates one yet.
 */
public final class RefreshRequest {
	/** The view whose item is drawn again. */
	public SlotView view;
	/** The item to draw again. */
	public Object item;
}
