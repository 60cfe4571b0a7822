package unnamed;

/**
 * Button actions of the take button (TakeButtonPanel: the gfx_take sheet, its shutter
 * sound xui/gfx_take.mp3). Kind 16 takes a screenshot on a confirmed release, as the camera key's
 * shortcut of the same code does (KeyShortcut.SCREENSHOT_KEY, PageSwapAction code 16): the screen
 * is saved as a PNG in the screenshot folder and, with a connected session, a toast says so.
 */
public final class PopupController implements Callback5 {
	public final byte kind;

	public PopupController(byte kind) {
		this.kind = kind;
	}

	@Override
	public final void update() {
		// Going back to the normal look changes nothing; only a confirmed release acts.
	}

	@Override
	public final void setState(boolean pressed, boolean confirmed) {
		if (!pressed && confirmed) {
			switch (kind) {
				case 16:
					KeyShortcut.SCREENSHOT_KEY.execute();
					return;
				default:
					ThrowHelper.throwWithMessage(kind, "Not implemented: ");
			}
		}
	}
}
