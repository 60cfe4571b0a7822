package unnamed;

/**
 * The victories list of the victories screen: a forwarding view of the loading screen that loads
 * the list, so the window's scroll area shows what that screen shows (its progress, then its
 * list). The loading screen's progress router is given this view as its owner.
 */
public final class PopupController207 extends DelegatingView2 {

	public PopupController207(LoadingScreen screen) {
		super(screen);
	}
}
