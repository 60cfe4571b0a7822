package unnamed;

/**
 * The style a popup is shown in (PopupOwner.style, PopupOptions.style).
 */
public final class PopupStyle {
}
