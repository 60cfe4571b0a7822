package unnamed;

/**
 * A content shown over a fill colour in the view of a ConfigSource, as the admin panel places its
 * comment box (AdminPanelScreen, fill 0x20000000): a mode switcher panel (ModeSwitcherPanel)
 * under the name the admin panel builds it by.
 */
public class ModeLayout extends ModeSwitcherPanel {

	public ModeLayout(final ConfigSource source, final Content content, final int fillColor) {
		super(source, content, fillColor);
	}
}
