/*
 * Builds a settings panel as rows stacked in menuItems. First comes a language chooser pushed
 * right behind a spacer, then a row with a mute toggle on the left and a fullscreen toggle on the
 * right. A 2-unit spacer and a BoardWidget follow, and getContent returns that same box.
 */
package unnamed;

public final class SettingsMenu extends BaseAction {

	final static public Defaults2 tag = new Defaults2 ((byte) 23);

	public TimeSpan owner = null;

	public final BoxLayoutPanel menuItems = AppHelpers.createVerticalBoxSpaced (4);
	public long lastTick = 0L;

	public SettingsMenu (IconLinkResolver parent) {

		super (parent, (byte) 9);

		// The two toggles share one style and differ only by the final byte, 0 for mute and 1 for
		// fullscreen.
		final SettingsToggle mute = new SettingsToggle (this, AppContext.instance.getToggleStyle(), (byte) 0);
		final SettingsChoice languageEditor = new SettingsChoice (this, AppContext.instance.getChoiceStyle());

		final SettingsToggle fullscreen = new SettingsToggle (this, AppContext.instance.getToggleStyle(), (byte) 1);

		Content[] columns = new Content[] {

			AppHelpers.createEmptySpacer(),

			AppHelpers.createColorBox(0xC0FFFFFF, AppHelpers.createRightMiddleBox(languageEditor))

		};

		menuItems.addChild (new GameDisplayOptionsPanel ("--", columns, (byte) 1), false);

		columns = new Content[] {

			AppHelpers.createLeftMiddleBox (mute),

			AppHelpers.createRightMiddleBox (fullscreen)

		};

		menuItems.addChild (new GameDisplayOptionsPanel ("--", columns, (byte) 1), false);
		menuItems.addChild (AppHelpers.createVerticalSpacer(2), false);

		final BoardWidget content = new BoardWidget (this, (byte) 0);

		menuItems.addChild(content, false);

	}


	@Override
	public Content getContent () {
		return menuItems;
	}

}
