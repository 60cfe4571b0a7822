/*
 * Builds the Legend screen. A map-icons section, a small gap and a setup section are stacked in a
 * display-options panel, which is padded and placed in a scroll bar. The scroll bar fills a 340 by
 * 200 area in a titled option panel, and addContent adds that panel to the layout.
 */
package unnamed;

public final class LegendPanel extends CoinsScreenBase {
	public static final ScreenFactory FACTORY = new ScreenFactory((byte) 13);

	public final OptionPanel panel;

	public LegendPanel(IconLinkResolver context) {
		super(context, (byte) 9);
		
		// Both sections are built from objects the context resolves by a kind key. Each cast fails
		// if the resolver returns a different type.
		MultiplayerSetupScreen info = new MultiplayerSetupScreen(
				(MatchOptionsPanel) context.resolve(MatchOptionsPanel.OPTIONS_KIND),
				(byte) 9);

		TextFieldHolder map = new TextFieldHolder((BoardPanelView) context.resolve(BoardPanelView.CODEC),
                LogSettings.logger.getTranslation("MapIcons[i18n]: Map Icons"));
		final GameDisplayOptionsPanel options = new GameDisplayOptionsPanel("...", new Content[] { map, AppHelpers.createGap(3), info },
				(byte) 2);

		panel = new OptionPanel(AppContext.instance.panelStyle(),
				null, null, null);
		panel.title = LogSettings.logger.getTranslation("Legend[i18n]: Legend");
		
		ScrollBar scroll = new ScrollBar(
                (EditorCallback) GameUtils2.createScrollPolicy(AppContext.instance, AppContext.instance),
				(Content) AppHelpers.pad(options, 5, 5, 0, 5));
		scroll.reversed = Boolean.TRUE;
		panel.setContent(AppHelpers.withSize(scroll, 340, 200));
	}
	
	@Override
	public final void addContent(TextLayout2 layout, int w, int h) {
		layout.add(panel);
	}

}
