package unnamed;

/**
 * Dialog that registers a navigation key with the input service while visible; both variants do
 * the same registration.
 */
public final class AmbientSoundPanel extends DialogView {
	public AmbientSoundPanel(ViewContext context) {
		super(context);
		variant = (byte)0;
	}

	public AmbientSoundPanel(ViewContext context, String label, CharSequence[] labels) {
		super(context, label, labels);
		variant = (byte)1;
	}

	@Override
	public final void onVisibilityChanged(boolean flag) {
		if (variant != 0) {
			if (flag) {
				// The service may be absent, in which case nothing is registered and hiding does
				// nothing.
				inputHandler = (InputHandler)GameContext.current().getService(InputHandler.serviceKey);
				if (inputHandler != null) {
					LookupKey l = ThemeContext.styleKey;
					Key k = key = Navigator.instance.createKey();
					inputHandler.register(k);
				}
			} else {
				// The handler is cleared after unregistering so a second hide does not unregister
				// twice.
				if (inputHandler != null) {
					inputHandler.unregister(key);
					inputHandler = null;
				}
			}
			super.onVisibilityChanged(flag);
			return;
		}
		if (flag) {
			inputHandler = (InputHandler)GameContext.current().getService(InputHandler.serviceKey);
			if (inputHandler != null) {
				LookupKey l = ThemeContext.styleKey;
				Key k = key = Navigator.instance.createKey();
				inputHandler.register(k);
			}
		} else {
			if (inputHandler != null) {
				inputHandler.unregister(key);
				inputHandler = null;
			}
		}
		super.onVisibilityChanged(flag);
	}

	public final byte variant;
	public InputHandler inputHandler;
	public Key key;
}
