package unnamed;

/**
 * A box in a setup form row whose content follows a control of the form. Kind 2 is the price row
 * beside the "Sponsor Map" toggle: it shows only while the screen's sponsor-map toggle is on, and
 * a gone content takes no space in the row.
 */
public final class TabItem extends ComponentHandle {
	public final GameScreen screen;
	public final byte kind;

	public TabItem(GameScreen screen, Content content, byte kind) {
		super(EmptyLayout.INSTANCE, content);
		this.screen = screen;
		this.kind = kind;
		followControl();
	}

	@Override
	public void onUpdate(Canvas event) {
		followControl();
		super.onUpdate(event);
	}

	/** Matches the content's visibility to the control; the layout is redone only on a change. */
	private void followControl() {
		Content content = this.child;
		if (content == null || kind != 2) {
			return;
		}
		PressableButton toggle = screen.sponsorMapToggle;
		Visibility wanted = toggle != null && toggle.toggled ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE;
		if (content.getVisibility() != wanted) {
			content.setVisibility(wanted);
			requestLayout();
		}
	}
}
