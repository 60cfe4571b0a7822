package unnamed;

/**
 * The options a popup is shown with (MultiListener2.execute copies them from its PopupOwner):
 * the action that receives the popup's result, the style and whether it can be dismissed.
 */
public final class PopupOptions {
    public ListenerAction callback;
    public PopupStyle style;
    public boolean dismissible;
}
