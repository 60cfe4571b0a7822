package unnamed;

/**
 * Dialog that pushes its cursor on the mouse input while it has the input; both variants do
 * the same registration.
 */
public final class AmbientSoundPanel extends Dialog {
	public AmbientSoundPanel(DialogNode context) {
		super(context);
		variant = (byte)0;
	}

	public AmbientSoundPanel(DialogNode context, String label, CharSequence[] labels) {
		super(context, label, labels);
		variant = (byte)1;
	}

	@Override
	public final void onFocusChanged(boolean flag) {
		if (variant != 0) {
			if (flag) {
				// The service may be absent, in which case nothing is registered and hiding does
				// nothing.
				inputHandler = (MouseInput)GameContext.current().getService(MouseInput.TYPE);
				if (inputHandler != null) {
					ExpandTransition l = ThemeFactory.linearTransition;
					Position k = key = AppContext.mainPanel.getCursor();
					inputHandler.pushCursor2(k);
				}
			} else {
				// The handler is cleared after unregistering so a second hide does not unregister
				// twice.
				if (inputHandler != null) {
					inputHandler.popCursor(key);
					inputHandler = null;
				}
			}
			super.onFocusChanged(flag);
			return;
		}
		if (flag) {
			inputHandler = (MouseInput)GameContext.current().getService(MouseInput.TYPE);
			if (inputHandler != null) {
				ExpandTransition l = ThemeFactory.linearTransition;
				Position k = key = AppContext.mainPanel.getCursor();
				inputHandler.pushCursor2(k);
			}
		} else {
			if (inputHandler != null) {
				inputHandler.popCursor(key);
				inputHandler = null;
			}
		}
		super.onFocusChanged(flag);
	}

	public final byte variant;
	/**
	 * The dialog's own sound and the handle of its playing instance; the password and disjoin
	 * dialogs clear both, so they open without a sound of their own.
	 */
	public Object soundtrack;
	public Object soundtrackHandle;
	public MouseInput inputHandler;
	public Position key;
}
