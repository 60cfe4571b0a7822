package unnamed;

/**
 * The content a popup shows (PopupOwner.content), handed on to PopupScreen.showPopup.
 */
public final class PopupContent {
}
