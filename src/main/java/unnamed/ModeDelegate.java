/*
 * Gives an OptionPanel per-mode behaviour by switching on a mode byte in each override. Mode 0
 * records focus changes in RecentFlags.history and lets unhandled matching keys be taken by four
 * CommPanel button and holder pairs. Mode 1 couples dismiss and detach to the popup of the owner's
 * layer. In mode 0 the owner is cast to CommPanel, and in mode 1 to SceneRenderer. Other modes
 * defer to the superclass, except onDetach, which does nothing for them.
 */
package unnamed;

public final class ModeDelegate extends OptionPanel {

	public final CoinsScreenBase owner;
	
	public ModeDelegate(CoinsScreenBase cb, ChildWidget host, byte mode) {
		super(host, null, null, null);
		
		// mode is assigned after super returns. If the superclass constructor calls any of these
		// overrides, they run with mode still 0.
		this.mode = mode;
		this.owner = cb;
	}
	
	public final byte mode  ;

	@Override
	public final void onFrame(Canvas frame) {
		switch(this.mode) {
		case 1:
		{
			PopupScreen screen = ((SceneRenderer) this.owner).layer.popup;
			
			super.onFrame(frame);
			return;
		}
		default:
			super.onFrame(frame);
			return;
		}
	}

	@Override
	public final void onFocusChanged(boolean z) {
		switch(this.mode) {
		case 0:
			super.onFocusChanged(z);
			if(z) {
				// Gaining focus pushes Boolean.FALSE onto the history, and losing it clears the
				// whole history.
				RecentFlags.history.add(Boolean.FALSE);
				
			} else {
				RecentFlags.history.clear();
				
			}
			return;
		default:
			super.onFocusChanged(z);
			return;
		}
	}

	@Override
	public final boolean onKeyEvent(ActionRecorder lv, KeyCode key, boolean z) {
		switch(this.mode) {
		case 0:
		{
			CommPanel owner = (CommPanel) this.owner;
			
			// The superclass gets the key first; only keys it leaves unhandled and that match
			// KeyCode.matches reach the button checks.
			if(super.onKeyEvent(lv, key, z)) {
				return true;
			} else {
				// Checks run in the order peer, cast, root, clan, and the first disabled button
				// whose holder canFocus consumes the key. Example: peer enabled and cast disabled
				// with a focusable holder returns true at cast, without checking root or clan.
				if(KeyCode.matches(key, lv)) {
					Enabled c = owner.peerButton.enabledState;
					
					if(c == Enabled.DISABLED) {
						if(owner.peerHolder.canFocus()) {
							return true;
						}
					}
					
					c = owner.castButton.enabledState;
					if(c == Enabled.DISABLED) {
						if(owner.castHolder.canFocus()) {
							return true;
						}
					}
					
					c = owner.rootButton.enabledState;
					if(c == Enabled.DISABLED) {
						if(owner.rootHolder.canFocus()) {
							return true;
						}
					}
					
					c = owner.clanButton.enabledState;
					if(c == Enabled.DISABLED) {
						if(owner.clanHolder.canFocus()) {
							return true;
						}
					}
				
				}
				
				return false;
			}
		}
		default:
			return super.onKeyEvent(lv, key, z);
		}
	}

	@Override
	public final void paint(DrawSurface cj) {
		switch(this.mode) {
		case 1:
		{
			PopupScreen screen = ((SceneRenderer) this.owner).layer.popup;
			
			super.paint(cj);
			return;
		}
		default:
			super.paint(cj);
			return;
		}
	}

	@Override
	public final void onDismiss() {
		switch(this.mode) {
		case 1:
		{
			CoinsScreenBase canvas = owner;
			
			// Mode 1 calls its own onFocusChanged(false), which only calls the superclass for this
			// mode, then shows the popup. super.onDismiss is not called.
			onFocusChanged(false);
			
			SceneRenderer pScreen = (SceneRenderer) canvas;
			PopupScreen cScreen = pScreen.layer.popup;
			cScreen.onShow();
			return;
		}
		default:
			super.onDismiss();
			return;
		}
	}

	@Override
	public final void onAttach() {
		switch(this.mode) {
		case 1:
		{
			CoinsScreenBase canvas = owner;
			
			super.onAttach();
			
			SceneRenderer pScreen = (SceneRenderer) canvas;
			PopupScreen cScreen = pScreen.layer.popup;
			return;
		}
		default:
			super.onAttach();
			return;
		}
	}

	@Override
	public final void onDetach() {
		switch(this.mode) {
		case 1:
			((SceneRenderer) owner).layer.popup.onHide();
			return;
		default:
			return;
		}
	}

	/** Shows the panel as the content: the widget (BaseWidget2) that its own scene was made for. */
	public final void push(Content panel) {
		setContent(panel);
	}

	/**
	 * The widget closed: its window closes, keeping the panel, so that the widget shows it again
	 * when it is opened anew (the end-turn dialog is opened each turn).
	 */
	public final void pop() {
		close();
	}
}
