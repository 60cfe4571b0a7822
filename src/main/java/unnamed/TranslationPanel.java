/*
 * Action that shows a titled panel holding a scrollable translation screen. The constructor builds
 * the screen from the context's panel service, wraps it in a scroll bar inside a grid cell and
 * sets that cell as the panel's content. onShow only hands the prebuilt panel to the host, so the
 * same panel is shown each time.
 */
package unnamed;

public final class TranslationPanel extends BaseAction {
	public static final PartFactory CODEC;
	public final MultiplayerSetupScreen translator;
	public final OptionPanel panel;

	public TranslationPanel(Context4 ctx) {
		super(ctx, (byte) 9);
		this.translator = new MultiplayerSetupScreen((SettingsPanel7) ctx.getService(SettingsPanel7.PANEL_INFO), (byte) 0);
		this.panel = new OptionPanel(AppContext.colors.panelStyle(), null, null, null);
		this.panel.title = Localizer.logger.translate("TranslationCenter[i18n]: Translation Center");
		ThemeFactory colors = AppContext.colors;
		AutoSizedPanel cell = UiFactory.createGridCell(new ScrollBar((Layout) GameUtils2.createLayout(colors, colors), (Content) this.translator), 10, Integer.MAX_VALUE);
		this.panel.setContent(cell);
	}

	@Override
	public final void onShow(UiHost host, int i1, int i2) {
		host.show(this.panel);
	}

	static {
		CODEC = new PartFactory((byte) 14);
	}
}
