package unnamed;

/**
 * Runs a step when a popup or panel closes (the backup restore confirmation). Kind 11 closes the
 * popup it holds when the panel inside asks to close. Kinds 6 (the confirmation popup closed) and
 * 27 (the backup popup closed) lead back into the ActionHandler they hold; what they run there is
 * not known yet.
 */
public final class ChainedAction implements CloseListener {
	public final Object target;
	public final byte kind;

	public ChainedAction(Object target, byte kind) {
		this.target = target;
		this.kind = kind;
	}

	@Override
	public final void onClose() {
		switch (this.kind) {
			case 11:
				((PopupWindow) this.target).dismiss();
				break;
		}
	}
}
