/*
 * Listener for a login step before a play or game link for target is opened: mode 0 means play and
 * any other mode means game. stop shows a localized loading label and asks the network queue to
 * open the matching link. onComplete2 logs that login was aborted, and setLevel(0) opens the
 * target directly through the navigation controller.
 */
package unnamed;

public final class PlayTransition implements StartStopListener, Resettable {
	public final byte mode;
	public final NavigationController controller;
	public final String target;
	
	public PlayTransition(NavigationController controller, String target, byte mode) {
		this.mode = mode;
		this.controller = controller;
		this.target = target;
	}
	
	@Override
	public final void reset() {
		// There is no state to reset, because every field is final.
		;
	}
	
	@Override
	public final void onComplete2() {
		switch (this.mode) {
		case 0:
			UiFactory.logNotice("User has aborted login: cannot go to play.");
			break;
		default:
			UiFactory.logNotice("User has aborted login: cannot go to game.");
		}
	}
	
	@Override
	public final void stop() {
		switch (this.mode) {
			case 0:
				TextLabel label2 = Formatter.format(LogSettings.logger, "loading[i18n]: loading", (new StringBuilder()), "...", false);
				NetworkInitializer network2 = ((NetworkInitializer) ClientState.session.appContext);
				LairGameLinks queue2 = network2.queue;
				SwitchCallback callback2 = new SwitchCallback(this, label2, (byte)16);
				SwitchCallback loadCallback2 = callback2;
				queue2.openPlayLink(loadCallback2, this.target);
				break;
			default:
				TextLabel label = Formatter.format(LogSettings.logger, "loading[i18n]: loading", (new StringBuilder()), "...", false);
				NetworkInitializer network = ((NetworkInitializer) ClientState.session.appContext);
				LairGameLinks queue = network.queue;
				SwitchCallback callback = new SwitchCallback(this, label, (byte)17);
				SwitchCallback loadCallback = callback;
				queue.openGameLink(loadCallback, this.target);
		}
	}
	
	@Override
	public final void setLevel(int level) {
		// Only level 0 triggers the open; any other level does nothing.
		if (level == 0) controller.openLink(target);
	}
}
