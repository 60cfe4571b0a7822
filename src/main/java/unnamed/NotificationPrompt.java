/*
 * An action that, when it is activated, asks the user whether to turn on notifications.
 */
package unnamed;

public final class NotificationPrompt extends BaseAction {
    public PromptHandler callback;
    public MapTexture aiReader;
    public GameSettings settings;

    public NotificationPrompt(Object in, byte chunkSize) {
        super(in, chunkSize);
    }


    @Override
    public final void onActivate(UiHost host, int x, int y) {
        // The answer goes to an ActionTask5 of kind 6 bound to this prompt. The three localized
        // buttons are offered in this order: notify on, don't notify, ignore.
        Dialogs.showDialog(
            MessageType.INQUIRY,
            Localizer.instance.get("NotificationsONQ[i18n]: Notifications ON?"),
            Localizer.instance.get("NotificationsONQETC[i18n]: Do you want to turn on notifications. You will be notified when games become ready to play."),
            new ActionTask5(this, (byte)6),
            new CharSequence[]{
                Localizer.instance.get("NotifyON[i18n]: Notify: ON"),
                Localizer.instance.get("DontNotify[i18n]: Don't Notify"),
                Localizer.instance.get("Ignore[i18n]: Ignore")
            }
        );
    }

    public static final ComponentFactory5 factory = new ComponentFactory5((byte)0);
}
