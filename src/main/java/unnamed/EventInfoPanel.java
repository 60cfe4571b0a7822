/*
 * Action that builds an "Event Information" option panel once, in its constructor, putting a setup
 * view inside a scroll bar within an aligned box; present shows that same panel each time it runs.
 */
package unnamed;

public final class EventInfoPanel extends BaseAction {

    public static final ComponentFactory5 LOGGER = new ComponentFactory5((byte) 28);

    public final TextAreaField toolbar;
    public final OptionPanel panel;

    public EventInfoPanel(Context4 context) {
        super(context, (byte) 9);

        toolbar = new MultiplayerSetupScreen((GameSetupPanel) context.getCachedFont(GameSetupPanel.DEFAULT_LAYOUT), (byte) 23);

        panel = new OptionPanel(AppContext.DEFAULT.getWindowSkin(), null, null, null);
        panel.title = Localizer.logger.getText("EventInformation[i18n]: Event Information");
        panel.setContent(UiFactory.createAlignedBox(400, 460, 10, new ScrollBar(GameUtils2.createView(AppContext.DEFAULT, AppContext.DEFAULT), (Element2) new DecoratedContainer(AppContext.DEFAULT.getPanelStyle(), toolbar, (byte) 1))));

    }

    /**
     * The position arguments are not used; every call shows the one panel built in the
     * constructor.
     */
    @Override
    public void present(UiHost uiHost, int i, int column) {
        uiHost.show(panel);
    }

}
