package unnamed;

/**
 * Both type values run the same handler.
 */
public final class DispatchTask2 extends DrawableFactory implements StateListener {
	public final byte type;
	public final SettingsPanel5 owner;
	
	@Override
	public final void perform() {
		switch (type) {
		case 0: {
			owner.secondaryAction.applyHighlight();
			break;
		}
		default: {
			owner.secondaryAction.applyHighlight();
			break;
		}
		}
	}
	
	public DispatchTask2(SettingsPanel5 owner, byte type) {
		super();
		this.type = type;
		this.owner = owner;
	}

	/** An edit of the host or port field (each typed key ends in onFinish) runs the handler. */
	@Override
	public final void onFinish() {
		this.perform();
	}

	/** Keys need no step of their own: each edit they make arrives through onFinish. */
	@Override
	public final void onEvent(ActionRecorder reason, KeyCode key, boolean cycling) {
	}
}
