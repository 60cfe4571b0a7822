/*
 * Builds a screen whose content is a ViewBinder holding four status views: a placeholder label, an
 * online label, a DownStatusRow tied to this widget and a recovery label. Each view gets the
 * cached font of the default alignment and is added to the binder in that order, and getContent
 * hands the binder out.
 */
package unnamed;

/**
 * Widget showing the current connection status.
 */
public final class ConnectionStatusWidget extends CoinsScreenBase {

	public static final ScreenFactory PROTOTYPE = new ScreenFactory((byte) 9);

	public long startTime;

	public NamedView connectionState;

	public long timestamp;

	public int retryCount = 0;

	/**
	 * Holds the four status views in the order the constructor adds them, and is the screen's
	 * whole content.
	 */
	public final ViewBinder stateMachine = new ViewBinder(this, (byte) 10, (byte) 0);
	public final StatusLabel placeholderStatus; // state "none"...
	public final StatusLabel onlineStatus; // state "online"...
	public final DownStatusRow modeSwitch;
	public final StatusLabel recoveryStatus; // state "recovery"...

	public ConnectionStatusWidget(IconLinkResolver location) {
		super(location, (byte) 9);
		this.placeholderStatus = new StatusLabel((AnchoredPanel) location.getCachedFont(AnchoredPanel.DEFAULT_ALIGNMENT), SafetyMode.NONE, "...");
		stateMachine.add(placeholderStatus, false);
		this.onlineStatus = new StatusLabel((AnchoredPanel) location.getCachedFont(AnchoredPanel.DEFAULT_ALIGNMENT), SafetyMode.MODE, "online");
		stateMachine.add(onlineStatus, false);
		this.modeSwitch = new DownStatusRow(this, (AnchoredPanel) location.getCachedFont(AnchoredPanel.DEFAULT_ALIGNMENT));
		stateMachine.add(modeSwitch, false);
		this.recoveryStatus = new StatusLabel((AnchoredPanel) location.getCachedFont(AnchoredPanel.DEFAULT_ALIGNMENT), SafetyMode.MODE_NEGATIVE_PART, "recovery");
		stateMachine.add(recoveryStatus, false);
	}

	@Override
	public final Content getContent() {
		return stateMachine;
	}

}
