package unnamed;

/**
 * A plain window in the app's window frame: the caller sets its title and content and opens it
 * on the application layer, as the settings popup does. A caller that must hear of the close
 * (the backup restore confirmation) sets onClose, which the window runs once it is dismissed.
 */
public class PopupWindow extends OptionPanel {

    /** Run when the window is dismissed; null for none. */
    public CloseListener onClose;

    public PopupWindow() {
        super(AppContext.skin.windowStyle(), null, null, null);
    }

    /** The window kind its opener gives (the backup restore confirmation opens kind 5). */
    public byte kind;

    /** A window around a panel's content (the backup restore confirmation, ConfirmPanel). */
    public PopupWindow(CoinsScreenBase panel, byte kind) {
        this();
        this.kind = kind;
        setContent(panel.getContent());
    }

    /**
     * Opens a window around a panel's content on the application layer, as the backup restore
     * confirmation opens its window, and returns it so the caller can set onClose.
     */
    public static PopupWindow show(CoinsScreenBase panel) {
        PopupWindow window = new PopupWindow();
        window.setContent(panel.getContent());
        Log3.app.addWindow(window);
        return window;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (onClose != null) {
            onClose.onClose();
        }
    }
}
