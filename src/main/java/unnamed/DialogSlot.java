package unnamed;

/**
 * Where a dialog stands, as ScreenSlot is where a screen stands: the handler of the dialog shown
 * there (for the account screens, the dispatcher of an open match dialog), or null while none is
 * open. TimedTask kind 2 dismisses that dialog once the account is erased.
 */
public final class DialogSlot {
	public Object handler;
}
