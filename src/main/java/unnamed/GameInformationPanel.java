/*
 * Builds the Game Information dialog: a titled OptionPanel holding a 450 by 425 aligned box around
 * a scrolling container for a MultiplayerSetupScreen. The screen is made from the resolver's
 * GameSetupPanel, and layoutContent places only that panel.
 */
package unnamed;

public final class GameInformationPanel extends CoinsScreenBase {

	public static final ComponentFactory2 TYPE = new ComponentFactory2((byte) 10);

	public final MultiplayerSetupScreen setupScreen;
	public final OptionPanel panel;

	public GameInformationPanel(IconLinkResolver l) {
		super(l, (byte) 9);
		// The value resolved under GameSetupPanel.KEY is cast to GameSetupPanel, so a value of
		// another type there throws ClassCastException.
		setupScreen = new MultiplayerSetupScreen((GameSetupPanel) l.resolve(GameSetupPanel.KEY), (byte) 23);
		panel = new OptionPanel(AppContext.theme.panelStyle(), null, null, null);
		panel.title = LogSettings.instance.translate("GameInformation[i18n]: Game Information");
		panel.setContent(AppHelpers.createAlignedBox(450, 425, 10, new ScrollBar((ScrollBarStyle) GameUtils2.lookupStyle(AppContext.theme, AppContext.theme), new DecoratedContainer(AppContext.theme.getFsView(), setupScreen, (byte) 1))));
	}

	@Override
	public final void layoutContent(TextLayout2 l, int w, int h) {
		l.add(panel);
	}

}
