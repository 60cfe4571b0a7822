/*
 * Holds something to paste in one of two ways, chosen by mode. Mode 0 keeps the last dispatched
 * Resolver in memory, and other modes go through the libGDX system clipboard. A mode 1 handler
 * owns a mode 0 handler in pending: a successful dispatch also records the action there, and
 * nextAction falls back to it when reading the system clipboard throws.
 */
package unnamed;

import com.badlogic.gdx.Gdx;

public final class ClipboardHandler extends GameUtils {
	public Object pending;
	public final byte mode;

	@Override
	public final boolean handleEvent(Constants keys) {
		byte mode = this.mode;
		boolean canBePasted = false;
		switch (mode) {
			case 0:
				Resolver returnAction = (Resolver) pending;
				// Mode 0 can paste only if an action is stored and its key is the key asked about.
				canBePasted = returnAction != null && returnAction.key() == keys;
				break;
			default:
				// Only the CLIPBOARD key is answered from the system clipboard; a failure is
				// logged and reports false.
				if (keys == Constants.CLIPBOARD) {
					try {
						canBePasted = Gdx.app.getClipboard().hasContents();
					} catch (Exception e) {
						AppHelpers.logFailure("Error obtaining clipboard contents.", e);
					}
				}
				break;
		}
		return canBePasted;
	}

	@Override
	public final void dispatch(Resolver takeAction) {
		switch (mode) {
			case 0:
				this.pending = takeAction;
				break;
			default:
				try {
					// The clipboard gets the text the action resolves for CLIPBOARD, while the
					// inner handler keeps the action itself for the fallback in nextAction.
					Gdx.app.getClipboard().setContents((String) takeAction.resolve(Constants.CLIPBOARD));
					((ClipboardHandler) pending).pending = takeAction;
				} catch (Throwable ex) {
					AppHelpers.logFailure("Error setting clipboard content.", ex);
				}
				break;
		}
	}

	@Override
	public final Resolver nextAction() {
		byte mode = this.mode;
		Resolver returnAction;
		switch (mode) {
			case 0:
				returnAction = (Resolver) pending;
				break;
			default:
				try {
					String contents = Gdx.app.getClipboard().getContents();
					// Null clipboard text gives no action; any other text becomes a kind 3
					// TextNode.
					returnAction = contents != null ? new TextNode(contents, (byte) 3) : null;
				} catch (Throwable ex) {
					AppHelpers.logFailure("Error obtaining clipboard content.", ex);
					returnAction = (Resolver) ((ClipboardHandler) pending).pending;
				}
				break;
		}
		return returnAction;
	}

	public ClipboardHandler(byte mode) {
		super();
		this.mode = mode;
		switch (mode) {
			// Only mode 1 creates the inner mode 0 handler, which dispatch and nextAction cast
			// pending to.
			case 1:
				pending = new ClipboardHandler((byte) 0);
				break;
			default:
				break;
		}
	}
}
