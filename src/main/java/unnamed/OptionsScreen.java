/*
 * Options screen. The constructor builds one titled option window that wraps a list set to 420 by
 * 310. populate places that window on the host.
 */
package unnamed;

public final class OptionsScreen extends CoinsScreenBase {
    public static final PartFactory DEFAULT_STYLE = new PartFactory((byte) 15);

    public final BoxLayoutPanel gridLayout;
    public final OptionPanel optionsWindow;

    public OptionsScreen(IconLinkResolver resolver) {
        super(resolver, (byte) 9);

        this.gridLayout = UiFactory.createList(8);
        this.optionsWindow = new OptionPanel(AppContext.current.getSkin(), null, null, null);
        this.optionsWindow.title = LogSettings.logger.translate("Options[i18n]: Options");
        this.optionsWindow.setContent(UiFactory.withSize(this.gridLayout, 420, 310));
    }

    /**
     * The same window instance is added on every call, and width and height are not used.
     */
    @Override
    public final void populate(UiHost host, int width, int height) {
        host.add(this.optionsWindow);
    }
}
