package unnamed;

/**
 * Told when a control's state changes or its popup closes: a select box's choice, a list's
 * selection, a panel's close button. Callers name the one step in several ways, also when they
 * run a listener by hand; each name runs onClose.
 */
public interface CloseListener {
	void onClose();

	default void onChange() {
		onClose();
	}

	default void dismiss() {
		onClose();
	}

	default void refreshState() {
		onClose();
	}

	default void perform2() {
		onClose();
	}

	default void refresh() {
		onClose();
	}

	default void update() {
		onClose();
	}

	default void onChanged() {
		onClose();
	}

	default void fire() {
		onClose();
	}

	default void refreshTabs() {
		onClose();
	}

	default void run() {
		onClose();
	}

	default void refreshView() {
		onClose();
	}

	/** The sell dialog's buyer list runs its listener under this name after clearing the selection. */
	default void notifyChanged() {
		onClose();
	}

	/** The report dialog runs its reason box's controller under this name after clearing the choice. */
	default void reset() {
		onClose();
	}
}
