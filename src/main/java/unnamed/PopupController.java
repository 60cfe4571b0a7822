package unnamed;

/**
 * Button actions of the floating tool buttons. Kind 16, the take button (TakeButtonPanel: the
 * gfx_take picture and sound), takes a screenshot as the camera key does (KeyShortcut.SCREENSHOT_KEY,
 * code 16 as well): the picture is saved, and a connected session shows "Screenshot Taken".
 */
public final class PopupController implements Callback5 {
	public final byte kind;

	public PopupController(byte kind) {
		this.kind = kind;
	}

	@Override
	public final void update() {
		// Going back to the normal look changes nothing.
	}

	@Override
	public final void setState(boolean pressed, boolean animate) {
		// As the menu buttons, the action runs on a release (the second flag is the button's animate flag, off for a touch).
		if (!pressed) {
			switch (this.kind) {
				case 16:
					KeyShortcut.SCREENSHOT_KEY.execute();
					return;
				default:
					return;
			}
		}
	}
}
