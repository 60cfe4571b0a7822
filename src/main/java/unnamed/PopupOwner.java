package unnamed;

/**
 * What a popup is shown from (MultiListener2.execute): the content to show, its style, and
 * whether the popup is modal and can be dismissed.
 */
public final class PopupOwner {
    public PopupContent content;
    public PopupStyle style;
    public boolean modal;
    public boolean dismissible;
}
