package unnamed;

/**
 * The hooks that ModeDispatcher2 marks as overrides and that no other interface in the code
 * declares: a value format (modes 18 to 20), the size and placement of a popup panel, and the
 * open, configure and close notices. Nothing calls them through this type yet.
 */
public interface PanelHooks {
	CharSequence formatValue(long value);

	void onOpen();

	void onConfigure(int minScreenSize, int screenSize, int padding, boolean tiled, String symbolArt);

	void onClose();

	boolean isActive();

	int getPreferredWidth();

	int getLeftMargin();

	boolean isModal();

	int getRightMargin();

	int getTopMargin();

	int getOffset();
}
