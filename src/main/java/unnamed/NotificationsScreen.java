/*
 * Shows a Notifications window. The constructor wraps the context's SettingsPanel in a
 * ConfigPanel2, points the panel's selection at an ActionTask5 on that controller, and points the
 * controller's payload at an ActionTask5 on this screen. It then makes the controller, left-padded
 * by 5 and scrollable, the content of the window inside a 340 by 340 box. layoutChildren adds that
 * window to the host on each layout call and ignores its size arguments.
 */
package unnamed;

public final class NotificationsScreen extends BaseAction {

    public static final ScreenFactory TYPE;

    public Session overlay;
    /** The app session that the screen's list shows notifications of, as DispatchTask hands it on. */
    public NetworkComponentsProvider view;
    public final ConfigPanel2 notificationController;
    public final OptionPanel notificationsPanel;

    public NotificationsScreen(final Context4 context) {
        super(context, (byte) 9);
        final SettingsPanel settingsPanel = (SettingsPanel) context.lookup(SettingsPanel.DEFAULT_STYLE);
        final ConfigPanel2 notificationController = new ConfigPanel2(settingsPanel, (byte) 16);
        settingsPanel.selection = new ActionTask5(notificationController, (byte) 2);
        this.notificationController = notificationController;
        this.notificationController.payload = new ActionTask5(this, (byte) 4);
        this.notificationsPanel = new OptionPanel(ActionHandler.shared.windowStyle(), Localizer.logger.translate("Notifications[i18n]: Notifications"), null, null);
        this.notificationsPanel.setContent(UiFactory.createFilledBox(new ScrollBar((Layout) GameUtils2.createLayout(ActionHandler.shared, ActionHandler.shared), (Element2) UiFactory.createLeftPaddingBox(5, this.notificationController)), 340, 340));
    }

    @Override
    public final void layoutChildren(final UiHost env, final int n, final int n2) {
        env.addWindow(this.notificationsPanel);
    }

    static {
        TYPE = new ScreenFactory((byte) 29);
    }
}
