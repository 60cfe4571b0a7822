/*
 * Menu tab button. Activating it forwards a new MenuScreen, built on the owner with mode 10, to
 * the owner's parent.
 */
package unnamed;

public final class HotseatButton extends TabButton {
	@Override
	public final String getLabel() { return label; }
	
	/**
	 * getLabel returns this translated Hotseat text, not the Single Player text passed to super.
	 */
	public final String label = LogSettings.logger.translate("Hotseat[i18n]: Hotseat");
	
	@Override
	public final void activate() {
		owner.forwardToParent(new MenuScreen(owner, (byte) 10));
	}
	
	public final MenuScreen owner;
	
	public HotseatButton(MenuScreen screen) {
		super("SinglePlayer[i18n]: Single Player", -986896, true, 2);
		owner = screen;
	}
};
