package unnamed;

/**
 * A drop-down of fixed choices whose action runs whenever the choice changes, whether the user
 * picks it or a caller runs the action by hand after setting the selection.
 */
public final class ChoiceList extends SelectBox {
	/** Run on every change of the choice; set after init. */
	public CloseListener action;

	public ChoiceList(int capacity) {
		super(capacity);
	}

	/** Hands the box's changes on to whatever action is current at the time of the change. */
	public final void init() {
		this.listener = () -> {
			if (this.action != null) {
				this.action.onClose();
			}
		};
	}

	public final void setButtonState(Enabled state) {
		this.setEnabledState(state);
	}
}
